/*
 * Shows a tip dialog with a white content view that has 6dp rounded corners and a width of the
 * screen minus 48dp. Callers attach behaviour to its acknowledge button through onKnown.
 */
package com.selbelia.hrplus.user.mine.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater

import com.noober.background.drawable.DrawableCreator
import com.selbelia.hrplus.user.databinding.UserDialogFacePhotoTipBinding
import com.selbelia.hrplus.utils.ext.dpToPx
import com.selbelia.hrplus.utils.ext.dpToPxFloat
import com.selbelia.hrplus.utils.ext.getColorRes
import com.selbelia.hrplus.utils.ext.getScreenWidth
import com.selbelia.hrplus.utils.ext.onThrottledClick

class FacePhotoTipDialog(context: Context) : Dialog(context) {

    val mBinding by lazy {
        UserDialogFacePhotoTipBinding.inflate(LayoutInflater.from(this@FacePhotoTipDialog.context))
    }

    init {
        mBinding.root.background = DrawableCreator.Builder()
            .setSolidColor(getColorRes(com.selbelia.hrplus.common.R.color.common_white))
            .setCornersRadius(dpToPxFloat(6)).build()
        setContentView(mBinding.root)
        window?.setBackgroundDrawable(ColorDrawable(android.R.color.transparent))
        // The attributes are written back to the window so that the new width takes effect.
        window?.attributes?.let { attrs ->
            attrs.width =
                getScreenWidth() - dpToPx(48)
            window?.attributes = attrs
        }
    }

    /**
     * The callback runs with the dialog as receiver, for example { dismiss() }; nothing here
     * dismisses the dialog by itself.
     */
    fun onKnown(callback: FacePhotoTipDialog.() -> Unit) {
        mBinding.tvKnown.onThrottledClick { callback.invoke(this) }
    }
}
