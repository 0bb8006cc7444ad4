/*
 * Tests the About screen's version label and its update check against the release the test server
 * offers. openAbout goes from the Me tab to AboutUsActivity. checkOpensTheUpdateDialog taps the
 * check, asserts that UpdateActivity was asked for, and launches it so that its views can be read.
 * server.mpaas.publish puts a newer release with its notes on offer before the check runs.
 */
package com.selbelia.hrplus.user

import android.view.View
import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.home.openHome
import com.selbelia.hrplus.upgrade.UpdateActivity
import com.selbelia.hrplus.user.mine.ui.AboutUsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** About /user/about from the Me tab and its update check against the release the server offers. */
@RunWith(RobolectricTestRunner::class)
class AboutTest {

    private fun openAbout(): AboutUsActivity {
        openHome().meTab().rAbout.performClick()
        return AppDriver.followNext().get() as AboutUsActivity
    }

    /** Checks for a new version and returns the update dialog that the offered release opens. */
    private fun checkOpensTheUpdateDialog(about: AboutUsActivity): UpdateActivity {
        about.getBinding()!!.vgCheckUpdate.performClick()
        val intent = AppDriver.nextStarted()
        assertEquals(UpdateActivity::class.java.name, intent.component!!.className)
        // nextStarted only records the intent, so it is launched here to get a running
        // UpdateActivity.
        return AppDriver.launch(intent).get() as UpdateActivity
    }

    @Test
    fun theSameVersionIsTheNewestAndANewerOneShowsTheUpdateDialogWithItsNotes() {
        val server = AppDriver.server()
        val about = openAbout()
        val b = about.getBinding()!!
        assertEquals("V 1.3.0", b.tvVersion.text.toString())
        // The label is filled asynchronously after the screen opens, so it is polled; "Newest" is
        // expected while the server offers nothing newer.
        assertTrue(AppDriver.until { b.tvNewversion.text == "Newest" })
        b.vgCheckUpdate.performClick()
        // With nothing newer on offer, the tap gives a toast instead of starting the update
        // screen.
        assertTrue(toastSays("Newest"))

        server.mpaas.publish("1.4.0", 202, "Faster sign-in\nBusiness cards in ten styles")
        AppDriver.idle()
        val update = checkOpensTheUpdateDialog(about).getBinding()!!
        assertEquals("V1.4.0", update.tvVer.text.toString())
        assertEquals("Faster sign-in\nBusiness cards in ten styles", update.tvContent.text.toString())
        assertEquals("Upgrade now", update.tvBtn.text.toString())
        assertEquals(View.VISIBLE, update.ivClose.visibility)
    }

    @Test
    fun aForcedUpdateCannotBeClosedOrLeft() {
        val server = AppDriver.server()
        val about = openAbout()
        // This release opens the dialog in its forced form, checked below as no close button and
        // back not leaving.
        server.mpaas.publish("1.4.0", 203, "Security fix")
        val update = checkOpensTheUpdateDialog(about)
        assertEquals(View.GONE, update.getBinding()!!.ivClose.visibility)
        // Back shows a press-again toast instead of finishing, so the dialog stays open.
        update.onBackPressed()
        assertTrue(toastSays("Press again to exit"))
        assertFalse(update.isFinishing)
    }
}
