/*
 * Opens the attendance app from the workbench grid and checks that each tab's web fragment loads
 * its H5 page from the replacement server. It also checks that the add button's leave entry starts
 * an H5Activity on the leave application URL. Loaded URLs are read from Robolectric's shadow of
 * the WebView found inside the fragment's view.
 */
package com.selbelia.hrplus.map

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.alipay.mobile.nebulacore.ui.H5Activity
import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.home.databinding.HomepageFragmentHomePageBinding
import com.selbelia.hrplus.home.firstTab
import com.selbelia.hrplus.home.openHome
import com.selbelia.hrplus.home.textViews
import com.selbelia.hrplus.home.texts
import com.selbelia.hrplus.map.checkin.ui.AttendanceActivity
import com.selbelia.hrplus.web.ui.WebFragment
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The attendance centre (/map/attendance), opened from its app on the workbench. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class AttendanceTest {

    /**
     * Depth-first search of the view tree; returns the first WebView met, or null when there is
     * none.
     */
    private fun webViewOf(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewOf(view.getChildAt(it)) }
        else -> null
    }

    /** The page the web fragment of [tab] shows. */
    private fun AttendanceActivity.pageOf(tab: Int): String? =
        (supportFragmentManager.findFragmentByTag("f$tab") as? WebFragment)?.view?.let(::webViewOf)
            ?.let { shadowOf(it).lastLoadedUrl }

    @Test
    fun itsTabsShowTheirPagesInTheWebFragmentAndTheAddButtonOpensAnApplication() {
        val server = AppDriver.server()
        val page = HomepageFragmentHomePageBinding.bind(openHome().firstTab().requireView())
        // Waits for the workbench refresh to end and for the Attendance entry to be listed.
        assertTrue(AppDriver.until { page.srl.state == RefreshState.None && texts(page.recyclerview).contains("Attendance") })
        // The click goes to the label's parent view, the grid item.
        textViews(page.recyclerview).first { it.text == "Attendance" }.let { (it.parent as View).performClick() }
        val attendance = AppDriver.followNext().get() as AttendanceActivity
        val b = attendance.getBinding()!!

        // pageOf stays null until the page's fragment, its view and a loaded URL all exist, so it
        // is polled.
        assertTrue(AppDriver.until { attendance.pageOf(0) == server.url() + "h5/moon/attendance/apply-my" })
        assertTrue(b.rlTab1.isSelected)
        b.rlTab2.performClick()
        // The page switch is checked at once; the page load is polled below.
        assertEquals(1, b.viewpager.currentItem)
        assertTrue(AppDriver.until { attendance.pageOf(1) == server.url() + "h5/moon/attendance/overview" })

        b.ivAdd.performClick()
        assertEquals(View.VISIBLE, b.flDialog.visibility)
        b.tvQingjia.performClick()
        val intent = AppDriver.nextStarted()
        assertEquals(H5Activity::class.java.name, intent.component!!.className)
        assertEquals(server.url() + "h5/moon/leave/apply", intent.getStringExtra("url"))
    }
}
