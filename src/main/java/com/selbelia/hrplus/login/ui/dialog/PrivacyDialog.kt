/*
 * Shows a white, rounded dialog asking the user to accept the privacy policy; its body text has a
 * tappable link that routes to a web page for NetUtils.privacyUrl. All setup runs in init: it
 * first touches the lazy binding, styles and sizes the window, then builds the spanned text.
 * Callers wire the two buttons through onLeftClick and onRightClick, and each callback gets the
 * dialog itself, since nothing in this class dismisses it.
 */
package com.selbelia.hrplus.login.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.Layout
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import com.noober.background.drawable.DrawableCreator
import com.selbelia.hrplus.common.R
import com.selbelia.hrplus.login.databinding.LoginDialogPrivacyBinding
import com.selbelia.hrplus.net.NetUtils
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.utils.ext.appendClickable
import com.selbelia.hrplus.utils.ext.dpToPx
import com.selbelia.hrplus.utils.ext.dpToPxFloat
import com.selbelia.hrplus.utils.ext.getColorRes
import com.selbelia.hrplus.utils.ext.getScreenWidth
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.resToString

class PrivacyDialog(context: Context) : Dialog(context) {
    // Inflated with the dialog's own (themed) context
    val mBinding by lazy { LoginDialogPrivacyBinding.inflate(LayoutInflater.from(this.context)) }

    init {
        val drawable = DrawableCreator.Builder().setSolidColor(getColorRes(R.color.common_white))
            .setCornersRadius(dpToPxFloat(6)).build()
        // The corner radius only shows because the window background is replaced on the next
        // lines.
        mBinding.root.background = drawable
        setContentView(mBinding.root)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawable(ColorDrawable(android.R.color.transparent))
        window?.apply {
            attributes?.let {
                // The dialog width is the screen width minus 48dp of margin, so a 1080px screen at
                // 3x density gives 1080 - 144 = 936px.
                it.width = getScreenWidth() - dpToPx(48)
                // Assigning the attributes back is what makes the window apply the changed width.
                attributes = it
            }
        }

        // breakStrategy exists only from API 23, so older devices keep their default line
        // breaking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mBinding.tvContent.breakStrategy = Layout.BREAK_STRATEGY_SIMPLE
        }
        mBinding.tvContent.text = buildSpannedString {
            append(com.selbelia.resource.R.string.policy_content_part1.resToString())
            // Only the policy title becomes a clickable span, in the link color; the text before
            // and after it stays plain.
            appendClickable(
                com.selbelia.resource.R.string.privacy_policy3.resToString(),
                color = getColorRes(com.selbelia.resource.R.color.c_0068FE)
            ) {
                RouterUtils.go(
                    "/web/ori",
                    bundle = bundleOf(
                        "url" to NetUtils.privacyUrl, "useSystemWeb" to true
                    )
                )
            }
            append(com.selbelia.resource.R.string.policy_content_part2.resToString())
        }

        // Without LinkMovementMethod the clickable span gets no touch events, so the link would
        // never open.
        mBinding.tvContent.movementMethod = LinkMovementMethod.getInstance()
    }

    fun onLeftClick(callback: (PrivacyDialog) -> Unit) {
        mBinding.tvCancel.onThrottledClick {
            callback(this@PrivacyDialog)
        }
    }

    fun onRightClick(callback: (PrivacyDialog) -> Unit) {
        mBinding.tvAgree.onThrottledClick {
            callback(this@PrivacyDialog)
        }
    }
}
