/*
 * Drives an about screen that shows the installed version name, a latest-version hint, links to
 * the service agreement and privacy pages, and contact entries that copy their text. initView
 * wires every click handler, while the showLoading override asks UpgradeService for update info
 * and passes the result to updateVersionHint, which restyles the hint label. The label's red
 * background is built once and kept in versionBackground for reuse. In non-production builds,
 * tapping the logo three times opens a dialog that switches the app language.
 */
package com.selbelia.hrplus.user.mine.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.noober.background.drawable.DrawableCreator
import com.sankuai.waimai.router.annotation.RouterUri
import com.selbelia.hrplus.common.base.BaseActivity
import com.selbelia.hrplus.common.widget.SelectDialog
import com.selbelia.hrplus.domain.service.UpgradeService
import com.selbelia.hrplus.domain.service.bean.UpdateInfo
import com.selbelia.hrplus.net.NetUtils
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.user.databinding.UserActivityAboutUsBinding
import com.selbelia.hrplus.utils.AppConfig
import com.selbelia.hrplus.utils.StatusBarUtil
import com.selbelia.hrplus.utils.ext.dpToPx
import com.selbelia.hrplus.utils.ext.dpToPxFloat
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.onTapCount
import com.selbelia.hrplus.utils.ext.setRightMargin
import com.selbelia.resource.R
import java.util.Locale

@StabilityInferred(parameters = 0)
@RouterUri(path = ["/user/about"])
class AboutUsActivity : BaseActivity<UserActivityAboutUsBinding>() {
    /**
     * Holds the red rounded badge drawable after its first build and stays null until a new
     * version is reported.
     */
    var versionBackground: Drawable? = null

    /**
     * Runs the base loading behavior first, then requests update info on every call, so the hint
     * can be restyled more than once.
     */
    override fun showLoading(showLoading: Boolean) {
        super.showLoading(showLoading)
        // The callback may deliver null, in which case the hint keeps its current look; otherwise
        // hasNewVersion picks one of the two styles.
        UpgradeService.obtainUpdateInfo { info: UpdateInfo? ->
            info?.apply {
                updateVersionHint(hasNewVersion())
            }
        }
    }

    /**
     * Both branches set the same six properties (arrow visibility, text, size, right margin, color
     * and background), so switching from one state to the other fully overwrites the previous
     * look.
     */
    private fun updateVersionHint(hasNewVer: Boolean) {
        if (hasNewVer) {
            binding?.ivNewverArrow?.visibility = View.VISIBLE
            binding?.tvNewversion?.text = StringUtils.getString(R.string.hasNew)
            binding?.tvNewversion?.textSize = 12f
            binding?.tvNewversion?.setRightMargin(0)
            binding?.tvNewversion?.setTextColor(
                ColorUtils.getColor(
                    android.R.color.white
                )
            )
            // Building only when null means repeated calls share one drawable instead of
            // allocating a new one each time.
            if (null == versionBackground) {
                versionBackground = DrawableCreator.Builder()
                    .setSolidColor(ColorUtils.getColor(R.color.c_F65160))
                    .setCornersRadius(9.dpToPxFloat())
                    .setPadding(5.dpToPxFloat(), 2.dpToPxFloat(), 5.dpToPxFloat(), 2.dpToPxFloat())
                    .build()
            }
            binding?.tvNewversion?.background = versionBackground
        } else {
            binding?.ivNewverArrow?.visibility = View.GONE
            binding?.tvNewversion?.text = StringUtils.getString(R.string.newest)
            binding?.tvNewversion?.textSize = 14f
            binding?.tvNewversion?.setRightMargin(10.dpToPx())
            binding?.tvNewversion?.setTextColor(
                ColorUtils.getColor(
                    R.color.c_7D8592
                )
            )
            // A transparent drawable replaces the badge so the red background from the other
            // branch does not linger.
            binding?.tvNewversion?.background = ColorDrawable(Color.TRANSPARENT)
        }
    }

    override fun updateStatusBar() {
        super.updateStatusBar()
        StatusBarUtil.setTransparentStatusBar(this)
    }

    override fun initView() {
        super.initView()
        // updateStatusBar makes the status bar transparent, so the back button is pushed down by
        // the bar height to keep it from being drawn under the bar.
        binding?.ivReturn?.let { BarUtils.addMarginTopEqualStatusBarHeight(it) }
        binding?.tvVersion?.text = "V " + AppUtils.getAppVersionName()
        binding?.ivReturn?.onThrottledClick {
            finish()
        }
        binding?.vgCheckUpdate?.onThrottledClick {
            UpgradeService.checkNewVersion(true)
        }

        binding?.vgServiceArgeement?.onThrottledClick {
            RouterUtils.go(NetUtils.agreementUrl)
        }

        binding?.vgPrivacyPolicy?.onThrottledClick {
            RouterUtils.go(NetUtils.privacyUrl)
        }

        binding?.tvEnterpriseMail?.onThrottledClick {
            // Copies whatever text the label currently shows, so the copied value always matches
            // what is on screen.
            ClipboardUtils.copyText(binding?.tvEnterpriseMail?.text)
            ToastUtils.showShort(StringUtils.getString(R.string.copied))
        }

        // Without LinkMovementMethod, the ClickableSpan set below would not receive taps.
        binding?.tvContactTel?.movementMethod = LinkMovementMethod.getInstance()
        val spannable = SpannableString(binding?.tvContactTel?.text)
        // The span runs from 0 to the full text length, so a tap anywhere on the text copies it
        // and builds a dial intent from that same text.
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ClipboardUtils.copyText(binding?.tvContactTel?.text)
                    ToastUtils.showShort(StringUtils.getString(R.string.copied))
                    val intent = IntentUtils.getDialIntent(spannable.toString())
                    startActivity(intent)
                }
            },
            0,
            spannable.toString().length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding?.tvContactTel?.text = spannable

        // Acts only when the reported count is exactly 3 and AppConfig.nonProduction is true; any
        // other count does nothing.
        binding?.iconLogo?.onTapCount(handler) { clickCount ->
            if (clickCount == 3 && AppConfig.nonProduction) {
                // 非生产环境连点三次 logo 切换语言
                SelectDialog(this).apply {
                    setData(listOf("英文", "中文"))
                    onSure { _, position ->
                        if (position == 0) {
                            LanguageUtils.applyLanguage(Locale.ENGLISH)
                        } else if (position == 1) {
                            LanguageUtils.applyLanguage(Locale.CHINESE)
                        }
                    }
                }.show()
            }
        }
    }
}
