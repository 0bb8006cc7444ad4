/*
 * Drives H5 pages without a JavaScript engine. PageScript posts calls through the bridge object
 * registered as __nebulaNativeBridge and parses each answer out of the last script the WebView
 * evaluated. tapApp opens a workbench app, pageScript finds a screen's bridged WebView, and pageAt
 * fetches a URL with the WebView's cookies. post and answer can be used apart, so a call that
 * opens another screen can have that screen run before its answer is awaited.
 */
package com.selbelia.hrplus.web

import android.view.View
import android.webkit.WebView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.home.databinding.HomepageFragmentHomePageBinding
import com.selbelia.hrplus.home.firstTab
import com.selbelia.hrplus.home.home.ui.MainActivity
import com.selbelia.hrplus.home.textViews
import com.selbelia.hrplus.home.texts
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * A page's script in [web]: Robolectric's WebView runs no JavaScript, so the calls go to the bridge
 * object the WebView was given, as window.AlipayJSBridge.call does (postMessage(name, params, id)),
 * and the answers are read from the script the app evaluates in the page.
 */
class PageScript(val web: WebView) {
    private val bridge = shadowOf(web).getJavascriptInterface("__nebulaNativeBridge")

    /** Calls JS API [name]; the id of its callback. */
    fun post(name: String, params: String = "{}"): String {
        // seq lives in the companion object, so ids keep counting across all PageScript instances:
        // cb1, cb2 and so on.
        val id = "cb${++seq}"
        // getJavascriptInterface gives the bridge untyped, so its three-string postMessage is
        // looked up and called by reflection.
        bridge.javaClass.getMethod("postMessage", String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(bridge, name, params, id)
        return id
    }

    /** The answer to the call [id], once the app has sent it to the page. */
    fun answer(id: String): JSONObject {
        val head = "_invokeCallback(\"$id\","
        // Only the last evaluated script is searched. The answer must therefore be read before the
        // app evaluates anything else in the page.
        assertTrue("no answer to $id", AppDriver.until { shadowOf(web).lastEvaluatedJavascript?.contains(head) == true })
        val script = shadowOf(web).lastEvaluatedJavascript!!
        // Takes what follows the id and comma, minus the final character. For example,
        // _invokeCallback("cb1",{"data":"ok"}) yields {"data":"ok"}.
        return JSON.parseObject(script.substring(script.indexOf(head) + head.length, script.length - 1))
    }

    fun call(name: String, params: String = "{}") = answer(post(name, params))

    companion object {
        private var seq = 0
    }
}

/**
 * Taps the app [name] in the workbench's catalogue (the first tab), scrolled to its group, a second
 * after any earlier tap (the workbench ignores taps half a second apart).
 */
fun MainActivity.tapApp(name: String) {
    AppDriver.idle()
    val page = HomepageFragmentHomePageBinding.bind(firstTab().requireView())
    // Waits for the catalogue to finish refreshing and to hold items before scrolling it.
    assertTrue(AppDriver.until { page.srl.state == RefreshState.None && (page.recyclerview.adapter?.itemCount ?: 0) > 0 })
    // Scrolling to the last item makes the RecyclerView lay out the groups further down, so the
    // named app can be found.
    page.recyclerview.scrollToPosition(page.recyclerview.adapter!!.itemCount - 1)
    assertTrue(AppDriver.until { name in texts(page.recyclerview) && !page.recyclerview.isLayoutRequested })
    // The tap goes to the text's parent view, not to the text itself.
    textViews(page.recyclerview).first { it.text == name }.let { (it.parent as View).performClick() }
}

/** The script of the page that [this] screen shows, once its WebView has been given the bridge. */
fun android.app.Activity.pageScript(): PageScript {
    var web: WebView? = null
    fun find(view: View): WebView? = when (view) {
        is WebView -> view.takeIf { shadowOf(it).getJavascriptInterface("__nebulaNativeBridge") != null }
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    // Polls the whole view tree, because the WebView may be created or given the bridge after the
    // screen starts.
    assertTrue("no page", AppDriver.until { find(window.decorView)?.also { web = it } != null })
    return PageScript(web!!)
}

/** The page at [url] as the web view loads it: with the cookies that the app's cookie store holds for it. */
fun pageAt(url: String): String {
    val connection = java.net.URL(url).openConnection() as java.net.HttpURLConnection
    // Without a stored cookie nothing is added, and the page is fetched plain.
    android.webkit.CookieManager.getInstance().getCookie(url)?.let { connection.setRequestProperty("Cookie", it) }
    return connection.inputStream.bufferedReader().readText()
}
