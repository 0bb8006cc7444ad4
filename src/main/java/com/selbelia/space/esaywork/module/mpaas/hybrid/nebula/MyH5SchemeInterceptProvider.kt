/*
 * Handles URLs with non-web schemes opened inside the H5 container by turning them into external
 * Android intents. registerProvider must be called to install an instance as the container's
 * scheme intercept provider. handlerOnScheme returns true when it has dealt with the URL, either
 * with a toast or an external launch, and false to leave the URL to the container.
 */
package com.selbelia.space.esaywork.module.mpaas.hybrid.nebula

import android.content.Intent
import android.text.TextUtils
import com.alipay.mobile.h5container.api.H5Page
import com.alipay.mobile.nebula.provider.H5SchemeInterceptProvider
import com.alipay.mobile.nebula.util.H5Log
import com.alipay.mobile.nebula.util.H5UrlHelper
import com.alipay.mobile.nebula.util.H5Utils
import com.blankj.utilcode.util.AppUtils
import com.selbelia.hrplus.utils.ToastUtil
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.resource.R
import java.net.URISyntaxException

class MyH5SchemeInterceptProvider : H5SchemeInterceptProvider {
    companion object {

        fun registerProvider() {
            H5Utils.setProvider(
                H5SchemeInterceptProvider::class.java.name,
                MyH5SchemeInterceptProvider()
            )
        }
    }

    override fun handlerOnScheme(url: String?, page: H5Page?): Boolean {
        if (url == null) return false
        if (page == null) return false

        val uri = H5UrlHelper.parseUrl(url)
        val scheme = uri.scheme

        // A weixin URL with package com.tencent.mm not installed shows a toast and counts as
        // handled, so no launch is tried.
        if ("weixin" == scheme && !AppUtils.isAppInstalled("com.tencent.mm")) {
            ToastUtil.showToastWithOffset(resToString(R.string.please_install_wx))
            return true
        }

        // An empty scheme or a javascript URL falls through to false. Any other scheme, for
        // example tel:123 with scheme tel, goes on to a launch.
        if (!TextUtils.isEmpty(scheme) && "javascript" != scheme) {
            val intent: Intent = try {
                // Intent.URI_INTENT_SCHEME parses intent: URIs with their extras.
                Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            } catch (e: URISyntaxException) {
                H5Log.w(
                    "MyH5UrlInterceptPlugin",
                    "bad uri $uri: " + e.message
                )
                // A URL that cannot be parsed as an intent is left to the container.
                return false
            }

            // Adding BROWSABLE and clearing the component and selector means the intent resolves
            // only by its action and data to activities that accept browsable links, never to an
            // explicit component named in the URI.
            intent.addCategory("android.intent.category.BROWSABLE")
            intent.component = null
            intent.selector = null
            return try {
                H5Utils.startExtActivity(intent)
                H5Log.d(
                    "MyH5UrlInterceptPlugin",
                    "start ext app: $scheme"
                )
                true
            } catch (e: Exception) {
                H5Log.e(
                    "MyH5UrlInterceptPlugin",
                    "exception detail",
                    e
                )
                // Any exception from the launch is logged and reported as not handled.
                false
            }
        }

        return false
    }
}
