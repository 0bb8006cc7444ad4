/*
 * Robolectric tests of password sign-in. A valid account and password load the captcha page, and
 * its ticket leads to a stored token, stored user info and a home intent. A wrong password leaves
 * a toast and no token. Submit needs both fields and a ticked privacy box.
 */
package com.selbelia.hrplus.login

import android.view.View
import android.webkit.WebView
import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.common.widget.HintDialog
import com.selbelia.hrplus.domain.service.LoginService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PasswordLoginTest {

    @Test
    fun passwordAndCaptchaTicketLogInAndAskForTheHomeScreen() {
        AppDriver.server()
        val login = openLoginScreen()
        val b = login.binding!!
        login.submitPassword("zhangsan", "Passw0rd!")

        val page = shadowOf(b.webContainer.getChildAt(0) as WebView).lastLoadedUrl
        // The captcha runs in a WebView that loads the bundled verify.html with the app id in its
        // query. Opening the asset proves the file is packaged.
        assertTrue(page.startsWith("file:///android_asset/verify.html?appId="))
        login.assets.open("verify.html").close()
        // ready() is called as the page would once loaded, and it makes the web container visible.
        login.verifyJs.ready()
        assertEquals(View.VISIBLE, b.webContainer.visibility)
        login.verifyJs.processSignInfo("standin-k3x9", "k3x9")

        val home = AppDriver.nextStarted()
        // The app asks for "/home"; the home table's short route "home" names MainActivity.
        assertEquals("isany://app/home", home.dataString)
        assertEquals("com.selbelia.hrplus.home.home.ui.MainActivity", home.component!!.className)
        assertEquals("login", home.getStringExtra("from"))
        assertTrue(token().isNotEmpty())
        assertEquals("Zhang San", LoginService.getUserInfoSync()?.username)
    }

    @Test
    fun wrongPasswordShowsTheServerMessage() {
        AppDriver.server()
        val login = openLoginScreen()
        login.submitPassword("zhangsan", "wrong")
        login.verifyJs.processSignInfo("standin-k3x9", "k3x9")

        // The server's message shows as a toast, the screen stays open and no token is stored.
        assertTrue(toastShown("Wrong account or password"))
        assertFalse(login.isFinishing)
        assertTrue(token().isEmpty())
    }

    @Test
    fun submitNeedsBothFieldsAndTheTickedPrivacyBox() {
        val login = openLoginScreen()
        val b = login.binding!!
        b.ivAccount.setText("zhangsan")
        // Submit is enabled only once both fields have text.
        assertFalse(b.tvSubmit.isEnabled)
        b.ivPwd.setText("Passw0rd!")
        assertTrue(b.tvSubmit.isEnabled)

        b.tvSubmit.performClick()
        // With the box unticked, submit shows a hint dialog and the captcha page never loads, so
        // lastLoadedUrl stays null.
        assertTrue(ShadowDialog.getLatestDialog() is HintDialog)
        assertNull(shadowOf(b.webContainer.getChildAt(0) as WebView).lastLoadedUrl)
    }
}
