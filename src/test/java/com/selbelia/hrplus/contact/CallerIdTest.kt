/*
 * Runs caller ID end to end in Chinese: the phone book is downloaded into the local database, the
 * switch starts CallShowService, and calls are made to ring. The incoming screen is reached
 * through the router once the home screen is open. The test then reads the caller windows from the
 * shadow window manager. The second test makes the phone-book request fail once, then checks that
 * a second update stores every entry.
 */
package com.selbelia.hrplus.contact

import android.Manifest
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import android.view.WindowManager
import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.contact.databinding.ContactCallerBinding
import com.selbelia.hrplus.contact.ui.IncomingTelActivity
import com.selbelia.hrplus.db.AppDb
import com.selbelia.hrplus.home.openHome
import com.selbelia.hrplus.router.RouterUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import server.ReplacementServer

/** Caller ID /incoming/index: the phone book saved, the switch turned on, calls coming in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class CallerIdTest {

    /**
     * This is read from the application context on each use. Its shadow lets the test set the call
     * state.
     */
    private val phone get() = AppDriver.app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    /** A call rings as a device reports it: the phone-state broadcast and the listeners. */
    private fun ring(number: String) {
        // The call state is set before the broadcast goes out, so a receiver or listener that
        // queries TelephonyManager already sees it ringing.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, number)
        AppDriver.app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
            .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
            .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number))
    }

    /** The caller-ID windows over the screen. */
    private fun callerWindows() = (AppDriver.app.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        .let { (shadowOf(it) as ShadowWindowManagerImpl).views }
        .filter { it.id == com.selbelia.hrplus.contact.R.id.iv_close || it.findViewById<android.view.View>(com.selbelia.hrplus.contact.R.id.tv_tel) != null }
        .map { ContactCallerBinding.bind(it) }

    @Test
    fun aColleaguesCallShowsWhoCallsAndAnUnknownNumberShowsNothing() {
        AppDriver.server()
        openHome()
        RouterUtils.go("/incoming/index")
        val page = AppDriver.followNext().get() as IncomingTelActivity
        val b = page.getBinding()!!

        // The phone book into the device's database.
        b.tvUpdate.performClick()
        // The button's text changes to "Updated" once the phone book has been saved.
        assertTrue(AppDriver.until { b.tvUpdate.text == "Updated" })
        // runBlocking is needed because the dao's count is a suspend function; six rows means the
        // whole phone book was saved.
        assertEquals(6, runBlocking { AppDb.getInstance().contactTelDao().count() })

        // The switch asks for the phone permissions, which the user grants, then turns on.
        shadowOf(AppDriver.app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG)
        ShadowSettings.setCanDrawOverlays(true)
        b.ivSwitch.performClick()
        assertTrue(AppDriver.until { b.tvOpenStatus.text == "On" })
        // Robolectric records the service start but does not run the service. The test therefore
        // builds the service from the recorded intent and starts it with flags 0 and start id 1.
        val started = shadowOf(AppDriver.app).nextStartedService
        assertEquals(CallShowService::class.java.name, started.component!!.className)
        Robolectric.buildService(CallShowService::class.java, started).create().startCommand(0, 1)

        ring("13900000000")
        AppDriver.idle()
        // A number that is not in the phone book leaves no window, even after idling.
        assertTrue(callerWindows().isEmpty())

        ring("13800000003")
        // This number belongs to Wang Wu in the saved phone book.
        assertTrue(AppDriver.until { callerWindows().size == 1 })
        val caller = callerWindows().single()
        assertEquals(listOf("Wang Wu", "Finance Department", "Accountant", "13800000003"),
            listOf(caller.tvName, caller.tvOrg, caller.tvPosition, caller.tvTel).map { it.text.toString() })

        // Only the call state goes back to idle, with no broadcast, so the window has to close on
        // the listener's report alone.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE, null)
        assertTrue(AppDriver.until { callerWindows().isEmpty() })
    }

    @Test
    fun anUpdateAfterAFailedOneStoresTheWholePhoneBook() {
        val server = AppDriver.server()
        openHome()
        RouterUtils.go("/incoming/index")
        val b = (AppDriver.followNext().get() as IncomingTelActivity).getBinding()!!

        // Every phone-book page request now gets result code 500 with the message "busy".
        server.route("POST", "galaxy/mobile/app/phone/book/page") { ReplacementServer.Reply.result(500, "busy", null) }
        b.tvUpdate.performClick()
        // The update row becomes visible after the failure.
        assertTrue(AppDriver.until { b.llUpdate.visibility == android.view.View.VISIBLE })
        AppDriver.idle()

        // reset restores the server's normal replies. The next update must then store all six
        // entries, not only those after the failed page.
        server.reset()
        b.tvUpdate.performClick()
        assertTrue(AppDriver.until { b.tvUpdate.text == "Updated" })
        assertEquals(6, runBlocking { AppDb.getInstance().contactTelDao().count() })
    }
}
