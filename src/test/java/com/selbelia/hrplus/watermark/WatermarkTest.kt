/*
 * Checks that the isany_watermark configuration, set on the test server's mPaaS part, lays
 * WaterMarkView children over each screen's content frame and removes them when switched off. A
 * pause and resume of any screen makes the app load the configurations again. After that,
 * WaterMarkHelper's enabled flag is awaited, and screens that come up from then on carry the mark
 * or lose it. The text template is filled from the signed-in user, giving the name and number the
 * assertions expect.
 */
package com.selbelia.hrplus.watermark

import android.app.Activity
import android.widget.FrameLayout
import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.home.home.ui.MainActivity
import com.selbelia.hrplus.login.logIn
import com.selbelia.hrplus.user.meTab
import com.selbelia.hrplus.user.mine.ui.SettingsActivity
import com.selbelia.hrplus.watermark.widget.WaterMarkView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The switch configuration isany_watermark (the mPaaS console's) over the app's screens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class WatermarkTest {

    /** The texts of the watermarks over a screen. */
    private fun marks(screen: Activity): List<String?> {
        val content = screen.findViewById<FrameLayout>(android.R.id.content)
        // Only direct children of android.R.id.content are examined. The text is read by
        // reflection from the private field waterMarkName.
        return (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<WaterMarkView>()
            .map { mark -> WaterMarkView::class.java.getDeclaredField("waterMarkName").apply { isAccessible = true }.get(mark) as String? }
    }

    @Test
    fun theSwitchPutsTheUsersWatermarkOverTheScreensThatComeUpAndTakesItOffAgain() {
        val server = AppDriver.server()
        logIn()
        AppDriver.launcher()
        val main = AppDriver.followNext()
        val home = main.get() as MainActivity
        assertEquals(emptyList<String>(), marks(home))

        // ${'$'} writes a literal dollar sign, so the app receives $userName and $phoneNumber
        // untouched by Kotlin's templates.
        server.mpaas.setConfig("isany_watermark", """{"watermark": 1, "text": "${'$'}userName ${'$'}phoneNumber", "text_color": "#22000000", "text_size": 16}""")
        // The user leaves the app and comes back: the configurations are loaded again.
        main.pause().resume()
        assertTrue(AppDriver.until { WaterMarkHelper.getInstance().isEnabled() })
        home.meTab().vgSettings.performClick()
        val settings = AppDriver.followNext()
        assertEquals(listOf("Zhang San 13800000001"), marks(settings.get() as SettingsActivity))
        main.pause().resume()
        // The home screen existed before the switch and gets its mark only on its own resume.
        assertEquals(listOf("Zhang San 13800000001"), marks(home))

        server.mpaas.setConfig("isany_watermark", """{"watermark": 0}""")
        // Any screen's resume reloads the configurations; here the Settings screen's resume brings
        // in the switch-off.
        settings.pause().resume()
        assertTrue(AppDriver.until { !WaterMarkHelper.getInstance().isEnabled() })
        home.meTab().vgSettings.performClick()
        assertEquals(emptyList<String>(), marks(AppDriver.followNext().get()))
    }

    @Test
    fun aSwitchWithoutTextColorStillPutsTheUsersWatermarkOverTheScreens() {
        val server = AppDriver.server()
        logIn()
        AppDriver.launcher()
        val main = AppDriver.followNext()
        val home = main.get() as MainActivity

        // The same setting as the first test but without text_color. The mark must still appear
        // with the user's text.
        server.mpaas.setConfig("isany_watermark", """{"watermark": 1, "text": "${'$'}userName ${'$'}phoneNumber", "text_size": 16}""")
        main.pause().resume()
        assertTrue(AppDriver.until { WaterMarkHelper.getInstance().isEnabled() })
        home.meTab().vgSettings.performClick()
        assertEquals(listOf("Zhang San 13800000001"), marks(AppDriver.followNext().get()))
    }
}
