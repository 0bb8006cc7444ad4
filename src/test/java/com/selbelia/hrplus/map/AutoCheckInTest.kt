package com.selbelia.hrplus.map

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.home.openHome
import com.selbelia.hrplus.map.checkin.repository.SignInSettingRepository
import com.selbelia.hrplus.map.checkin.ui.SignInSettingActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo

/** Automatic check-in and its settings (/map/setting, /map/auto_sign). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class AutoCheckInTest {

    @Test
    fun aStartInsideTheRangeChecksInWithoutATapAndTheSettingsTurnItOff() {
        val server = AppDriver.server()
        deviceAt(OFFICE_LAT, OFFICE_LNG)
        // The user allowed location at an earlier start; automatic check-in is on (the seeded setting).
        shadowOf(AppDriver.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val home = openHome()
        assertTrue(AppDriver.until { server.map.signsOf(USER_ID).size == 1 })
        val sign = server.map.signsOf(USER_ID)[0]
        assertEquals(1, sign.get("addressType").asInt)
        assertEquals(2, sign.get("signBy").asInt)

        val page = home.openCheckIn()
        page.tbTitle.findViewById<android.view.View>(com.selbelia.hrplus.common.R.id.iv_tb_right).performClick()
        val settings = AppDriver.followNext().get() as SignInSettingActivity
        val b = settings.getBinding()!!
        assertTrue(AppDriver.until { b.ivInAuto.isSelected && b.ivOutAuto.isSelected })
        assertFalse(b.ivInRemind.isSelected)

        // Each switch is saved before the next can be touched (the saving dialog covers the screen).
        b.ivInAuto.performClick()
        assertTrue(AppDriver.until { !b.ivInAuto.isSelected })
        b.ivInRemind.performClick()
        assertTrue(AppDriver.until { b.ivInRemind.isSelected })
        assertTrue(b.tvInRemindTime.text.startsWith("08:00 周一、周二"))
        val repository = GlobalContext.get().get<SignInSettingRepository>()
        val saved = runBlocking { repository.fetchSignConfig() }
        assertEquals(0, saved.autoSignInFlag)
        assertEquals(1, saved.noticeInFlag)
        assertEquals("08:00", saved.noticeInFirst)
        assertEquals("12345", saved.noticeInDay)
        assertTrue(AppDriver.until { !runBlocking { SignInSettingRepository.autoSignIn() } })
    }

    @Test
    fun aStartOnTheCompanysWifiChecksInWithoutAPosition() {
        val server = AppDriver.server()
        // No location allowed; the phone is on the office network (a listed BSSID).
        val connectivity = AppDriver.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val wifi = AppDriver.app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().apply {
            shadowOf(this).setBSSID("a0:b1:c2:d3:e4:f5")
            shadowOf(this).setSSID("Office")
        })
        openHome()
        assertTrue(AppDriver.until { server.map.signsOf(USER_ID).size == 1 })
        val sign = server.map.signsOf(USER_ID)[0]
        assertEquals(3, sign.get("addressType").asInt)
        assertEquals("a0b1-c2d3-e4f5", sign.get("wifiMac").asString)
        assertEquals(2, sign.get("signBy").asInt)
    }
}
