package com.selbelia.hrplus.login

import android.Manifest
import android.content.Context
import android.telephony.TelephonyManager
import android.view.View
import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.common.widget.rationel.CommonDialogContent
import com.selbelia.hrplus.login.ui.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
        assertEquals(View.GONE, openLoginScreen().binding!!.tvOnekey.visibility)
        shadowOf(AppDriver.app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        shadowOf(AppDriver.app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
            .setLine1Number("13800000001")

        AppDriver.launcher()
        val login = AppDriver.followNext().get() as LoginActivity
        assertEquals(View.VISIBLE, login.binding!!.tvOnekey.visibility)
        login.binding!!.tvOnekey.performClick()

        assertEquals("com.selbelia.hrplus.home.home.ui.MainActivity", AppDriver.nextStarted().component!!.className)
        assertTrue(token().isNotEmpty())
    }

    @Test
    fun thePermissionPurposeDialogIsNotLeftEmptyWhenTheScreenIsRecreated() {
        AppDriver.server()
        openLoginScreen()
        shadowOf(AppDriver.app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        AppDriver.launcher()
        val controller = AppDriver.followNext()
        shadowOf(AppDriver.app).denyPermissions(Manifest.permission.READ_PHONE_STATE)
        (controller.get() as LoginActivity).binding!!.tvOnekey.performClick()
        AppDriver.idle()
        assertNotNull(dialog(controller.get() as LoginActivity))

        controller.recreate()
        AppDriver.idle()
        assertEquals(null, dialog(controller.get() as LoginActivity))
    }

    private fun dialog(login: LoginActivity) =
        login.supportFragmentManager.fragments.firstOrNull { it is CommonDialogContent }
}
