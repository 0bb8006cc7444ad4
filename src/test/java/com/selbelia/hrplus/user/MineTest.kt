/*
 * Walks the Me tab from a fresh home screen. It checks the profile fields the server supplies and
 * that the about entry starts AboutUsActivity. It then logs out through the confirm dialog and
 * checks three results: the stored token is emptied, the server no longer knows the session, and
 * LoginActivity is started.
 */
package com.selbelia.hrplus.user

import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.home.openHome
import com.selbelia.hrplus.login.token
import com.selbelia.hrplus.login.ui.LoginActivity
import com.selbelia.hrplus.user.mine.ui.AboutUsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Me tab /user/mine of a phone outside China: the user, its entries and logout. */
@RunWith(RobolectricTestRunner::class)
class MineTest {

    @Test
    fun theMeTabShowsTheUserOpensItsEntriesAndLogoutEndsTheSession() {
        val server = AppDriver.server()
        val me = openHome().meTab()
        assertEquals("HR Specialist", me.tvPosition.text.toString())
        assertEquals("Company/HR Department", me.tvDepartment.text.toString())
        assertEquals("zhangsan@company.example", me.tvEmail.text.toString())
        assertNotNull(me.ivFace.drawable)

        me.rAbout.performClick()
        // Only the class of the started intent is checked. The about screen itself is not driven.
        assertEquals(AboutUsActivity::class.java.name, AppDriver.nextStarted().component!!.className)

        // The token is read before logout so the server's session map can be searched for it
        // afterwards.
        val session = token()
        me.btnLoginOut.performClick()
        confirmHintDialog()
        assertTrue(AppDriver.until { token().isEmpty() })
        assertFalse(server.login.sessions.containsKey(session))
        assertEquals(LoginActivity::class.java.name, AppDriver.nextStarted().component!!.className)
        homeSettledAfterLogout()
    }
}
