/*
 * Shows a centred message dialog with a confirm button labelled btnStr and, unless popType is 3, a
 * cancel button with a divider. Confirm reports type 1 through OnJumpListener and closes; cancel
 * only closes.
 */
package com.selbelia.cloudshield.view.pop

import android.content.Context
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.lxj.xpopup.core.CenterPopupView
import com.selbelia.hrplus.utils.ext.hide
import com.selbelia.hrplus.utils.ext.show
import com.selbelia.cloudshield.ui.R

/**
 * description ： 首页提示弹窗
 */
class HomeHintPopupView(context: Context,val content: String,var btnStr: String,var popType:Int=0) :
    CenterPopupView(context) {

    private var jumpListener: OnJumpListener? = null

    fun setOnJumpListener(jumpListener: OnJumpListener) {
        this.jumpListener = jumpListener
    }

    /**
     * Only confirm invokes this listener, so a caller sees no callback when the user cancels.
     */
    fun interface OnJumpListener {
        fun onJump(type: Int)
    }


    override fun getImplLayoutId(): Int {
        return R.layout.home_hint_layout
    }

    public override fun onCreate() {
        super.onCreate()

        val tvHintPopContent: AppCompatTextView = findViewById(R.id.tvHintPopContent)
        val tvHintPopConfirm: AppCompatTextView = findViewById(R.id.tvHintPopConfirm)
        val tvHintPopCancel: AppCompatTextView = findViewById(R.id.tvHintPopCancel)
        val tvHintPopLine :View= findViewById(R.id.tvHintPopLine)

        tvHintPopContent.text = content

        // popType 3 makes a single-button dialog by hiding cancel and its divider; any other value
        // shows both.
        if (popType == 3){
            tvHintPopCancel.hide()
            tvHintPopLine.hide()
        }else{
            tvHintPopCancel.show()
            tvHintPopLine.show()
        }

        tvHintPopConfirm.setOnClickListener {
            jumpListener?.onJump(1)
            dismiss()
        }
        tvHintPopConfirm.text = btnStr
        // Cancel closes without telling the listener.
        tvHintPopCancel.setOnClickListener { dismiss() }


    }
}
