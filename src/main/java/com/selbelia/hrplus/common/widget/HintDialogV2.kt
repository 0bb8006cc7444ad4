/*
 * Builds the same title-and-two-button dialog as HintDialog, but with 8dp corners, a width of
 * screen width minus 48dp and no content setter. Setting up either side shows the horizontal
 * divider and that button. The vertical divider appears only once the opposite button is already
 * visible, so the second side set up brings it in, whatever the order. Callbacks get the dialog so
 * they can dismiss it.
 */
package com.selbelia.hrplus.common.widget

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.noober.background.drawable.DrawableCreator
import com.selbelia.hrplus.common.R
import com.selbelia.hrplus.common.databinding.CommonDialogHintv2Binding
import com.selbelia.hrplus.utils.ext.dpToPx
import com.selbelia.hrplus.utils.ext.dpToPxFloat
import com.selbelia.hrplus.utils.ext.getColorRes
import com.selbelia.hrplus.utils.ext.getScreenWidth
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.setGone
import com.selbelia.hrplus.utils.ext.setVisible

/**
 * @description :弹窗
 */

class HintDialogV2(context: Context) :
    Dialog(context) {

    private val mBinding by lazy {
        CommonDialogHintv2Binding.inflate(
            LayoutInflater.from(this.context)
        )
    }


    init {
        mBinding.root.background = DrawableCreator.Builder()
            .setSolidColor(getColorRes(R.color.common_white))
            .setCornersRadius(dpToPxFloat(8))
            .build()
        setContentView(mBinding.root)
        // Outside taps do not dismiss the dialog, but the back key still can, because cancelable
        // is left at the Dialog default.
        setCanceledOnTouchOutside(false)


        window?.setBackgroundDrawable(ColorDrawable(android.R.color.transparent))

        // The params object is written back through the setter so the width change takes effect on
        // the window.
        window?.attributes?.apply {
            width = getScreenWidth() - dpToPx(48)
            window?.attributes = this
        }
    }


    fun onLeftClick(callback: (HintDialogV2) -> Unit) {
        mBinding.vLineH.setVisible()
        mBinding.tvLeft.setVisible()

        if (mBinding.tvRight.isVisible)
            mBinding.vLineV.setVisible()

        mBinding.tvLeft onThrottledClick {
            callback(this)
        }
    }

    fun onRightClick(callback: (HintDialogV2) -> Unit) {
        mBinding.vLineH.setVisible()
        mBinding.tvRight.setVisible()

        // For example, calling onRightClick first leaves the vertical divider hidden, and a later
        // setLeft or onLeftClick then shows it.
        if (mBinding.tvLeft.isVisible)
            mBinding.vLineV.setVisible()

        mBinding.tvRight onThrottledClick {
            callback(this)
        }
    }

    fun setLeft(text: CharSequence) {
        mBinding.run {
            vLineH.setVisible()
            tvLeft.setVisible()

            if (tvRight.isVisible)
                vLineV.setVisible()
        }

        mBinding.tvLeft.text = text
    }

    fun setRight(text: CharSequence) {
        mBinding.vLineH.setVisible()
        mBinding.tvRight.setVisible()

        if (mBinding.tvLeft.isVisible)
            mBinding.vLineV.setVisible()

        mBinding.tvRight.text = text
    }

    override fun setTitle(text: CharSequence?) {
        // A null or empty title is hidden rather than shown as a blank row.
        if (text.isNullOrEmpty()) {
            mBinding.tvTitle.setGone()
        } else {
            mBinding.tvTitle.setVisible()
        }
        mBinding.tvTitle.text = text

    }

}
