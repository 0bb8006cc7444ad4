/*
 * Runs the common-apps editor in Chinese on a screen 800dp tall, so all four groups are laid out
 * at once. openApps opens it from the workbench and records the workbench binding in page. Tests
 * toggle apps by tapping their badges and save with tv_edit. They then check the server's list and
 * the workbench, or, when seven apps are already common, the refusal toast.
 */
package com.selbelia.hrplus.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.home.databinding.HomeItemAppGalleryBinding
import com.selbelia.hrplus.home.databinding.HomeItemAppsBinding
import com.selbelia.hrplus.home.databinding.HomepageFragmentHomePageBinding
import com.selbelia.hrplus.home.home.repository.AppsRepository
import com.selbelia.hrplus.home.home.ui.AppsActivity
import com.selbelia.hrplus.login.toastShown
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Managing the common apps from the workbench's "添加应用" item (/home/apps), on a screen tall enough for all groups. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-h800dp")
class AppsTest {
    /**
     * openApps sets this, and the tests read it after the editor closes to check the workbench.
     */
    private lateinit var page: HomepageFragmentHomePageBinding

    /** The home screen from the launcher, then the workbench's add-app item, tapped once the list has settled. */
    private fun openApps(): AppsActivity {
        val home = openHome()
        page = HomepageFragmentHomePageBinding.bind(home.firstTab().requireView())
        assertTrue(AppDriver.until { texts(page.rvRecommend) == listOf("Leave", "Expenses", "添加应用") })
        // The tap waits for the refresh to be idle and the list to be fully laid out, so it does
        // not land on a row about to be rebound.
        assertTrue(AppDriver.until { page.srl.state == RefreshState.None && !page.rvRecommend.hasPendingAdapterUpdates() && !page.rvRecommend.isLayoutRequested })
        // The click goes to the text's parent, the item view that handles taps.
        textViews(page.rvRecommend).first { it.text == "添加应用" }.let { (it.parent as View).performClick() }
        val apps = AppDriver.followNext().get() as AppsActivity
        assertTrue(AppDriver.until { groups(apps).keys == setOf("Recommended", "HR services", "Office", "More services") })
        return apps
    }

    /** Each shown group's name with the app tiles of its grid. */
    private fun groups(apps: AppsActivity) = (apps.findViewById<RecyclerView>(R.id.rv)).let { rv ->
        (0 until rv.childCount).map { HomeItemAppsBinding.bind(rv.getChildAt(it)) }.associate { row ->
            val grid = row.aglApps.getChildAt(0) as RecyclerView
            row.tvTitle.text.toString() to (0 until grid.childCount).map { HomeItemAppGalleryBinding.bind(grid.getChildAt(it)) }
        }
    }

    /** Taps the add / remove badge of [app] in [group]. */
    private fun tap(apps: AppsActivity, group: String, app: String) {
        // getValue throws if the group isn't shown, and first throws if the app isn't in it.
        groups(apps).getValue(group).first { it.tvTitle.text == app }.slIcon.performClick()
        AppDriver.idle()
    }

    private fun names(apps: AppsActivity, group: String) = groups(apps).getValue(group).map { it.tvTitle.text.toString() }

    @Test
    fun anAddedAndARemovedAppAreSavedOnTheServerAndTheWorkbenchShowsTheNewSet() {
        AppDriver.server()
        val apps = openApps()
        assertEquals(listOf("Leave", "Expenses"), names(apps, "Recommended"))

        tap(apps, "Recommended", "Leave")
        tap(apps, "Office", "Training")
        // Leave is removed and Training is appended at the end of the common apps.
        assertEquals(listOf("Expenses", "Training"), names(apps, "Recommended"))
        // Tapping tv_edit saves the set and closes the editor.
        apps.findViewById<View>(R.id.tv_edit).performClick()

        assertTrue(AppDriver.until { apps.isFinishing })
        // The server's list holds the codes of the two apps, in the new order.
        assertEquals(listOf("expense", "training"), runBlocking { AppsRepository.getInstance().fetchCommApps() }.map { it.code })
        assertTrue(AppDriver.until { texts(page.rvRecommend) == listOf("Expenses", "Training", "添加应用") })
    }

    @Test
    fun theCommonAppsHoldAtMostSevenAndAFurtherAddIsRefusedWithATip() {
        AppDriver.server()
        val apps = openApps()
        // Five added to the two existing apps make seven.
        for ((group, app) in listOf("HR services" to "Attendance", "Office" to "Training", "Office" to "Meetings", "Office" to "Cars", "Office" to "Visitors")) {
            tap(apps, group, app)
        }
        val seven = listOf("Leave", "Expenses", "Attendance", "Training", "Meetings", "Cars", "Visitors")
        assertEquals(seven, names(apps, "Recommended"))

        // An app still showing its add badge (the salary slip) is refused.
        val salary = groups(apps).getValue("HR services").single { it.tvTitle.text.startsWith("Salary slip".take(10)) }
        // The visible ivEdit is the add badge, which shows the app is not yet common.
        assertEquals(View.VISIBLE, salary.ivEdit.visibility)
        salary.slIcon.performClick()
        // The refused add changes nothing, and a toast explains why.
        assertTrue(toastShown("Common apps are full"))
        assertEquals(seven, names(apps, "Recommended"))
    }
}
