/*
 * Hosts a WebFragment for the "webCustom" route: it sets the fragment's arguments from whichever
 * source holds the caller's data, then places the fragment in R.id.container. If the intent has no
 * extras, or only the router's "from" marker, the URI's query parameters become the arguments.
 * Otherwise the intent extras are passed through unchanged.
 */
package com.selbelia.hrplus.web.ui

import androidx.core.os.bundleOf
import com.sankuai.waimai.router.annotation.RouterUri
import com.selbelia.hrplus.common.base.BaseActivity
import com.selbelia.hrplus.utils.ext.ifTrueElse
import com.selbelia.hrplus.web.R
import com.selbelia.hrplus.web.databinding.WebActivityBinding

/**
 * Usage: 支持外部web 地址跳转功能的 Activity
 */
@RouterUri(path = ["webCustom"])
class WebActivity : BaseActivity<WebActivityBinding>() {

    private val webFragment by lazy { WebFragment() }

    override fun initListeners() {
        // Example: "…/webCustom?url=x&title=t" with no other extras gives bundleOf("url" to "x",
        // "title" to "t"). If the intent has no data URI, the arguments are null.
        webFragment.arguments = (intent.extras == null || (intent.extras?.size() == 1 && intent.hasExtra("com.sankuai.waimai.router.from"))).ifTrueElse(intent.data?.let { uri ->
            bundleOf(*uri.queryParameterNames.map { it to uri.getQueryParameter(it) }.toTypedArray())
        }, intent.extras)
        // replace is used rather than add, so only one fragment stays in the container.
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, webFragment)
                .commit()
    }
}
