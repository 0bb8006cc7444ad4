/*
 * Shows a centered confirm dialog. The cancel button only closes it, while the confirm button
 * closes it and then tells the registered OnCancelListener.
 */
package com.selbelia.face.sdkkit.uicommon

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.lxj.xpopup.core.CenterPopupView
import com.selbelia.face.R

class CancelFacePopupView(context: Context) : CenterPopupView(context) {


    /**
     * Optional: if no listener is set before confirm is tapped, confirm just closes the popup.
     */
    private var cancelListener: OnCancelListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.cancel_face_layout
    }

    override fun onCreate() {
        super.onCreate()
        val tvContent = findViewById<AppCompatTextView>(R.id.tvHintPopContent)
        val tvConfirm = findViewById<AppCompatTextView>(R.id.tvHintPopConfirm)
        val tvCancel = findViewById<AppCompatTextView>(R.id.tvHintPopCancel)
        tvCancel.setOnClickListener {
            dismiss()
        }
        // dismiss runs before the callback, so the listener fires while the popup is already
        // closing.
        tvConfirm.setOnClickListener {
            dismiss()
            cancelListener?.cancel()
        }
    }


    fun setOnCancelListener(cancelListener: OnCancelListener) {
        this.cancelListener = cancelListener
    }

    interface OnCancelListener {
        fun cancel()
    }

}
