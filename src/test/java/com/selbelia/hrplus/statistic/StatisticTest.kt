/*
 * Checks that tapping an app on the workbench is reported to the server's own analytics as a
 * click, and that the page it opens reports a visit. The test taps Expenses in the recommended
 * list, launches the web activity the tap asked for, and polls the server's recorded clicks for
 * both event codes. text reads a JSON field as a string, or null when the field is absent or JSON
 * null, so a missing field fails a comparison instead of throwing.
 */
package com.selbelia.hrplus.statistic

import android.view.View
import com.alipay.mobile.nebulacore.ui.H5Activity
import com.google.gson.JsonObject
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.home.databinding.HomepageFragmentHomePageBinding
import com.selbelia.hrplus.home.firstTab
import com.selbelia.hrplus.home.openHome
import com.selbelia.hrplus.home.textViews
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's own analytics (galaxy/mobile/app/click) from the workbench. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class StatisticTest {

    private fun JsonObject.text(name: String) = get(name)?.takeUnless { it.isJsonNull }?.asString

    @Test
    fun aTapOnAnAppIsKeptAsAClickOfTheUserAndItsPageAsAVisit() {
        val server = AppDriver.server()
        val home = openHome()
        val page = HomepageFragmentHomePageBinding.bind(home.firstTab().requireView())
        // Also waits until no layout is pending, so that the view found next is the one placed on
        // screen and takes the click.
        assertTrue(AppDriver.until { page.srl.state == RefreshState.None && textViews(page.rvRecommend).any { it.text == "Expenses" } && !page.rvRecommend.isLayoutRequested })
        textViews(page.rvRecommend).first { it.text == "Expenses" }.let { (it.parent as View).performClick() }
        val app = AppDriver.nextStarted()
        assertEquals(H5Activity::class.java.name, app.component!!.className)
        // The recorded intent is launched so that the page actually runs, which is what the
        // biz_duration event needs.
        AppDriver.launch(app)

        // Filters by biz_name as well as event code, so records from other apps are not matched.
        fun kept(event: String) = server.statistic.clicks().firstOrNull { it.text("event_code") == event && it.text("biz_name") == "Expenses" }
        assertTrue(AppDriver.until { kept("biz_click") != null && kept("biz_duration") != null })
        val click = kept("biz_click")!!
        assertEquals("10001", click.text("caller"))
        assertEquals("10001", click.text("user_id"))
        assertEquals(server.url() + "h5/expense/index.html", click.text("biz_url"))
        assertEquals("0", click.text("biz_source"))
        // The page's visit starts when it shows.
        assertTrue(kept("biz_duration")!!.text("biz_start_time")!!.toLong() > 0)
    }
}
