/*
 * Dialog form of the same upgrade layout, which the caller drives through setters for the text,
 * progress and listeners. init sets the lazily inflated binding as content, makes the dialog
 * non-cancelable, gives it a transparent background and sets its width to the screen width minus
 * 80 dp. Once progress is shown, taps on the button are dropped until the caller sets a new submit
 * listener.
 */
package com.selbelia.hrplus.upgrade

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.blankj.utilcode.util.AppUtils
import com.selbelia.hrplus.upgrade.databinding.UpgradeDialogUpdateBinding
import com.selbelia.hrplus.utils.ToastUtil
import com.selbelia.hrplus.utils.ext.dpToPx
import com.selbelia.hrplus.utils.ext.fadeInVisible
import com.selbelia.hrplus.utils.ext.getScreenWidth
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.setGone

class UpdateDialog(context: Context) : Dialog(context) {

    /**
     * Inflated on first access, which is in init, with the dialog's own context.
     */
    val binding: UpgradeDialogUpdateBinding by lazy { UpgradeDialogUpdateBinding.inflate(LayoutInflater.from(this.context)) }

    fun setCloseVisible(can: Boolean = true) {
        this.binding.ivClose.visibility = if (can) View.VISIBLE else View.GONE
    }

    fun setCloseListener(l: (DialogInterface) -> Unit) {
        this.binding.ivClose.onThrottledClick {
            l(this)
        }
    }

    fun setSubmitListener(callback: () -> Unit) {
        this.binding.flBtn.onThrottledClick {
            callback()
        }
    }

    fun updateProgress(progress: Int) {
        setButtonText("下载中... $progress%")
        binding.pb.progress = progress
        binding.pb.fadeInVisible()
        // Replaces the caller's submit listener with an empty one, so taps do nothing during a
        // download.
        setSubmitListener { }
    }

    /**
     * Each call hides the progress bar, so it must come before fadeInVisible in updateProgress.
     */
    fun setButtonText(text: String = "立即体验") {
        binding.pb.setGone()
        binding.tvBtn.text = text
    }

    fun setVersionText(text: String) {
        binding.tvVer.text = text
    }

    fun setContentText(content: String) {
        binding.tvContent.text = content
    }

    init {
        setContentView(binding.root)
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        val window: Window? = getWindow()
        val attributes: WindowManager.LayoutParams? = window?.getAttributes()
        if (window != null && attributes != null) {
            attributes.width = getScreenWidth() - dpToPx(80);
            getWindow()?.setAttributes(attributes);
        }
    }

    private var lastBackPressTime = 0L

    override fun onBackPressed() {
        // With the close icon hidden, the first press shows a tip and returns. A second press
        // within 1000 ms exits the app.
        if(binding.ivClose.visibility==View.GONE){
            val currentTime = SystemClock.elapsedRealtime()
            if (currentTime - lastBackPressTime > 1000) {
                ToastUtil.showToast("再点一次退出应用")
                lastBackPressTime = currentTime
                return
            } else {
                AppUtils.exitApp()
            }
        }
        // Reached when the close icon is visible or after exitApp. Because setCancelable(false)
        // was called, the default handler does not dismiss the dialog.
        super.onBackPressed()
    }
}
