/*
 * Customizes the mPaaS H5 title bar. Construction styles and hides the title and close button,
 * reskins the back and close icons, and wires the menu button to a NavMenuDialog with refresh,
 * open-in-browser, copy, complaint and float-app actions. Several base hooks are overridden as
 * no-ops or redirected, so the close button only changes visibility through applyCloseButton and
 * option menus are ignored. The background color state lives in contentBgView.color, which the
 * color, alpha and getter overrides all read or write.
 */
package com.selbelia.space.esaywork.module.mpaas.widget

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.ImageButton
import androidx.core.view.isVisible
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.Utils
import com.mpaas.nebula.adapter.api.MPNebula
import com.mpaas.nebula.adapter.view.MpaasDefaultH5TitleView
import com.selbelia.hrplus.common.constants.LocalApp
import com.selbelia.hrplus.domain.service.FloatAppService
import com.selbelia.hrplus.statistic.bean.PageInfo
import com.selbelia.hrplus.utils.StatusBarUtil
import com.selbelia.hrplus.utils.ToastUtil
import com.selbelia.hrplus.utils.ext.dpToPx
import com.selbelia.hrplus.utils.ext.getColorRes
import com.selbelia.hrplus.utils.ext.tryLaunch
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.hrplus.utils.ext.resetContent
import com.selbelia.hrplus.utils.ext.setGone
import com.selbelia.hrplus.utils.ext.setLeftMargin
import com.selbelia.hrplus.utils.ext.setRightMargin
import com.selbelia.hrplus.utils.ext.tintImage
import com.selbelia.hrplus.utils.ext.withAlpha
import com.selbelia.resource.R
import com.selbelia.space.esaywork.module.mpaas.dialog.NavMenuDialog
import androidx.core.os.bundleOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class H5TitleBar(context: Context?) : MpaasDefaultH5TitleView(context) {

    init {
        contentBgView.color = Color.WHITE
        mTitleView?.setTextColor(getColorRes(R.color.c_0A1629))
        mTitleView?.textSize = 20f
        mTitleView?.setLeftMargin(dpToPx(50))
        mTitleView?.setRightMargin(dpToPx(50))
        // The title starts hidden, and setTitle only recalculates its margins while it is visible.
        mTitleView?.setGone()
        (mBackButton as? ImageButton)?.setImageResource(R.mipmap.ic_about_return)
        (mCloseButton as? ImageButton)?.setImageResource(com.selbelia.hrplus.common.R.mipmap.common_close2)
        (mCloseButton as? ImageButton)?.tintImage(getColorRes(com.selbelia.hrplus.common.R.color.common_title))
        // The close button stays hidden because base calls to showCloseButton are swallowed, so
        // applyCloseButton is the only way to show it.
        mCloseButton.setGone()

        h5NavOptions?.resetContent()
        h5NavOptions1?.setGone()

        btIcon.setImageResource(R.mipmap.icon_title_menu)
        btMenu.onThrottledClick {
            val dialog = NavMenuDialog(ActivityUtils.getTopActivity())
            // hasFloat starts false and is only updated when the IO lookup finishes, so a float
            // action tapped before then takes the insert branch.
            var hasFloat = false
            val pageInfo =
                ActivityUtils.getTopActivity()?.intent?.getParcelableExtra<PageInfo>("page_info")
            tryLaunch {
                // The float lookup runs on the IO dispatcher, then the dialog button is updated on
                // Main. A missing page_info gives an empty id.
                withContext(Dispatchers.IO) {
                    hasFloat = FloatAppService.hasFloat(pageInfo?.id.orEmpty())
                }
                withContext(Dispatchers.Main) {
                    dialog.updateFloatButton(hasFloat)
                }
            }

            dialog.onRefresh {
                // A URL not starting with "http" steps back one history entry instead of
                // reloading.
                if (!h5Page.url.startsWith("http")) {
                    h5Page.webView.goBackOrForward(-1)
                } else {
                    h5Page.webView.reload()
                }
                dismiss()
            }
            // The URL is captured when the menu opens, so the browser, copy and float actions use
            // it even if the page navigates afterwards.
            val url = h5Page.webView.url
            dialog.onBrowser {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(url)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    Utils.getApp().startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // Reached when no installed activity handles the VIEW intent for this URL.
                    ToastUtil.showToastWithOffset(resToString(R.string.url_not_legitimate))
                }
                dismiss()
            }
            dialog.onCopy {
                ClipboardUtils.copyText(url)
                ToastUtil.showToastWithOffset(resToString(R.string.copied))
                dismiss()
            }
            dialog.onComplaint {
                val pageInfo =
                    ActivityUtils.getTopActivity()?.intent?.getParcelableExtra<PageInfo>("page_info")
                // Without page_info, both id and name fall back to "iPortal" in the query string.
                val id = pageInfo?.id ?: "iPortal"
                val name = pageInfo?.name ?: "iPortal"
                val info = PageInfo(
                    LocalApp.CLIENTID_STAFF,
                    "投诉",
                    LocalApp.URL_STAFF + "/complaint?systemSourceId=$id&name=$name",

                    )
                // The built PageInfo is passed under "page_info", the same key this menu reads
                // from the top activity's intent.
                MPNebula.startUrl(info.url, bundleOf("page_info" to info))
                dismiss()
            }
            dialog.onFloat {
                tryLaunch {
                    val name = pageInfo?.name ?: title
                    // The float entry is keyed by the page id, or by the captured URL when there
                    // is no page info. An existing entry is deleted, otherwise one is inserted,
                    // with its name falling back to the current title.
                    if (hasFloat) {
                        val id = pageInfo?.id ?: url
                        FloatAppService.deleteFloatApp(id)
                        dismiss()
                    } else {
                        val id = pageInfo?.id ?: url
                        val realUrl = FloatAppService.insertFloatApp(
                            id, name, url, pageInfo?.appIcon
                        )
                        // The top activity is finished only when insertFloatApp returns true.
                        if (realUrl) {
                            ActivityUtils.getTopActivity()?.finish()
                        }
                    }
                }
            }
            dialog.show()
        }
    }

    /**
     * This skips the margin adjustment in the setTitle override by calling the base setTitle
     * directly.
     */
    fun resetTitle(text: String?) {
        this.mTitleView?.resetContent()
        super.setTitle(text)
    }

    /**
     * The base behavior is suppressed entirely.
     */
    override fun showBackHome(backHome: Boolean) {
        //隐藏返回首页
    }

    override fun showCloseButton(b: Boolean) {
        // Close button visibility is only changed through applyCloseButton
    }

    /**
     * This calls the base implementation directly, bypassing the no-op override above.
     */
    fun applyCloseButton(b: Boolean) {
        super.showCloseButton(b)
    }

    /**
     * The requested visibility is ignored, so the icon is always made VISIBLE.
     */
    override fun ctrlbtIcon(num: Int, visible: Int, byIndex: Boolean) {
        super.ctrlbtIcon(num, View.VISIBLE, byIndex)
    }

    /**
     * This reports the color held by contentBgView rather than the view's own background.
     */
    override fun getBackgroundColor(): Int {
        return contentBgView.color
    }

    /**
     * After the base setup, the status bar is always switched to light mode for the top activity.
     */
    override fun openTranslucentStatusBarSupport(value: Int) {
        super.openTranslucentStatusBarSupport(value)
        StatusBarUtil.setLightMode(ActivityUtils.getTopActivity(), true)
    }

    override fun setBackgroundAlphaValue(alpha: Int) {
        // The 0–255 alpha is scaled to a fraction, so 128 becomes about 0.5, and is applied to the
        // current color.
        contentBgView.color = contentBgView.color.withAlpha(alpha / 255f)
    }

    override fun setBackgroundColor(color: Int) {
        contentBgView.color = color
    }

    override fun setTitle(text: String?) {
        val visible = mTitleView.isVisible

        if (visible) {
            // With the close button shown, each side margin is 100dp. Otherwise each is 50dp,
            // which leaves room for the buttons on both sides.
            val size = if (mCloseButton.isVisible) 100 else 50
            mTitleView?.setLeftMargin(dpToPx(size))
            mTitleView?.setRightMargin(dpToPx(size))
        }
        super.setTitle(text)
    }

    override fun setTitleColorWhiteTheme() {
        super.setTitleColorWhiteTheme()

    }

    override fun setIconWhiteTheme() {
        super.setIconWhiteTheme()

    }

    /**
     * Option menus from the page are dropped. The nav options were already cleared during
     * construction.
     */
    override fun setOptionMenu(key: String?, params: JSONObject?) {
    }
}
