/*
 * Small square loading dialog that gives its inflated layout a rounded 6 dp background and makes
 * the window background transparent, so only that rounded 72 by 72 dp box shows. The back key
 * cancels it only when the constructor flag allows, and touches outside never dismiss it.
 */
package com.selbelia.hrplus.common.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.noober.background.drawable.DrawableCreator
import com.selbelia.hrplus.common.R
import com.selbelia.hrplus.common.databinding.CommonDialogLoadingBinding
import com.selbelia.hrplus.utils.ext.dpToPx
import com.selbelia.hrplus.utils.ext.dpToPxFloat
import com.selbelia.hrplus.utils.ext.getColorRes
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.resource.R.string as StringR

class LoadingDialog(context: Context, private val cancelable: Boolean = false) : Dialog(context) {
    private val mBinding: CommonDialogLoadingBinding by lazy {
        CommonDialogLoadingBinding.inflate(LayoutInflater.from(context))
    }

    init {
        mBinding.root.background = DrawableCreator.Builder()
            .setSolidColor(getColorRes(R.color.common_bg1))
            .setCornersRadius(dpToPxFloat(6)).build()
        setContentView(mBinding.root)
        setCancelable(cancelable)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.attributes?.run {
            width = dpToPx(72)
            height = dpToPx(72)
            // The changed attributes are set back on the window so the new width and height take
            // effect.
            window?.setAttributes(this)
        }

    }

    fun setText(text: String?) {
        // A null text falls back to the shared loading string resource.
        mBinding.tvText.text = text ?: StringR.s_loading.resToString()
    }
}
