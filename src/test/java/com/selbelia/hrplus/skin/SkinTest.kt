/*
 * Checks that a skin message synced over the long link restyles a workbench already on screen, and
 * that a second message brings the default back. The local functions read live state on each call:
 * the header's parent background colour, the header bitmap's corner pixel and the common apps
 * block's top margin. Because of that, the assertions see changes without re-binding. NATIVE
 * graphics mode makes the bitmap's real pixels readable.
 */
package com.selbelia.hrplus.skin

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.home.databinding.HomepageFragmentHomePageBinding
import com.selbelia.hrplus.home.firstTab
import com.selbelia.hrplus.home.openHome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The skin that the long link (biz_skin) sets, on the running workbench. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SkinTest {

    @Test
    fun theSpringSkinSentOverTheLongLinkRecoloursTheRunningWorkbenchAndTheDefaultSkinComesBack() {
        val server = AppDriver.server()
        val home = openHome()
        val page = HomepageFragmentHomePageBinding.bind(home.firstTab().requireView())
        val background = page.iconBgHead.parent as View
        fun backgroundColor() = (background.background as ColorDrawable).color
        fun headColor() = (page.iconBgHead.drawable as BitmapDrawable).bitmap.getPixel(0, 0)
        fun commonAppsTop() = (page.llContainerCommonapp.layoutParams as FrameLayout.LayoutParams).topMargin
        // The margins are set in dp and read in pixels, so expected values are scaled; at density
        // 2.0, 170 dp is 340 px.
        val dp = home.resources.displayMetrics.density
        assertEquals(0xFFF5F6F8.toInt(), backgroundColor())
        assertEquals(0xFF3B6CFF.toInt(), headColor())

        server.push.sync("10001", "biz_skin", """{"iSanySkin": 1}""")
        // Only the background is polled; the header and margin are then expected to have changed
        // by the same time.
        assertTrue(AppDriver.until { backgroundColor() == 0xFFFFF1E6.toInt() })
        assertEquals(0xFFD81E2C.toInt(), headColor())
        assertEquals((170 * dp).toInt(), commonAppsTop())
        // The falling view appears under this skin; its state after the default skin returns is
        // not checked.
        assertEquals(View.VISIBLE, page.falling.visibility)

        server.push.sync("10001", "biz_skin", """{"iSanySkin": 0}""")
        assertTrue(AppDriver.until { backgroundColor() == 0xFFF5F6F8.toInt() })
        assertEquals(0xFF3B6CFF.toInt(), headColor())
        assertEquals((150 * dp).toInt(), commonAppsTop())
    }
}
