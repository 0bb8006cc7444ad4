/*
 * Shows a message dialog with a title, content and up to two text buttons, on a white card with
 * 6dp corners that is screen width minus 70dp wide. Tapping outside does not close it. Setting up
 * either side shows the horizontal divider and that button. The vertical divider appears only once
 * the opposite button is visible, so whichever side is set up second brings it in. Click callbacks
 * receive the dialog so the caller can dismiss it.
 */
package com.selbelia.hrplus.common.widget

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.noober.background.drawable.DrawableCreator
import com.selbelia.hrplus.common.R
import com.selbelia.hrplus.common.databinding.CommonDialogHintBinding
import com.selbelia.hrplus.utils.ext.dpToPx
import com.selbelia.hrplus.utils.ext.dpToPxFloat
import com.selbelia.hrplus.utils.ext.getColorRes
import com.selbelia.hrplus.utils.ext.getScreenWidth
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.setGone
import com.selbelia.hrplus.utils.ext.setVisible

class HintDialog(context: Context) :
    Dialog(context) {

    private val mBinding by lazy {
        CommonDialogHintBinding.inflate(
            LayoutInflater.from(this.context)
        )
    }


    init {
        mBinding.root.background = DrawableCreator.Builder()
            .setSolidColor(getColorRes(R.color.common_white))
            .setCornersRadius(dpToPxFloat(6))
            .build()
        setContentView(mBinding.root)
        setCanceledOnTouchOutside(false)


        window?.setBackgroundDrawable(ColorDrawable(android.R.color.transparent))

        // Assigning the params back through the setter is what makes the window apply the new
        // width.
        window?.attributes?.apply {
            width = getScreenWidth() - dpToPx(70)
            window?.attributes = this
        }
    }


    fun onLeftClick(callback: (HintDialog) -> Unit) {
        mBinding.vLineH.setVisible()
        mBinding.tvLeft.setVisible()

        if (mBinding.tvRight.isVisible)
            mBinding.vLineV.setVisible()

        mBinding.tvLeft onThrottledClick {
            callback(this)
        }
    }

    fun onRightClick(callback: (HintDialog) -> Unit) {
        mBinding.vLineH.setVisible()
        mBinding.tvRight.setVisible()

        // For example, with only the left button set the vertical divider stays hidden, and
        // setting the right one afterwards shows it.
        if (mBinding.tvLeft.isVisible)
            mBinding.vLineV.setVisible()

        mBinding.tvRight onThrottledClick {
            callback(this)
        }
    }

    fun setContent(text: CharSequence, hasClickSpan: Boolean = false) {
        mBinding.tvContent.text = text
        if (hasClickSpan)
            // Clickable spans react to taps only when a movement method is set, and passing false
            // later does not remove one set earlier.
            mBinding.tvContent.movementMethod = MyLinkMovementMethod.getInstance()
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
        // Null or empty text hides the title row instead of leaving a blank line above the
        // content.
        if (text.isNullOrEmpty()) {
            mBinding.tvTitle.setGone()
        } else {
            mBinding.tvTitle.setVisible()
        }
        mBinding.tvTitle.text = text
    }

}
