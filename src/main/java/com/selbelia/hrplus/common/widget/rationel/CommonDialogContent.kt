/*
 * Fills the base dialog's callback with a fixed layout and theme, and binds the title, content and
 * both button labels once the view exists. Each button dismisses the dialog before running its
 * listener, so the listener runs with the dialog already closing. The second init only turns
 * android.util.Pair arguments into Kotlin pairs and delegates to the first.
 */
package com.selbelia.hrplus.common.widget.rationel

import android.content.Context
import android.view.View
import android.view.Window
import com.selbelia.hrplus.common.R
import com.selbelia.hrplus.common.databinding.CommonDialogContentBinding

/**
 * 标题、内容和两个按钮的通用对话框；点击按钮后关闭
 */
class CommonDialogContent : BaseDialogFragment() {

    fun init(
        context: Context,
        title: CharSequence,
        content: CharSequence,
        positive: Pair<CharSequence, View.OnClickListener>,
        negative: Pair<CharSequence, View.OnClickListener>
    ): CommonDialogContent {
        super.init(context, object : DialogLayoutCallback {
            override fun bindLayout(): Int = R.layout.common_dialog_content

            override fun bindTheme(): Int = R.style.CommonContentDialogStyle

            // The window keeps the styling from the theme; nothing further is set on it.
            override fun setWindowStyle(window: Window) {
            }

            override fun initView(dialog: BaseDialogFragment, view: View) {
                val binding = CommonDialogContentBinding.bind(view)
                binding.cdcTitleTv.text = title
                binding.cdcContentTv.text = content
                binding.cdcBottomPositiveTv.text = positive.first
                binding.cdcBottomPositiveTv.setOnClickListener {
                    dialog.dismiss()
                    // The clicked view is passed to the caller's listener unchanged.
                    positive.second.onClick(it)
                }
                binding.cdcBottomNegativeTv.text = negative.first
                binding.cdcBottomNegativeTv.setOnClickListener {
                    dialog.dismiss()
                    negative.second.onClick(it)
                }
            }

            // Cancel and dismiss need no handling of their own, because the button listeners
            // already carry the outcome.
            override fun onCancel(dialog: BaseDialogFragment) {
            }

            override fun onDismiss(dialog: BaseDialogFragment) {
            }
        })
        return this
    }

    /** Same dialog for callers that hold the buttons as android.util.Pair. */
    fun init(
        context: Context,
        title: CharSequence,
        content: CharSequence,
        positive: android.util.Pair<CharSequence, View.OnClickListener>,
        negative: android.util.Pair<CharSequence, View.OnClickListener>
    ): CommonDialogContent =
        init(context, title, content, Pair(positive.first, positive.second), Pair(negative.first, negative.second))
}
