/*
 * Robolectric tests of the forgot-password screen. The captcha codes the server prints to stdout
 * are captured and typed back in, wrong codes and faces are shown to leave the password unchanged,
 * and the server and the login screen are then asked which password is current.
 */
package com.selbelia.cloudshield

import android.Manifest
import android.os.Looper
import com.selbelia.cloudshield.activity.ForgotPwdActivity
import com.selbelia.hrplus.AppDriver
import com.selbelia.face.sdkkit.ytlivenessverify.FaceLivenessVerifyActivity
import com.selbelia.hrplus.login.openLoginScreen
import com.selbelia.hrplus.login.submitPassword
import com.selbelia.hrplus.login.toastShown
import com.selbelia.hrplus.login.verifyJs
import com.selbelia.hrplus.home.texts
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Both tests start from the login screen and share the helpers at the end of the class.
 */
@RunWith(RobolectricTestRunner::class)
class ForgotPwdTest {

    @Test
    fun forgotPasswordRefusesAWrongCodeAndTheFaceCheckStopsAtTheSdkLicence() {
        val server = AppDriver.server()
        // The server prints each captcha code, as an SMS gateway would send it.
        val printed = ByteArrayOutputStream()
        val stdout = System.out
        System.setOut(PrintStream(printed, true))
        try {
            val screen = forgotPwdFilledIn(printed)
            val binding = screen.binding
            assertEquals("corp.example（Head office）", binding.tvDomain.text.toString())
            // The test picks a code that cannot match the first one: "1111" when the first is
            // "0000", and "0000" otherwise.
            binding.tvVerificationCode.setText(if (codes(printed)[0] == "0000") "1111" else "0000")
            val firstCaptcha = binding.ivtvVerificationCode.drawable
            binding.tvSubmitBtn.performClick()
            // Refused: a new captcha comes, the screen stays and the password is the old one.
            waitFor { codes(printed).size == 2 && binding.ivtvVerificationCode.drawable !== firstCaptcha }
            assertFalse(screen.isFinishing)
            // The server is asked directly, so the check does not depend on what the screen shows.
            assertTrue(checkPassword(server.url(), "Passw0rd!"))

            // The right code leads to the face check, which the face SDK's licence stops (no
            // assets/sany.license): nothing is reset and the screen asks again.
            shadowOf(AppDriver.app).grantPermissions(Manifest.permission.CAMERA)
            // The second printed code is the one currently valid.
            binding.tvVerificationCode.setText(codes(printed)[1])
            binding.tvSubmitBtn.performClick()
            val face = AppDriver.followNext().get() as FaceLivenessVerifyActivity
            // When the face page ends, the screen fetches a third captcha.
            waitFor { face.isFinishing && codes(printed).size == 3 }
            assertTrue(AppDriver.until { texts(ShadowToast.getLatestToast().view!!).contains("Face verification cannot run: the face SDK's licence check failed (65537)") })
            assertFalse(screen.isFinishing)
        } finally {
            System.setOut(stdout)
        }
        // These are checked after stdout is restored: the old password still works and the new one
        // was never set.
        assertTrue(checkPassword(server.url(), "Passw0rd!"))
        assertFalse(checkPassword(server.url(), "N3wPassword"))
    }

    @Test
    fun behindTheLicenceTheUsersOwnFaceSetsTheNewPasswordAndAnotherFaceChangesNothing() {
        val server = AppDriver.server()
        // own and other come from the photo the server keeps for user 10001.
        val (own, other) = facesOf(server.face.photoOf("10001")!!)
        val printed = ByteArrayOutputStream()
        val stdout = System.out
        System.setOut(PrintStream(printed, true))
        try {
            val screen = forgotPwdFilledIn(printed)
            shadowOf(AppDriver.app).grantPermissions(Manifest.permission.CAMERA)
            // other goes first, so a refused attempt is shown to leave things untouched before the
            // accepted one.
            for (face in listOf(other, own)) {
                val captcha = screen.binding.ivtvVerificationCode.drawable
                // Each round types the latest printed code, because each refusal brings a new one.
                screen.binding.tvVerificationCode.setText(codes(printed).last())
                screen.binding.tvSubmitBtn.performClick()
                val next = AppDriver.nextStarted()
                // The started intent is taken first and the page is launched only after this
                // setup, so the setup is in place when the page starts.
                faceSdkPastItsLicenceSees(face)
                val page = AppDriver.launch(next).get() as FaceLivenessVerifyActivity
                if (face === other) {
                    // Refused: nothing is reset, a new captcha comes and the screen stays.
                    waitFor { page.isFinishing && screen.binding.ivtvVerificationCode.drawable !== captcha }
                    assertFalse(screen.isFinishing)
                    assertTrue(checkPassword(server.url(), "Passw0rd!"))
                }
            }
            // Only the accepted face lets the screen finish.
            waitFor { screen.isFinishing }
        } finally {
            System.setOut(stdout)
        }
        assertTrue(checkPassword(server.url(), "N3wPassword"))
        assertFalse(checkPassword(server.url(), "Passw0rd!"))

        // One password per domain account: the app's login refuses the old one and takes the new one.
        val login = openLoginScreen()
        login.submitPassword("zhangsan", "Passw0rd!")
        login.verifyJs.processSignInfo("standin-k3x9", "k3x9")
        assertTrue(toastShown("Wrong account or password"))
        login.binding!!.ivPwd.setText("N3wPassword")
        login.binding!!.tvSubmit.performClick()
        login.verifyJs.processSignInfo("standin-k3x9", "k3x9")
        // The new password leads on to the main screen.
        assertEquals("com.selbelia.hrplus.home.home.ui.MainActivity", AppDriver.nextStarted().component!!.className)
    }

    /** The forgot-password screen from the login screen, zhangsan's new password typed in, its first captcha shown. */
    private fun forgotPwdFilledIn(printed: ByteArrayOutputStream): ForgotPwdActivity {
        // The flow reaches the screen through the login screen's forgot link.
        val login = openLoginScreen()
        login.binding!!.tvForgotpwd.performClick()
        val screen = AppDriver.followNext().get() as ForgotPwdActivity
        val binding = screen.binding
        // The screen is ready once the domain is filled in, one code has been printed and the
        // captcha image is shown.
        waitFor { binding.tvDomain.text.isNotEmpty() && codes(printed).size == 1 && binding.ivtvVerificationCode.drawable != null }
        binding.tvDomainName.setText("zhangsan")
        binding.etNewpasswordName.setText("N3wPassword")
        binding.tvNewpasswordAgainName.setText("N3wPassword")
        return screen
    }

    /**
     * This collects the digits from each captcha line the server prints, in print order, so index
     * 0 is the first captcha and last() is the current one.
     */
    private fun codes(printed: ByteArrayOutputStream) =
        Regex("CloudShield captcha \\w+: (\\d+)").findAll(printed.toString()).map { it.groupValues[1] }.toList()

    /** Whether the server takes this as zhangsan's current password. */
    private fun checkPassword(root: String, password: String): Boolean {
        // Setting doOutput makes HttpURLConnection send a POST. An error status throws when
        // inputStream is read, which fails the test.
        val connection = URL(root + "mod_core/verify-origin-password").openConnection() as HttpURLConnection
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use {
            it.write("""{"domain":"corp.example","domainNo":"zhangsan","originPwd":"$password"}""".toByteArray())
        }
        return JSONObject(connection.inputStream.bufferedReader().readText()).getString("code") == "SUCCESS"
    }

    /** Lets the main looper run until the app's requests have answered. */
    private fun waitFor(condition: () -> Boolean) {
        // The wait polls for up to 10 seconds, every 20 ms, idling the main looper each time so
        // posted UI work and replies can run. The condition is checked once more at the end and
        // fails with "timed out".
        val end = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue("timed out", condition())
    }
}
