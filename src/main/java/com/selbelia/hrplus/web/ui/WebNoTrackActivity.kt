/*
 * Uses the same argument selection and fragment placement as WebActivity, but serves the
 * "/web/ori" route. It extends BActivity, shows a WebNoTrackFragment, and runs the setup in
 * initData.
 */
package com.selbelia.hrplus.web.ui

import androidx.core.os.bundleOf
import com.sankuai.waimai.router.annotation.RouterUri
import com.selbelia.hrplus.common.base.ext.BActivity
import com.selbelia.hrplus.utils.ext.ifTrueElse
import com.selbelia.hrplus.web.R
import com.selbelia.hrplus.web.databinding.WebActivityBinding

/**
 * Usage: 支持外部web 地址跳转功能的 Activity - 不需要上报跟踪点
 */
@RouterUri(path = ["/web/ori"])
class WebNoTrackActivity : BActivity<WebActivityBinding>() {

    /**
     * lazy creates the fragment once per activity instance, on its first use in initData.
     */
    private val webFragment by lazy { WebNoTrackFragment() }

    override fun initData() {
        // A single "com.sankuai.waimai.router.from" extra counts as having no extras, so "?url=x"
        // becomes a bundle holding "url" = "x". If a parameter name repeats, Uri.getQueryParameter
        // keeps only the first value.
        webFragment.arguments = (intent.extras == null || (intent.extras?.size() == 1 && intent.hasExtra("com.sankuai.waimai.router.from"))).ifTrueElse(intent.data?.let { uri ->
            bundleOf(*uri.queryParameterNames.map { it to uri.getQueryParameter(it) }.toTypedArray())
        }, intent.extras)
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, webFragment)
            .commit()
    }
}
