/*
 * Hosts the guide screen at the router path /guide/ and attaches a lazily built GuideAdapter to
 * the view pager once the base class has set up the views.
 */
package com.selbelia.hrplus.splash.ui

import androidx.viewpager2.widget.ViewPager2
import com.sankuai.waimai.router.annotation.RouterUri
import com.selbelia.hrplus.common.base.ext.BActivity
import com.selbelia.hrplus.splash.databinding.GuideActivityBinding
import com.selbelia.hrplus.splash.ui.adapter.GuideAdapter

@RouterUri(path = ["/guide/"])
class GuideActivity : BActivity<GuideActivityBinding>() {

    /**
     * Built on first access in initViews, with this activity passed to the adapter.
     */
    val mPagerAdapter by lazy {
        GuideAdapter(this)
    }


    override fun initViews() {
        super.initViews()
        binding?.viewpager?.adapter = mPagerAdapter

        binding?.viewpager?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
        })
    }
}
