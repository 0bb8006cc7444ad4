/*
 * Robolectric tests of floating H5 apps. A page floated from its title-bar menu becomes a row of
 * the local database, the floating ball on later pages counts those rows, and the floating panel
 * lists them and removes them. Each test first starts the mock server, logs in and reaches the
 * home screen, then opens apps through the router with their page info. rows() reads the table
 * directly, so the assertions check stored state and not only the UI.
 */
package com.selbelia.hrplus.home

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.alipay.mobile.nebulacore.ui.H5Activity
import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.common.widget.HintDialogV2
import com.selbelia.hrplus.db.AppDb
import com.selbelia.hrplus.db.entity.FloatApp
import com.selbelia.hrplus.home.home.bean.AppBean
import com.selbelia.hrplus.home.home.ui.FloatAppActivity
import com.selbelia.hrplus.home.home.ui.MainActivity
import com.selbelia.hrplus.login.logIn
import com.selbelia.hrplus.net.NetUtils
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.space.esaywork.module.mpaas.dialog.NavMenuDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import com.selbelia.hrplus.common.R as CommonR

@RunWith(RobolectricTestRunner::class)
class FloatAppTest {
    /**
     * Reads every stored floating app, blocking the test thread on the DAO call; the row order is
     * whatever getAll returns.
     */
    private fun rows() = runBlocking { AppDb.getInstance().floatAppDao().getAll() }

    /** Logged in (then [saved] runs), the launcher start reaches the home route /home/main. */
    private fun startLoggedIn(saved: () -> Unit = {}) {
        // The mock server must run before logIn, which talks to it. saved() runs after sign-in and
        // before the launcher start, so any rows it writes exist before the app starts again.
        AppDriver.server()
        logIn()
        saved()
        AppDriver.launcher()
        assertTrue(AppDriver.followNext().get() is MainActivity)
    }

    /** Opens an H5 app as the workbench does (its entry URL routed with its page_info). */
    private fun openH5App(id: String, name: String): H5Activity {
        // The entry URL hangs off the H5 base: id app-leave gives baseH5Url + /apps/app-leave.
        val url = "${NetUtils.baseH5Url}/apps/$id"
        val app = AppBean(clientId = id, name = name, entryUrl = url, appType = "h5App")
        RouterUtils.go(url, bundle = bundleOf("page_info" to app.toAppInfo()))
        return AppDriver.followNext().get() as H5Activity
    }

    /** The H5 title bar's menu, then its float entry. */
    private fun H5Activity.tapFloatInMenu() {
        val found = ArrayList<View>()
        // The menu button is found by its content description, not its text. Its parent is the
        // view that is clicked, and single() fails the test if none or several match.
        h5Page.h5TitleBar.contentView.findViewsWithText(found, "Menu", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        (found.single().parent as View).performClick()
        AppDriver.idle()
        // idle() lets the click show its dialog, so getLatestDialog returns the menu.
        val menu = ShadowDialog.getLatestDialog() as NavMenuDialog
        // The entry is tapped once the lookup of whether the page floats has labelled it.
        assertTrue(AppDriver.until { menu.getBinding().tvFloat.text.isNotEmpty() })
        menu.getBinding().vFloatApp.performClick()
    }

    @Test
    fun anH5PageFloatedFromItsMenuIsListedAndRemovedFromTheFloatingApps() {
        startLoggedIn()
        val page = openH5App("app-leave", "Leave")
        page.tapFloatInMenu()
        // Floating the page closes it; only then is the row checked against the AppBean's id and
        // title and the URL the page loaded.
        assertTrue(AppDriver.until { page.isFinishing })
        assertEquals(listOf("app-leave" to "Leave"), rows().map { it.clientId to it.title })
        assertEquals(page.h5Page.url, rows().single().url)

        // The floating ball (the number of floating apps) shows over the next screen.
        val ball = openH5App("app-news", "News").findViewById<TextView>(R.id.tv_floatapp_num)
        assertEquals("1", ball.text.toString())
        // Two levels above the count is the ball's clickable container. It is kept so the test can
        // later check that it was detached.
        val float = ball.parent.parent as View
        float.performClick()
        val panel = AppDriver.followNext().get() as FloatAppActivity
        val list = panel.findViewById<RecyclerView>(R.id.rv)
        // The panel fills its list asynchronously, so the test waits for one item before reading
        // the holder at position 0.
        assertTrue(AppDriver.until { list.adapter!!.itemCount == 1 })
        val item = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Leave", item.findViewById<TextView>(R.id.tv_name).text.toString())

        // Closing the only item empties the table and closes the panel. It also removes the ball
        // from the News page, seen as its container losing its parent.
        item.findViewById<View>(R.id.iv_close).performClick()
        assertTrue(AppDriver.until { panel.isFinishing })
        assertEquals(0, rows().size)
        assertTrue(AppDriver.until { float.parent == null })
    }

    @Test
    fun nineAppsFloatedInAnEarlierRunFillTheFloatingWindowAndAFloatedPageOffersRemovalInstead() {
        // Nine apps floated in an earlier run.
        startLoggedIn { runBlocking { AppDb.getInstance().floatAppDao().insert(*(1..9).map { FloatApp("app-$it", "App $it", "${NetUtils.baseH5Url}/apps/app-$it", null) }.toTypedArray()) } }
        val page = openH5App("app-leave", "Leave")
        // The safe call covers the count view not existing yet; the test waits until it reads 9.
        assertTrue(AppDriver.until { page.findViewById<TextView>(R.id.tv_floatapp_num)?.text.toString() == "9" })

        page.tapFloatInMenu()
        // With nine rows stored, the float entry shows a hint dialog instead of floating a tenth.
        // The page stays open and the table keeps nine rows.
        assertTrue(AppDriver.until { ShadowDialog.getLatestDialog() is HintDialogV2 })
        val full = ShadowDialog.getLatestDialog()
        assertEquals("The floating window is full", full.findViewById<TextView>(CommonR.id.tv_title).text.toString())
        assertFalse(page.isFinishing)
        assertEquals(9, rows().size)
        // The dialog's right button starts the floating panel.
        full.findViewById<View>(CommonR.id.tv_right).performClick()
        assertEquals(FloatAppActivity::class.java.name, AppDriver.nextStarted().component!!.className)

        val floated = openH5App("app-3", "App 3")
        // app-3 is already stored, so the menu labels the entry for removal, and tapping it
        // deletes that row and leaves eight.
        floated.tapFloatInMenu()
        val menu = ShadowDialog.getLatestDialog() as NavMenuDialog
        assertEquals("Remove from floating window", menu.getBinding().tvFloat.text.toString())
        assertTrue(AppDriver.until { rows().size == 8 })
        assertTrue(rows().none { it.clientId == "app-3" })
    }
}
