/*
 * Robolectric tests of the Chinese-locale home screen. A launcher start with a stored token renews
 * the token and fills the workbench from the mock server. The tab bar moves the pager and animates
 * only the chosen tab's icon. Data arrives asynchronously, so the tests poll with AppDriver.until
 * before asserting.
 */
package com.selbelia.hrplus.home

import android.view.View
import android.widget.TextView
import com.alipay.mobile.nebulacore.ui.H5Activity
import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.home.databinding.HomepageFragmentHomePageBinding
import com.selbelia.hrplus.home.home.ui.MainActivity
import com.selbelia.hrplus.login.logIn
import com.selbelia.hrplus.login.token
import com.selbelia.hrplus.utils.LiveDataBus
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home screen of a domestic phone (its first tab is the workbench /home/galaxy). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class HomeTest {

    @Test
    fun aStartWithAStoredTokenRefreshesItAndTheWorkbenchShowsAppsCommonAppsAndToDosAndOpensAnApp() {
        val server = AppDriver.server()
        val first = logIn()
        AppDriver.launcher()
        val home = AppDriver.followNext().get() as MainActivity
        // logIn returns the token stored at sign-in. The launcher start replaces it, so the test
        // waits until the stored token differs.
        assertTrue(AppDriver.until { token() != first })

        val page = HomepageFragmentHomePageBinding.bind(home.firstTab().requireView())
        // The grid holds other texts too, so containsAll is used; the common-apps row must match
        // exactly, ending with its add entry.
        assertTrue(AppDriver.until { texts(page.recyclerview).containsAll(listOf("HR services", "Leave", "Salary slip", "Office", "Expenses")) })
        assertTrue(AppDriver.until { texts(page.rvRecommend) == listOf("Leave", "Expenses", "添加应用") })
        val toDoCount = page.root.findViewById<TextView>(R.id.tv_backlog_count)
        assertTrue(AppDriver.until { toDoCount.text == "3" })

        // Tapped once the refresh is over and the list is laid out with its data, as a finger would.
        assertTrue(AppDriver.until { page.srl.state == RefreshState.None && !page.rvRecommend.hasPendingAdapterUpdates() && !page.rvRecommend.isLayoutRequested })
        // The click goes to the text's parent row, not the text view itself.
        textViews(page.rvRecommend).first { it.text == "Expenses" }.let { (it.parent as View).performClick() }
        val intent = AppDriver.nextStarted()
        assertEquals(H5Activity::class.java.name, intent.component!!.className)
        // App URLs are relative to the mock server; for Expenses it is server url +
        // h5/expense/index.html.
        assertEquals(server.url() + "h5/expense/index.html", intent.getStringExtra("url"))
    }

    @Test
    fun theTabBarSwitchesPagesAndPlaysTheSelectedTabsIcon() {
        AppDriver.server()
        // windowShown is needed because the Lottie tab icons do not play while the window counts
        // as hidden.
        val home = openHome().apply { windowShown() }
        val b = home.getBinding()!!
        val tabs = listOf(b.rlTab1, b.rlTab2, b.rlTab3, b.rlTab4, b.rlContact, b.rlTab5)
        val icons = listOf(b.lavTab1, b.lavTab2, b.lavTab3, b.lavTab4, b.lavContact, b.lavTab5)

        // Indices 2, 5 and 0 cover a middle tab, the last tab and the return to the first. After
        // each click, the pager page, the selected flag and the animating icon must all be that
        // index alone.
        for (index in listOf(2, 5, 0)) {
            tabs[index].performClick()
            assertEquals(index, b.viewpager.currentItem)
            assertEquals(listOf(index), tabs.indices.filter { tabs[it].isSelected })
            assertTrue(AppDriver.until { icons.indices.filter { icons[it].isAnimating } == listOf(index) })
        }
        // Other screens pick a tab through the bus (settings after a new sign-in picks 0).
        LiveDataBus.get().with("main_select_index").postValue(4)
        assertTrue(AppDriver.until { b.viewpager.currentItem == 4 && tabs[4].isSelected })
    }
}
