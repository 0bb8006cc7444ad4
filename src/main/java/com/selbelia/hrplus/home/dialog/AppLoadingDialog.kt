/*
 * Shows a 140dp square loading dialog that cannot be cancelled. It has a transparent window
 * background and a spinner in place of the icon, and its text falls back to the shared loading
 * string when null is passed.
 */
package com.selbelia.hrplus.home.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.selbelia.hrplus.common.databinding.CommonTipWithIconBinding
import com.selbelia.hrplus.utils.ext.dpToPx
import com.selbelia.hrplus.utils.ext.invisible
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.hrplus.utils.ext.visible
import com.selbelia.resource.R

class AppLoadingDialog(context: Context) : Dialog(context) {
    /**
     * Inflates lazily with the dialog's own context; init forces the inflation when setContentView
     * reads binding.root.
     */
    private val mBinding = lazy { CommonTipWithIconBinding.inflate(LayoutInflater.from(this@AppLoadingDialog.context)) }
    private val binding: CommonTipWithIconBinding by mBinding

    init {
        setContentView(binding.root)
        // 不可取消，点击外部不消失
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // 这里处理背景和大小
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.attributes?.let { lp ->
            lp.width = 140.dpToPx()
            lp.height = 140.dpToPx()
            // Writing attributes back applies the changed width and height to the window.
            window?.attributes = lp
        }
        binding.ivIcon.invisible()
        binding.pbLoading.visible()
    }

    /**
     * 设置文本内容
     */
    fun setLoadingText(text: String?) {
        binding.tvText.text = text ?: R.string.s_loading.resToString()
    }
}
