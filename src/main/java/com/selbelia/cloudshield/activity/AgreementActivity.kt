/*
 * Shows the user agreement by loading an online page into an mPaaS Nebula H5 view embedded in this
 * activity. `start` launches the activity from the given context, or from the current activity
 * when none is passed. `initView` styles the status bar, creates the loading popup and makes the
 * title's right button close the screen. It then builds the agreement URL from the base URL and
 * current language and requests an H5 page asynchronously. The callback adds that page's content
 * view to the container. A separate helper attaches WebView clients to `binding.webView` that
 * dismiss the loading popup when a page finishes or fails.
 */
package com.selbelia.cloudshield.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.alipay.mobile.h5container.api.H5Page
import com.lxj.xpopup.core.BasePopupView
import com.mpaas.mas.adapter.api.MPLogger
import com.mpaas.nebula.adapter.api.MPNebula
import com.selbelia.base.impl.CommonTitleRightClick
import com.selbelia.base.utils.AppManager
import com.selbelia.base.utils.ResourceUtil
import com.selbelia.base.utils.StatusBarUtil
import com.selbelia.base.utils.getBaseUrl
import com.selbelia.base.utils.getLanguage
import com.selbelia.base.view.BaseActivity
import com.selbelia.cloudshield.R
import com.selbelia.cloudshield.databinding.ActivityAgreementBinding
import com.selbelia.cloudshield.utils.LoadingUtil

private const val TAG = "AgreementActivity"

class AgreementActivity : BaseActivity<ActivityAgreementBinding>() {

    companion object {
        /**
         * 协议
         */
        fun start(context: Context? = AppManager.getCurrentActivity()) {
            // With a null context, `start` returns without launching anything, including when
            // there is no current activity.
            val intent = Intent(context ?: return, AgreementActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in `initView`; the WebView callbacks call `dismiss` on it, so they must not fire
     * before `initView` has run.
     */
    private lateinit var loadingView: BasePopupView

    /**
     * 设置WebView监听
     */
    private fun setWebViewListener() {
        val mWebViewClient = object : WebViewClient() {
            override fun onPageFinished(webView: WebView?, url: String?) {
                super.onPageFinished(webView, url)
                loadingView.dismiss()
            }

            override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(webView, url, favicon)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?,
            ) {
                loadingView.dismiss()
                super.onReceivedError(view, request, error)
            }

            // Returning true tells the WebView that this method has handled the navigation; every
            // non-null URL with a non-null view ends in true, and only a null URL or view is
            // passed to the default handling.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url != null && view != null) {
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        view.loadUrl(url)
                        view.stopLoading()
                        return true
                    } else if (url.contains("sany")) {
                        return true
                    } else {
                        view.loadUrl(url)
                    }
                    return true
                } else {
                    return super.shouldOverrideUrlLoading(view, url)
                }
            }
        }
        val mWebChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }
        }
        binding.webView.apply {
            webViewClient = mWebViewClient
            webChromeClient = mWebChromeClient
        }
    }

    override fun createViewBinding() = ActivityAgreementBinding.inflate(layoutInflater)

    override fun initView() {
        StatusBarUtil.setColor(window, ResourceUtil.getColor(R.color.c_386BD7), 1f)
        // Created here so that the WebView clients can dismiss it.
        loadingView = LoadingUtil.createLoadingView(activity)
        binding.titleView.setOnTitleRightClick(object : CommonTitleRightClick() {
            override fun onRightClick() {
                finish()
            }
        })
        val bundle = Bundle()
        // The language is appended as a query parameter, so a language value of en ends the URL
        // with /mod_base/agreement?x-lang=en.
        val agreementUrl =
            getBaseUrl() + "/mod_base/agreement?x-lang=" + getLanguage()
        MPLogger.debug(TAG, "[NAIPIQ]用户协议在线地址: $agreementUrl")
        // The bundle handed to `getH5ViewAsync` carries the page address under the key "url".
        bundle.putString("url", agreementUrl)
        val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        // The H5 page is delivered later through the lambda, so the container stays empty until
        // `addPageView` runs.
        MPNebula.getH5ViewAsync(
            this, bundle
        ) { page: H5Page ->
            addPageView(
                this@AgreementActivity,
                lp,
                page
            )
        }
    }

    /**
     * 设置WebView
     */
    private fun addPageView(activity: AgreementActivity, lp: FrameLayout.LayoutParams, page: H5Page) {
        // Uses the MATCH_PARENT params built in `initView`, so the H5 content fills the container
        // in both directions.
        activity.binding.webViewContainer.addView(page.contentView, lp)
    }

}
