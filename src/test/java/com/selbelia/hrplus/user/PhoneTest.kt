/*
 * Drives the three-page phone change inside UpdatePhoneActivity, whose pages replace one another
 * in the fl_content container. Page 1 shows the current number, page 2 checks the password, and
 * page 3 takes the new number and its SMS code. codeSentTo walks up to the point where the server
 * has issued a code for the new number. The two tests then submit either the issued code or one
 * that differs from it. codeSentTo sets screen and page reads it, so page works only after
 * codeSentTo has begun.
 */
package com.selbelia.hrplus.user

import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.home.home.ui.MainActivity
import com.selbelia.hrplus.home.openHome
import com.selbelia.hrplus.user.databinding.UserFragmentPhoneUpdateBinding
import com.selbelia.hrplus.user.mine.ui.UpdatePhone1Fragment
import com.selbelia.hrplus.user.mine.ui.UpdatePhone2Fragment
import com.selbelia.hrplus.user.mine.ui.UpdatePhone3Fragment
import com.selbelia.hrplus.user.mine.ui.UpdatePhoneActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.ReplacementServer

/** Change the mobile number /user/phone from the Me tab: verify the user, a code to the new number, submit. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class PhoneTest {

    private lateinit var screen: UpdatePhoneActivity

    /** From the Me tab through the password check to the new number's page, its code requested. */
    private fun codeSentTo(server: ReplacementServer, newNumber: String): UserFragmentPhoneUpdateBinding {
        openHome().meTab().vgPhone.performClick()
        screen = AppDriver.followNext().get() as UpdatePhoneActivity
        val current = page<UpdatePhone1Fragment>().getBinding()!!
        assertTrue(AppDriver.until { current.tvPhone.text == "13800000001" })
        current.tvUpdatePhone.performClick()
        AppDriver.idle()

        val verify = page<UpdatePhone2Fragment>().getBinding()!!
        verify.etPwd.setText("Passw0rd!")
        verify.tvVerify.performClick()
        // Page 3 replaces page 2 only after the server's answer to the password, so the swap is
        // awaited; idling alone is not enough.
        assertTrue(AppDriver.until { screen.supportFragmentManager.findFragmentById(R.id.fl_content) is UpdatePhone3Fragment })
        AppDriver.idle()

        val update = page<UpdatePhone3Fragment>().getBinding()!!
        update.etPhone.setText(newNumber)
        update.tvVerifyCode.performClick()
        // Two conditions are needed. The server must hold a code for the number, and the disabled
        // send button shows that the app has handled the answer.
        assertTrue(AppDriver.until { server.login.smsCodes.containsKey(newNumber) && !update.tvVerifyCode.isEnabled })
        return update
    }

    /**
     * Casts whatever page the container shows now. If F is the wrong type, the cast fails with a
     * ClassCastException.
     */
    private inline fun <reified F> page(): F = screen.supportFragmentManager.findFragmentById(R.id.fl_content) as F

    @Test
    fun theNewNumberWithItsCodeReplacesTheOldOneAndTheMeTabShowsIt() {
        val server = AppDriver.server()
        val update = codeSentTo(server, "13900000009")
        update.etPhoneVerify.setText(server.login.smsCodes["13900000009"])
        update.tvSure.performClick()

        assertTrue(AppDriver.until { screen.isFinishing })
        // The new number is checked on a home screen freshly started from the launcher, whose Me
        // tab loads the profile again.
        AppDriver.launcher()
        val me = (AppDriver.followNext().get() as MainActivity).meTab()
        assertTrue(AppDriver.until { me.tvTelephone.text == "13900000009" })
    }

    @Test
    fun aWrongCodeIsRefusedAndTheNumberStays() {
        val server = AppDriver.server()
        val update = codeSentTo(server, "13900000009")
        // Guarantees a code that differs from the issued one: 000000, unless that happens to be
        // the issued code, in which case 111111.
        val wrong = if (server.login.smsCodes["13900000009"] == "000000") "111111" else "000000"
        update.etPhoneVerify.setText(wrong)
        update.tvSure.performClick()

        assertTrue(toastSays("Wrong verification code"))
        assertFalse(screen.isFinishing)
        // The refusal leaves the issued code on the server.
        assertEquals(true, server.login.smsCodes.containsKey("13900000009"))
    }
}
