/*
 * Shared setup for the map tests: coordinates inside and outside the seeded check-in place, and
 * the seeded user's id. deviceAt feeds a GPS fix to Robolectric's shadow location manager.
 * openCheckIn taps the workbench's check-in entry and returns the check-in page's binding once its
 * settings have loaded.
 */
package com.selbelia.hrplus.map

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.View
import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.home.databinding.HomepageFragmentHomePageBinding
import com.selbelia.hrplus.home.firstTab
import com.selbelia.hrplus.home.home.ui.MainActivity
import com.selbelia.hrplus.map.checkin.ui.CheckInActivity
import com.selbelia.hrplus.map.checkin.ui.CheckInFragment
import com.selbelia.hrplus.map.databinding.MapFragmentCheckInBinding
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Inside the range of the seeded check-in place (Company Example Head Office, 300 m). */
const val OFFICE_LAT = 31.2306
const val OFFICE_LNG = 121.4740

/** About 2.6 km away from it, at Lujiazui Client Tower. */
const val CLIENT_LAT = 31.2398
const val CLIENT_LNG = 121.5000

/** The seeded user's id on the replacement server. */
const val USER_ID = "10001"

/** The device's GPS reports a position (as its location hardware would). */
fun deviceAt(lat: Double, lng: Double) {
    val manager = AppDriver.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat
        longitude = lng
        // 10 m accuracy, small against the place's 300 m radius.
        accuracy = 10f
        // Wall-clock and boot-clock times are both set to now, so the fix carries current
        // timestamps on both clocks.
        time = System.currentTimeMillis()
        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    })
}

/** The workbench's check-in entry, then the check-in page it opens once it has loaded with the day's settings. */
fun MainActivity.openCheckIn(): MapFragmentCheckInBinding {
    val page = HomepageFragmentHomePageBinding.bind(firstTab().requireView())
    // The entry is tapped only after the workbench refresh has settled.
    assertTrue(AppDriver.until { page.srl.state == RefreshState.None })
    page.root.findViewById<View>(com.selbelia.hrplus.home.R.id.ll_clock_in).performClick()
    val checkIn = AppDriver.followNext().get() as CheckInActivity
    // The first page's fragment is added asynchronously; its view must exist before it is cast and
    // bound.
    assertTrue(AppDriver.until { checkIn.supportFragmentManager.findFragmentByTag("f0")?.view != null })
    val fragment = checkIn.supportFragmentManager.findFragmentByTag("f0") as CheckInFragment
    // The day's check-in settings (sign-pre: the group, its places) have come, as the page shows them.
    assertTrue(AppDriver.until { fragment.checkInInfo != null })
    // Binds to the fragment's root view, so the returned binding reads the live page.
    return MapFragmentCheckInBinding.bind(fragment.requireView())
}
