package com.selbelia.hrplus.map

import android.Manifest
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

        b.ivInAuto.performClick()
        b.ivInRemind.performClick()
        assertTrue(AppDriver.until { !b.ivInAuto.isSelected && b.ivInRemind.isSelected })
        assertTrue(b.tvInRemindTime.text.startsWith("08:00 周一、周二"))
        val repository = GlobalContext.get().get<SignInSettingRepository>()
        val saved = runBlocking { repository.fetchSignConfig() }
        assertEquals(0, saved.autoSignInFlag)
        assertEquals(1, saved.noticeInFlag)
        assertEquals("08:00", saved.noticeInFirst)
        assertEquals("12345", saved.noticeInDay)
        assertTrue(AppDriver.until { !runBlocking { SignInSettingRepository.autoSignIn() } })
    }
}
