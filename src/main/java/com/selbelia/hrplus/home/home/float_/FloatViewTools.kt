/*
 * Builds and manages a floating window that links to the find-fault H5 page. showFloatView builds
 * the window through FloatWindow with a bottom-end layout. It wires the window's hide filter to
 * shouldHideFloatView and its item clicks to onFloatClick, then records the window in
 * floatingViews. On a click, onFloatClick either hides the window for the close button, or reports
 * a biz_click event and routes to the page with a PageInfo under "page_info". shouldHideFloatView
 * later reads that same extra, so the window stays hidden on the page it opened.
 */
package com.selbelia.hrplus.home.home.float_

import android.app.Activity
import android.app.Application
import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.SizeUtils
import com.selbelia.hrplus.home.R
import com.selbelia.hrplus.net.NetUtils
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.statistic.StatisticUtil
import com.selbelia.hrplus.statistic.bean.PageInfo
import com.selbelia.hrplus.utils.ext.wrapContent
import com.selbelia.space.easywork.module.homePage.widget.floatingview.FloatWindow
import com.selbelia.space.easywork.module.homePage.widget.floatingview.IFloatingView

object FloatViewTools {
    private val floatingViews = arrayListOf<IFloatingView>()

    fun shouldHideFloatView(activity: Activity): Boolean {
        // Login screens are matched by simple class name only, so an activity with either of these
        // names hides the window whatever its package.
        if (activity.javaClass.simpleName == "LoginActivity") return true
        if (activity.javaClass.simpleName == "GenLoginAuthActivity") return true
        if (activity.javaClass.name == "com.alipay.mobile.nebulacore.ui.H5Activity") {
            val page = activity.intent.getParcelableExtra<PageInfo>("page_info")
            return (activity.intent.getStringExtra("from") == "home_todo") || (page?.id == "app-find-fault")
        }
        return false
    }
    fun checkFloatViews(application: Application) {
        if (floatingViews.isEmpty()) {
        }
    }

    fun onFloatClick(view: IFloatingView, id: Int) {
        // The close button only hides the window: no event is reported and nothing is routed.
        if (id == R.id.iv_close) {
            view.hide()
            return
        }
        val page = PageInfo(
            id = "app-find-fault",
            name = "找茬",
            url = "${NetUtils.baseH5Url}/moon/find-fault"
        )
        StatisticUtil.reportEventWithParams(
            "biz_click", mapOf(
                "biz_id" to page.id,
                "biz_name" to page.name,
                "biz_url" to page.url,
                "biz_tag" to "",
                "biz_category" to ""
            )
        )
        RouterUtils.go(
            path = "${NetUtils.baseH5Url}/moon/find-fault",
            bundle = bundleOf(
                "page_info" to page
            )
        )
    }

    private fun showFloatView(application: Application) {
        val views = floatingViews
        val view = FloatWindow.with(application)
            .setLayoutId(R.layout.home_float_suggest)
            .setLayoutParams(FrameLayout.LayoutParams(wrapContent, wrapContent).also {
                it.gravity = Gravity.BOTTOM or Gravity.END
                // The top margin keeps its current value, the end margin is 13 pixels and the
                // bottom margin is 300dp converted to pixels.
                it.setMargins(0, it.topMargin, 13, SizeUtils.dp2px(300f))
            })
            .setHideFilter {
                shouldHideFloatView(it)
            }
            .build()
        view.show()
        view.setOnItemClickListener {
            onFloatClick(view, it)
        }
        views.add(view)
    }
}
