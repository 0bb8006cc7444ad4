/*
 * Switches the login screen to SMS mode and has the replacement server record a code for the phone
 * number. A wrong code only raises a toast, while the recorded code opens the home screen.
 */
package com.selbelia.hrplus.login

import android.view.View
import com.selbelia.hrplus.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** On a Chinese device (domestic region) the login screen offers SMS login. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class SmsLoginTest {

    @Test
    fun smsCodeIsSentAndOnlyTheSentCodeLogsIn() {
        val server = AppDriver.server()
        val login = openLoginScreen()
        val b = login.binding!!
        assertEquals(View.VISIBLE, b.tvLoginType.visibility)
        b.tvLoginType.performClick()
        assertEquals(View.VISIBLE, b.vgPhoneVerify.visibility)
        assertEquals(View.GONE, b.ivPwd.visibility)
        b.ivAccount.setText("13800000001")
        // Kept so the test can see the button's text change once the code has been sent.
        val getCode = b.tvVerifyCode.text
        b.tvVerifyCode.performClick()
        assertTrue(AppDriver.until { server.login.smsCodes["13800000001"] != null })
        val code = server.login.smsCodes["13800000001"]!!
        assertTrue(AppDriver.until { b.tvVerifyCode.text != getCode })
        assertFalse(b.tvVerifyCode.isEnabled)

        b.llPrivacy.performClick()
        // Each digit is shifted by one modulo 10, so every digit differs from the sent code:
        // "4709" becomes "5810".
        b.etPhoneVerify.setText(code.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        b.tvSubmit.performClick()
        assertTrue(toastShown("Wrong verification code"))

        // Lets the failed attempt finish before the right code is entered.
        AppDriver.idle()
        b.etPhoneVerify.setText(code)
        b.tvSubmit.performClick()
        assertEquals("com.selbelia.hrplus.home.home.ui.MainActivity", AppDriver.nextStarted().component!!.className)
    }
}
