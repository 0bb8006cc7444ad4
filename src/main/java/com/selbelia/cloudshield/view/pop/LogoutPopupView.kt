/*
 * Bottom sheet asking to confirm logout: confirm calls OnLogoutListener and closes, while cancel
 * just closes.
 */
package com.selbelia.cloudshield.view.pop

import android.content.Context

import androidx.appcompat.widget.AppCompatTextView

import com.lxj.xpopup.core.BottomPopupView
import com.selbelia.cloudshield.ui.R

class LogoutPopupView(context: Context) : BottomPopupView(context) {

    private var logoutListener: OnLogoutListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.item_logout_layout
    }

    public override fun onCreate() {
        super.onCreate()
        findViewById<AppCompatTextView>(R.id.tvLogoutConfirm).setOnClickListener {
            logoutListener?.onLogout()
            dismiss()
        }
        //点击关闭弹窗
        findViewById<AppCompatTextView>(R.id.tvLogoutCancel).setOnClickListener {
            dismiss()
        }


    }

    /**
     * Stores the listener that only the confirm button invokes; if none is set, confirm still
     * closes the sheet.
     */
    fun setOnDismissListener(logoutListener: OnLogoutListener) {
        this.logoutListener = logoutListener

    }

    fun interface OnLogoutListener {
        fun onLogout()
    }
}
