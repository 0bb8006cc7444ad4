/*
 * Runs the campaign pop-up against the test server. The dialog over the home screen is found
 * through its fragment, tagged "view". Tapping the image opens the campaign page in H5Activity
 * with a URL from the server. A second launch then reaches Async.Success with an empty list and
 * shows no dialog.
 */
package com.selbelia.hrplus.home

import android.app.Dialog
import androidx.lifecycle.ViewModelProvider
import com.alipay.mobile.nebulacore.ui.H5Activity
import com.selbelia.hrplus.common.base.Async
import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.home.activity.ActivityFragment
import com.selbelia.hrplus.home.activity.ActivityViewModel
import com.selbelia.hrplus.home.databinding.HomeFragmentActivityBinding
import com.selbelia.hrplus.home.home.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The campaign pop-up over the home screen (activity/query, activity/show/report). */
@RunWith(RobolectricTestRunner::class)
class CampaignTest {

    /**
     * The cast throws if the fragment tagged "view" is not an ActivityFragment.
     */
    private fun MainActivity.campaign() = supportFragmentManager.findFragmentByTag("view") as ActivityFragment

    @Test
    fun theCampaignShowsOnceOverTheHomeScreenAndATapOpensItsPage() {
        val server = AppDriver.server()
        val home = openHome()
        assertTrue(AppDriver.until { ShadowDialog.getLatestDialog()?.isShowing == true })
        val page = HomeFragmentActivityBinding.bind(home.campaign().requireView())
        // A drawable on the image shows the campaign picture has loaded.
        assertTrue(page.ivImg.drawable != null)

        page.ivImg.performClick()
        val intent = AppDriver.nextStarted()
        assertEquals(H5Activity::class.java.name, intent.component!!.className)
        // The page URL is the server's base URL plus the campaign path.
        assertEquals(server.url() + "h5/campaign/spring.html", intent.getStringExtra("url"))
        assertTrue(AppDriver.until { !(ShadowDialog.getLatestDialog() as Dialog).isShowing })

        // Shown once: at the next start the server has no campaign left for this user.
        ShadowDialog.reset()
        AppDriver.launcher()
        val again = AppDriver.followNext().get() as MainActivity
        val state = ViewModelProvider(again.campaign())[ActivityViewModel::class.java]
        // Async.Success with an empty list means the server returned no campaign for this user.
        assertTrue(AppDriver.until { (state.state.activity as? Async.Success)?.invoke()?.isEmpty() == true })
        AppDriver.idle()
        // Null means no dialog was created at all during this start.
        assertNull(ShadowDialog.getLatestDialog())
    }
}
