/*
 * Robolectric test of the default-locale home screen, whose first tab is the Compose HomeFragment.
 * It waits for the user's name, the job title and the app catalogue to render. It then taps an app
 * and checks that the H5 activity starts with that app's URL on the mock server.
 */
package com.selbelia.hrplus.home

import com.alipay.mobile.nebulacore.ui.H5Activity
import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.composeTexts
import com.selbelia.hrplus.home.home.ui.HomeFragment
import com.selbelia.hrplus.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home screen of a phone outside China (English): its first tab is the Compose home /home. */
@RunWith(RobolectricTestRunner::class)
class OverseasHomeTest {

    @Test
    fun theComposeHomeShowsTheUserAndTheCatalogueAndOpensATappedApp() {
        val server = AppDriver.server()
        val home = openHome().apply { windowShown() }
        assertTrue(home.firstTab() is HomeFragment)

        // Compose texts are read through composeTexts rather than the view tree, and polled
        // because the data comes from the server.
        assertTrue(AppDriver.until {
            composeTexts(home).containsAll(listOf("Zhang San", "HR Specialist", "HR services", "Leave", "Salary slip", "Attendance"))
        })
        tap(home, "Leave")
        val intent = AppDriver.nextStarted()
        assertEquals(H5Activity::class.java.name, intent.component!!.className)
        assertEquals(server.url() + "h5/leave/index.html", intent.getStringExtra("url"))
    }
}
