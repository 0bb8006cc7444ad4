/*
 * Shows a web page inside a fragment, using either a plain Android WebView or an mPaaS Nebula H5
 * page, as chosen by the fragment arguments. Each argument flag is read lazily on first use.
 * initView sets up the title bar and, on the system path, creates the WebView. loadPage then
 * starts loading, either from loadData or on first resume when the lazy flag is set; on the Nebula
 * path it wires the page in initH5 once the async callback delivers it. Back navigation, history
 * queries and title updates all go to whichever web view is active.
 */
package com.selbelia.hrplus.web.ui

import android.content.pm.ApplicationInfo
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebBackForwardList
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import com.alipay.mobile.h5container.api.H5Page
import com.alipay.mobile.nebula.webview.APWebView
import com.alipay.mobile.nebulacore.core.H5PageImpl
import com.alipay.mobile.nebulacore.web.H5WebChromeClient
import com.alipay.mobile.nebulacore.web.H5WebViewClient
import com.blankj.utilcode.util.BarUtils
import com.mpaas.nebula.adapter.api.MPNebula
import com.selbelia.hrplus.common.base.BaseFragment
import com.selbelia.hrplus.common.widget.showLoading
import com.selbelia.hrplus.common.widget.showSuccess
import com.selbelia.hrplus.domain.service.WebService
import com.selbelia.hrplus.mpaas.MpaasUtil
import com.selbelia.hrplus.net.NetInterceptor
import com.selbelia.hrplus.utils.Logger
import com.selbelia.hrplus.utils.ext.setGone
import com.selbelia.hrplus.utils.ext.setPaddingTop
import com.selbelia.hrplus.utils.ext.setVisible
import com.selbelia.hrplus.web.databinding.WebFragmentBinding
import com.selbelia.space.esaywork.module.mpaas.widget.H5TitleBar
import java.lang.reflect.Method

class WebFragment : BaseFragment<WebFragmentBinding>() ,WebService.WebAction{

    companion object {
        /**
         * syncCookies reads this list and writes every cookie to each host in it.
         */
        val allowedHosts = arrayOf(
            "mobile-dev.example",
            "mobile-test.example",
            "mobile.example"
        )
    }

    /**
     * Gives an empty string when the arguments or the key are missing, so loadPage always has a
     * non-null URL.
     */
    val urlLazy = lazy { arguments?.getString("url", "").orEmpty() }
    /**
     * Each flag accepts a string extra of exactly "true" or "false". Any other string, or no
     * string, falls back to the boolean extra, and that defaults to false.
     */
    val fitSystemLazy = lazy { arguments?.getString("fitSystem")?.toBooleanStrictOrNull()?: (arguments?.getBoolean("fitSystem") ?: false) }
    // The system WebView always uses the custom title bar
    val customTitleLazy = lazy { arguments?.getString("customTitle")?.toBooleanStrictOrNull()?: (arguments?.getBoolean("customTitle") ?: false) || isUseSystemWeb }
    val hideTitleLazy = lazy { arguments?.getString("hideTitle")?.toBooleanStrictOrNull()?: (arguments?.getBoolean("hideTitle") ?: false) }
    val useSystemWebLazy = lazy { arguments?.getString("useSystemWeb")?.toBooleanStrictOrNull()?: (arguments?.getBoolean("useSystemWeb") ?: false) }
    val loadingLazy = lazy { arguments?.getString("loading")?.toBooleanStrictOrNull()?: (arguments?.getBoolean("loading") ?: false) }
    val progressLazy = lazy { arguments?.getString("progress")?.toBooleanStrictOrNull()?: (arguments?.getBoolean("progress") ?: false) }
    /**
     * When true, loadData skips loading and the first onFirstResumeDone calls loadPage instead.
     */
    val lazyLazy = lazy { arguments?.getString("lazy")?.toBooleanStrictOrNull()?: (arguments?.getBoolean("lazy") ?: false) }


    val isCustomTitle: Boolean
        get() = customTitleLazy.value

    val isFitSystem: Boolean
        get() = fitSystemLazy.value

    val isHideTitle: Boolean
        get() = hideTitleLazy.value

    val isLazy: Boolean
        get() = lazyLazy.value

    val isLoading: Boolean
        get() = loadingLazy.value

    val isProgress: Boolean
        get() = progressLazy.value

    val url: String
        get() = urlLazy.value

    val isUseSystemWeb: Boolean
        get() = useSystemWebLazy.value

    /**
     * Stays null until the MPNebula.getH5ViewAsync callback in loadPage assigns it, so every use
     * goes through a safe call.
     */
    var h5Page: H5Page? = null

    /**
     * Created only by initSystemWebView, so it stays null on the Nebula path.
     */
    var webView: WebView? = null

    /**
     * Created only when neither the system WebView nor the custom title is in use; setTitleText
     * writes to it in that case.
     */
    var h5TitleBar: H5TitleBar? = null

    /**
     * The Nebula history is converted by MpaasUtil so both paths return the same
     * WebBackForwardList type.
     */
    override fun getBackForwardList(): WebBackForwardList? =
        if (isUseSystemWeb) webView?.copyBackForwardList() else MpaasUtil.mapBackForwardList(h5Page?.webView?.copyBackForwardList())

    override fun onFirstResumeDone() {
        super.onFirstResumeDone()
        // Paired with the early return in loadData, so the page loads exactly once, on whichever
        // path the flag selects.
        if (isLazy) loadPage()
    }

    override fun loadData(showLoading: Boolean) {
        if (isLazy) return
        loadPage()
    }

    /**
     * Returns true when a step back in the active view's history was taken. Otherwise it finishes
     * the hosting activity and returns false.
     */
    override fun onBackPressed(): Boolean {
        if (!isUseSystemWeb) {
            h5Page?.webView?.apply {
                if (canGoBack()) {
                    goBack()
                    return true
                }
            }
        } else {
            webView?.apply {
                if (canGoBack()) {
                    goBack()
                    return true
                }
            }

        }
        activity?.finish()
        return false
    }


    override fun onDestroy() {
        super.onDestroy()

        // Runs after the base teardown, so the cookie hand-off happens even when the page never
        // finished loading.
        NetInterceptor.syncCookies()
    }


    override fun initView() {
        super.initView()
        if (isHideTitle) binding?.flTitleContainer.setGone()
        binding?.tbTitle?.visibility = if (isCustomTitle) View.VISIBLE else View.GONE
        // Left click goes back in history until it runs out, then finishes the activity through
        // onBackPressed. Right click always finishes the activity.
        binding?.tbTitle?.onLeftClick { onBackPressed() }
        binding?.tbTitle?.onRightClick { activity?.finish() }
        // Pads the root by the status bar height so the content starts below the status bar.
        if (isFitSystem) binding?.root?.setPaddingTop(BarUtils.getStatusBarHeight())
        if (isUseSystemWeb) {
            initSystemWebView()
        } else {
            if (!isCustomTitle) {
                // The new bar's view replaces whatever flTitleContainer held before.
                h5TitleBar = H5TitleBar(context)
                h5Page?.setH5TitleBar(h5TitleBar)
                binding?.flTitleContainer?.removeAllViewsInLayout()
                binding?.flTitleContainer?.addView(h5TitleBar?.contentView)
            }
        }
    }

    /**
     * Called only from the async callback in loadPage. It moves the H5 page's view into the
     * container, enables DOM storage and JavaScript, and installs clients that update the progress
     * bar, the loading state and the title.
     */
    private fun initH5() {
        h5Page?.let { h5 ->
            binding?.apply {
                container.removeAllViewsInLayout()
                container.addView(h5.contentView)
            }
            h5.webView.settings.domStorageEnabled = true
            h5.webView.settings.javaScriptEnabled = true
            h5.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            h5.webView.setWebChromeClient(object : H5WebChromeClient(h5 as? H5PageImpl) {
                override fun onProgressChanged(webView: APWebView?, newProgress: Int) {
                    super.onProgressChanged(webView, newProgress)
                    // loadPage starts the bar at 10, so lower values are ignored and the bar never
                    // moves back. For example, 5 is skipped and 40 sets 40.
                    if (newProgress > 10) {
                        binding?.pb?.apply {
                            progress = newProgress
                        }
                    }
                    // At 100 the bar is hidden and the state switches to success. onPageFinished
                    // does the same, so whichever fires first ends the loading display.
                    if (newProgress >= 100) {
                        binding?.msc?.showSuccess()
                        binding?.pb?.setGone()
                    }
                }

                override fun onReceivedTitle(webView: APWebView?, title: String?) {
                    super.onReceivedTitle(webView, title)
                    setTitleText(title)
                }
            })
            h5.webView.setWebViewClient(object : H5WebViewClient(h5 as H5PageImpl) {
                override fun onPageFinished(webView: APWebView?, url: String?, pageSize: Long) {
                    super.onPageFinished(webView, url, pageSize)
                    binding?.msc?.showSuccess()
                    binding?.pb?.setGone()
                }
            })
        }
    }

    /**
     * Runs from initView, before loadPage calls loadUrl, so the view already exists by then. This
     * path does not touch the progress bar; it forwards progress, title and URL events to the
     * activity only when the activity implements WebService.WebListener.
     */
    fun initSystemWebView() {
        webView = WebView(requireContext())
        webView?.apply {
            settings.setDomStorageEnabled(true)
            settings.javaScriptEnabled = true
            settings.savePassword = false
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    (activity as? WebService.WebListener)?.onProgressChanged(
                        this@WebFragment,
                        newProgress
                    )
                }

                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    logMessage("onReceivedTitle($title)")
                    setTitleText(title)
                    (activity as? WebService.WebListener)?.onTitleReceived(this@WebFragment, title)
                }
            }
            webViewClient = object : WebViewClient() {
                // This callback fires for every resource a page loads, so onUrlChanged receives
                // each resource URL, not only page navigations.
                override fun onLoadResource(view: WebView?, url: String?) {
                    super.onLoadResource(view, url)
                    (activity as? WebService.WebListener)?.onUrlChanged(this@WebFragment, url)
                }
            }
            // Turns on remote debugging of web contents in debuggable builds via reflection; failures are ignored
            try {
                // Debugging is switched on only when the application's debuggable flag is set, and
                // switched off otherwise.
                val debuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                val stringClass: Class<*> = Class.forName("android.webkit.WebView")
                val wmd: Method? = stringClass.getMethod("setWebContentsDebuggingEnabled", Boolean::class.java)
                wmd?.apply {
                    this.isAccessible = true
                    invoke(null, debuggable)
                }
            } catch (e: Exception) {

            }
            // The WebView replaces any earlier child of the container.
            binding?.apply {
                container.removeAllViewsInLayout()
                container.addView(webView)
            }

        }

    }

    /**
     * Returns false while the active view does not exist yet.
     */
    override fun canGoBack(): Boolean {
        return if (isUseSystemWeb) webView?.canGoBack() == true else h5Page?.webView?.canGoBack() == true
    }

    fun loadPage() {
        // With the loading flag off, the state view shows success at once, so the page is visible
        // while it loads.
        if (isLoading) binding?.msc?.showLoading() else binding?.msc?.showSuccess()
        if (isProgress) {
            binding?.pb?.run {
                setVisible()
                // Starting at 10 matches the threshold in the H5 progress callback.
                progress = 10
            }
        } else {
            binding?.pb?.setGone()
        }
        if (isUseSystemWeb) {
            webView?.loadUrl(url)
        } else {
            // The H5 page arrives asynchronously. Until then, h5Page is null and back presses
            // finish the activity.
            MPNebula.getH5ViewAsync(
                activity,
                bundleOf("url" to url)
            ) {
                h5Page = it
                initH5()
            }
        }
    }

    /**
     * Clears all cookies, then writes every NetInterceptor cookie to each allowed host, and
     * flushes the result to storage. For example, 2 cookies and 3 hosts make 6 setCookie calls.
     */
    fun syncCookies(url: String? = null) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.removeSessionCookie()
        cookieManager.removeAllCookie()
        val cookies = NetInterceptor.getCookies()
        for (host in allowedHosts) {
            for ((k, v) in cookies) {
                cookieManager.setCookie(host, "$k=$v")
            }
        }
        cookieManager.flush()
    }

    /**
     * Uses toString, so a null message is logged as "null".
     */
    private fun logMessage(msg: Any?) {
        Logger.logInfo("WebFragment", msg.toString())
    }

    /**
     * When the title bar matching the current mode was never created, the title is dropped.
     */
    private fun setTitleText(title: String?) {
        if (isCustomTitle) {
            binding?.tbTitle?.setTitle(title)
        } else {
            h5TitleBar?.setTitle(title)
        }
    }
}
