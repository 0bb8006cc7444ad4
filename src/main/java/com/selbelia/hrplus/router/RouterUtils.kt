/*
 * Central navigation helper that keeps per-host URI handlers, looks up Koin fragments by path
 * name, and starts router requests. goAny routes in-app and web schemes through go. Other schemes
 * go to the system as a browsable view intent, after checking that the app a known scheme needs is
 * installed. openInContainer turns a fragment path into a container route.
 */
package com.selbelia.hrplus.router

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.Utils
import com.sankuai.waimai.router.Router
import com.sankuai.waimai.router.common.DefaultUriRequest
import com.sankuai.waimai.router.core.OnCompleteListener
import com.sankuai.waimai.router.core.UriRequest
import com.selbelia.hrplus.common.base.UriProxyActivity
import com.selbelia.hrplus.domain.service.SLog
import com.selbelia.hrplus.utils.ToastUtil
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.resource.R
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named

object RouterUtils {
    /**
     * Keyed by URI host and checked by the web URI handlers before they forward; registering the
     * same host again replaces the earlier handler.
     */
    val hostHandlers = HashMap<String, (uri: Uri) -> Unit>()

    /**
     * Maps a URI scheme to the package that must be installed and the toast text shown when it is
     * missing; the texts are resolved once, when this object is first used.
     */
    private val schemeApps = mapOf(
        "weixin" to ("com.tencent.mm" to R.string.please_install_wx.resToString()),
        "lark" to ("com.ss.android.lark.ka31" to R.string.please_install_lark.resToString())
    )

    fun registerHostHandler(host: String, handler: (uri: Uri) -> Unit){
        hostHandlers[host] = handler
    }

    fun createFragment(path: String, bundle: Bundle? = null): Fragment {
        // A path with no Koin definition yields a bare Fragment without arguments.
        val fragment = GlobalContext.get().getOrNull<Fragment>(named(path))
        fragment?.arguments = bundle
        return fragment ?: Fragment()
    }

    fun go(path: String?, activity: Activity? = null, requestCode: Int? = null, bundle: Bundle? = null, map: Map<String, Any>? = null, callback: ((Boolean) -> Unit)? = null) {
        SLog.i("RouterUtils","go: $path")
        if (path.isNullOrEmpty()) return
        // Turns router completion into a Boolean for callback; with no callback, both outcomes do
        // nothing.
        val listener = object : OnCompleteListener {
            override fun onSuccess(request: UriRequest) {
                callback?.invoke(true)
            }
            override fun onError(request: UriRequest, resultCode: Int) = callback?.invoke(false) ?: Unit
        }
        val path = UriProxyActivity.normalizePath(path)
        // The request is started for a result only when both an Activity and a request code are
        // given; otherwise the top activity, or else the application context, starts it.
        if (activity != null && requestCode != null) {
            Router.startUri(
                DefaultUriRequest(activity, path).activityRequestCode(requestCode).putExtras(bundle).putFields(map)
                    .onComplete(listener)
            )
        } else {
            val context = ActivityUtils.getTopActivity() ?: Utils.getApp()
            val request = DefaultUriRequest(context, path).putExtras(bundle).putFields(map)
            // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                request.putField("com.sankuai.waimai.router.activity.flags" ,Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            Router.startUri(request.onComplete(listener))
        }
    }

    fun goAny(path: String?){
        SLog.i("RouterUtils","goAny: $path")
        if (path == null) return
        if (path.startsWith("http") ||
            path.startsWith("isany") ||
            path.startsWith("hrplus") ||
         path.startsWith("miniprogram")) {
            go(path)
        } else {
            try {
                val scheme = Uri.parse(path)
                // A known scheme whose app is missing shows a toast and ends the call here;
                // unknown schemes skip this check.
                schemeApps.forEach {
                    if (it.key == scheme.scheme) {
                        if (!AppUtils.isAppInstalled(it.value.first)) {
                            ToastUtil.showToastWithOffset(it.value.second)
                            return
                        }
                    }
                }

                // If URL-decoding throws, the original string is used unchanged.
                var  path = kotlin.runCatching {
                    EncodeUtils.urlDecode(path)
                }.getOrDefault(path)
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(path))
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                // With the component cleared, the system chooses which app receives the link.
                intent.component = null
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                Utils.getApp().startActivity(intent)
            } catch (e: Exception) {
            }
        }
    }

    fun openInContainer(path: String, bundle: Bundle = Bundle()){
        // The fragment path travels under inner_fragment_path in the same bundle as the caller's
        // arguments.
        bundle.putString("inner_fragment_path", path)
        go("/common/container", bundle = bundle)
    }
}
