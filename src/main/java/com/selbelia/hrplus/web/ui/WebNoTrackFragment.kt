/*
 * Hosts a web page inside a fragment, using either a plain Android WebView or an MPNebula H5 page,
 * selected by the useSystemWeb argument. Setup happens in initData, and loading starts either in
 * onLoading or, when the lazy argument is set, in onFirstResumeLast. The Nebula page arrives
 * through an async callback, and only that callback sets h5Page. Back navigation, titles and
 * history are routed to whichever of webView or h5Page is active, so each of these paths branches
 * on useSystemWeb.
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
import com.blankj.utilcode.util.BarUtils
import com.mpaas.nebula.adapter.api.MPNebula
import com.selbelia.hrplus.common.base.ext.BFragment
import com.selbelia.hrplus.domain.service.WebService
import com.selbelia.hrplus.mpaas.MpaasUtil
import com.selbelia.hrplus.net.NetInterceptor
import com.selbelia.hrplus.utils.Logger
import com.selbelia.hrplus.utils.ext.setPaddingTop
import com.selbelia.hrplus.web.databinding.WebFragmentBinding
import com.selbelia.space.esaywork.module.mpaas.widget.H5TitleBar

class WebNoTrackFragment: BFragment<WebFragmentBinding>(), WebService.WebAction {
    private val url: String by lazy { arguments?.getString("url", "")?:"" }
    /**
     * Accepts the flag either as the exact strings "true"/"false" or as a real Boolean. For
     * example, "yes" fails the strict parse, and getBoolean on a String-valued key then yields
     * false.
     */
    private val fitSystem: Boolean by lazy { (arguments?.getString("fitSystem")?.toBooleanStrictOrNull()?:arguments?.getBoolean("fitSystem"))?:false }
    /**
     * The system WebView has no H5TitleBar, so useSystemWeb forces the toolbar title on.
     */
    private val customTitle: Boolean by lazy { ((arguments?.getString("customTitle")?.toBooleanStrictOrNull()?:arguments?.getBoolean("customTitle"))?:false) || useSystemWeb }
    private val useSystemWeb: Boolean by lazy { (arguments?.getString("useSystemWeb")?.toBooleanStrictOrNull()?:arguments?.getBoolean("useSystemWeb"))?:false }
    private val lazyLoad: Boolean by lazy { (arguments?.getString("lazy")?.toBooleanStrictOrNull()?:arguments?.getBoolean("lazy"))?:false }
    /**
     * Holds the Nebula page once loadUrl's callback has delivered it; it stays null in system-web
     * mode.
     */
    private var h5Page: H5Page? = null
    private var webView: WebView? = null
    private var h5TitleBar: H5TitleBar? = null

    companion object {
        /**
         * syncCookies copies every NetInterceptor cookie onto each of these hosts.
         */
        val trustedHosts = arrayOf(
            "mobile-dev.example",
            "mobile-test.example",
            "mobile.example"
        )
    }

    /**
     * With lazy set, the first load waits until the fragment's first resume.
     */
    override fun onFirstResumeLast() {
        super.onFirstResumeLast()
        if (lazyLoad) {
            loadUrl()
        }
    }

    /**
     * Without lazy, loading starts here, and showLoading is ignored.
     */
    override fun onLoading(showLoading: Boolean) {
        if (!lazyLoad) {
            loadUrl()
        }
    }

    /**
     * Reading this property performs one back step in the active web view and returns true. When
     * there is no history, it finishes the activity and returns false.
     */
    override val isAutoDismiss: Boolean
        get() {
        if (!useSystemWeb) {
            if (h5Page?.webView?.canGoBack() == true) {
                h5Page?.webView?.goBack()
                return true
            }
        } else {
            if (webView?.canGoBack() == true) {
                webView?.goBack()
                return true
            }
        }
        activity?.apply { finish() }
        return false
    }

    override fun canGoBack(): Boolean {
        return if (useSystemWeb) {
            webView?.canGoBack() == true
        } else {
            h5Page?.webView?.canGoBack() == true
        }
    }

    override fun initView() {
        super.initView()
        // Pushes NetInterceptor's cookies into the web layer before any page is loaded.
        NetInterceptor.syncCookies()
    }

    override fun initData() {
        super.initData()
        binding?.tbTitle?.visibility = if (customTitle) View.VISIBLE else View.GONE
        // The property is read only for its side effect of going back or finishing.
        binding?.tbTitle?.onLeftClick {
            isAutoDismiss
        }
        binding?.tbTitle?.onRightClick { activity?.finish() }
        if (fitSystem) binding?.root?.setPaddingTop(BarUtils.getStatusBarHeight())
        // In Nebula mode without a custom title, an H5TitleBar replaces anything already in
        // flTitleContainer.
        if (useSystemWeb) initSystemWebView()
        else {
            if (!customTitle) {
                h5TitleBar = H5TitleBar(context)
                h5Page?.setH5TitleBar(h5TitleBar)
                binding?.flTitleContainer?.apply {
                    removeAllViewsInLayout()
                    addView(h5TitleBar?.contentView)
                }
            }
        }
    }

    /**
     * Sends the title to whichever bar initData made active: the toolbar when customTitle is true,
     * otherwise the H5TitleBar.
     */
    private fun setPageTitle(page: String?) {
        if (customTitle) {
            binding?.tbTitle?.setTitle(page)
        } else {
            h5TitleBar?.setTitle(page)
        }
    }

    private fun logMessage(msg: Any?) {
        Logger.logInfo("WebFragment", msg.toString())
    }

    /**
     * Builds the system WebView, wires its callbacks to an activity implementing
     * WebService.WebListener (if any), and places it in container. Until this runs, webView is
     * null and loadUrl does nothing in system-web mode.
     */
    private fun initSystemWebView() {
        webView = WebView(requireContext())
        webView?.apply {
            settings.domStorageEnabled = true
            settings.javaScriptEnabled = true
            settings.savePassword = false
            // Compatibility mode lets an HTTPS page load some insecure subresources, such as
            // images, instead of blocking all of them.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    (activity as? WebService.WebListener)?.onProgressChanged(this@WebNoTrackFragment, newProgress)
                }
                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    logMessage("onReceivedTitle($title)")
                    setPageTitle(title)
                    (activity as? WebService.WebListener)?.onTitleReceived(this@WebNoTrackFragment, title)
                }
            }
            webViewClient = object : WebViewClient() {
                // This fires for every resource, not only page navigations, so onUrlChanged also
                // receives subresource URLs.
                override fun onLoadResource(view: WebView?, url: String?) {
                    super.onLoadResource(view, url)
                    (activity as? WebService.WebListener)?.onUrlChanged(this@WebNoTrackFragment, url)
                }
            }
            // Enable remote debugging of web contents in debuggable builds; failures are ignored
            if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                try {
                    Class.forName("android.webkit.WebView")
                        .getMethod("setWebContentsDebuggingEnabled", Boolean::class.javaPrimitiveType)
                        .apply { isAccessible = true }
                        .invoke(null, true)
                } catch (e: Exception) {
                }
            }
        }
        // The container is emptied first so repeated setup leaves a single web view.
        binding?.container?.apply {
            removeAllViewsInLayout()
            addView(webView)
        }
    }

    /**
     * For Nebula, the page is created asynchronously; initH5 runs only after the callback has
     * stored it.
     */
    private fun loadUrl() {
        if (useSystemWeb) webView?.loadUrl(url)
        else MPNebula.getH5ViewAsync(activity, bundleOf("url" to url)) { h5Page ->
            this.h5Page = h5Page
            initH5()
        }
    }

    private fun initH5() {
        h5Page?.also { page ->
            binding?.container?.apply {
                removeAllViewsInLayout()
                addView(page.contentView)
            }
            // These settings are applied to the Nebula page's own WebView after it is attached to
            // container.
            page.webView.settings.domStorageEnabled = true
            page.webView.settings.javaScriptEnabled = true
            page.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            // Wrapping H5WebChromeClient keeps its default handling via super, while also
            // forwarding titles to setPageTitle.
            page.webView.webChromeClient = object : H5WebChromeClient(page as? H5PageImpl) {
                override fun onReceivedTitle(webView: APWebView?, page: String?) {
                    super.onReceivedTitle(webView, page)
                    setPageTitle(page)
                }
            }
        }
    }

    /**
     * Clears all cookies in CookieManager, then writes each NetInterceptor cookie as "key=value"
     * for every host in trustedHosts. flush persists the result to storage.
     */
    private fun syncCookies(url: String? = null) {
        val handler = CookieManager.getInstance()
        handler.setAcceptCookie(true)
        handler.removeSessionCookie()
        handler.removeAllCookie()

        val cookies = NetInterceptor.getCookies()
        trustedHosts.forEach { host ->
            cookies.forEach { cookie -> handler.setCookie(host, "${cookie.key}=${cookie.value}") }
        }

        handler.flush()
    }

    /**
     * The Nebula history is converted by MpaasUtil.mapBackForwardList, so callers get a
     * WebBackForwardList in either mode.
     */
    override fun getBackForwardList(): WebBackForwardList? {
        return if (useSystemWeb) webView?.copyBackForwardList()
        else MpaasUtil.mapBackForwardList(h5Page?.webView?.copyBackForwardList())
    }
}
