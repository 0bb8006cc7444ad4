/*
 * Runs a login session through its whole life against the replacement server. With a stored token,
 * the launcher goes straight to the home screen. A refresh swaps the token so that the server
 * keeps only the new session. A forced logout clears both the token and the server's session. A
 * reset server answers the next refresh with 401, which sends the user to the login screen with a
 * message shown in a hint dialog.
 */
package com.selbelia.hrplus.login

import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.common.widget.HintDialog
import com.selbelia.hrplus.domain.service.LoginService
import com.selbelia.hrplus.login.repository.LoginRepository
import com.selbelia.hrplus.login.ui.LoginActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SessionTest {
    private val home = "com.selbelia.hrplus.home.home.ui.MainActivity"

    @Test
    fun storedTokenSkipsLoginRefreshReplacesItAndLogoutEndsTheSession() {
        val server = AppDriver.server()
        val first = logIn()

        AppDriver.launcher()
        assertEquals(home, AppDriver.nextStarted().component!!.className)

        LoginService.refreshToken()
        // Refresh runs asynchronously, so the test polls until the stored token differs from the
        // one logIn returned.
        assertTrue(AppDriver.until { token() != first })
        assertFalse(server.login.sessions.containsKey(first))
        assertTrue(server.login.sessions.containsKey(token()))

        val second = token()
        // Asked through the Koin repository, the server still accepts the second token just before
        // logout.
        assertEquals(true, runBlocking { GlobalContext.get().get<LoginRepository>().checkLoginStatus() })
        LoginService.forceLoginOut()
        assertTrue(AppDriver.until { token().isEmpty() })
        assertFalse(server.login.sessions.containsKey(second))
        AppDriver.launcher()
        assertEquals(LoginActivity::class.java.name, AppDriver.nextStarted().component!!.className)
    }

    @Test
    fun unknownTokenGets401AndTheAppReturnsToTheLoginScreenWithTheMessage() {
        val server = AppDriver.server()
        logIn()
        // Dropping every session makes the stored token unknown to the server.
        server.reset()

        LoginService.refreshToken()
        val intent = AppDriver.nextStarted()
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        assertEquals("Login expired, please log in again", intent.getStringExtra("message"))
        assertTrue(AppDriver.until { token().isEmpty() })
        AppDriver.launch(intent)
        assertTrue(ShadowDialog.getLatestDialog() is HintDialog)
    }
}
