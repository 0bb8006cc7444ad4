/*
 * Robolectric test of one-key sign-in on a Chinese-locale device. The entry stays hidden until the
 * phone-state permission is granted, a SIM number is set and the app is started again. Tapping it
 * then signs in and starts MainActivity.
 */
package com.selbelia.hrplus.login

import android.Manifest
import android.content.Context
import android.telephony.TelephonyManager
import android.view.View
import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.login.ui.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** On a Chinese device with a SIM, the carrier's one-key sign-in vouches for the phone number. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class OnekeyLoginTest {

    @Test
    fun oneKeyEntryShowsOnceTheSdkIsStartedAndLogsInWithTheSimNumber() {
        AppDriver.server()
        // The first start has neither the permission nor a number, so the entry is gone.
        assertEquals(View.GONE, openLoginScreen().binding!!.tvOnekey.visibility)
        shadowOf(AppDriver.app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        shadowOf(AppDriver.app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
            .setLine1Number("13800000001")

        // The entry's visibility is decided at start, so the app is launched again after the
        // permission and number are set.
        AppDriver.launcher()
        val login = AppDriver.followNext().get() as LoginActivity
        assertEquals(View.VISIBLE, login.binding!!.tvOnekey.visibility)
        login.binding!!.tvOnekey.performClick()

        assertEquals("com.selbelia.hrplus.home.home.ui.MainActivity", AppDriver.nextStarted().component!!.className)
        assertTrue(token().isNotEmpty())
    }
}
