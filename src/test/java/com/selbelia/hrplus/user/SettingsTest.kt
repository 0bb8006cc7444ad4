/*
 * Two tests of SettingsActivity, opened from the Me tab. The first checks that its entries start
 * the caller-ID and about screens. It also checks that a planted 2048-byte cache file is counted
 * and then deleted by clearing the cache, and that logout ends the session as on the Me tab. The
 * second switches the language through the confirm dialog and checks that Settings closes with the
 * app set overseas in English.
 */
package com.selbelia.hrplus.user

import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.contact.ui.IncomingTelActivity
import com.selbelia.hrplus.home.openHome
import com.selbelia.hrplus.login.token
import com.selbelia.hrplus.login.ui.LoginActivity
import com.selbelia.hrplus.user.mine.ui.AboutUsActivity
import com.selbelia.hrplus.user.mine.ui.SettingsActivity
import com.selbelia.hrplus.utils.LanguageConfig
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Settings /settings/home from the Me tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class SettingsTest {

    private fun openSettings(): SettingsActivity {
        openHome().meTab().vgSettings.performClick()
        return AppDriver.followNext().get() as SettingsActivity
    }

    @Test
    fun itsEntriesOpenCallerIdAndAboutItClearsTheCacheAndLogsOut() {
        val server = AppDriver.server()
        // The file under cacheDir gives the size a known minimum of 2048 bytes. Other cached files
        // may add to it, hence the >= below.
        val cached = File(AppDriver.app.cacheDir, "web/page.html").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(2048)) }
        val settings = openSettings()
        val b = settings.getBinding()!!

        b.tvIncomingTel.performClick()
        assertEquals(IncomingTelActivity::class.java.name, AppDriver.nextStarted().component!!.className)
        b.tvAboutUs.performClick()
        assertEquals(AboutUsActivity::class.java.name, AppDriver.nextStarted().component!!.className)

        // The size is read as a Long from the view's tag rather than from its text.
        assertTrue(AppDriver.until { b.tvCacheSize.tag is Long && (b.tvCacheSize.tag as Long) >= 2048 })
        b.vgClearCache.performClick()
        confirmHintDialog()
        // After clearing, the tag is exactly 0L, so every cached file counted before is gone, not
        // only the planted one.
        assertTrue(AppDriver.until { b.tvCacheSize.tag == 0L })
        assertFalse(cached.exists())

        val session = token()
        b.btnLoginOut.performClick()
        confirmHintDialog()
        assertTrue(AppDriver.until { token().isEmpty() })
        assertFalse(server.login.sessions.containsKey(session))
        assertEquals(LoginActivity::class.java.name, AppDriver.nextStarted().component!!.className)
        homeSettledAfterLogout()
    }

    @Test
    fun theLanguageSwitchTakesThePhoneOverseasInEnglishAndClosesSettings() {
        AppDriver.server()
        val settings = openSettings()
        settings.getBinding()!!.ivSwitch.performClick()
        confirmHintDialog()
        assertTrue(AppDriver.until { settings.isFinishing })
        assertTrue(LanguageConfig.isOverseas)
        assertEquals("en", LanguageConfig.getLocale()!!.language)
    }
}
