package com.selbelia.cloudshield

import android.Manifest
import android.view.View
import com.alipay.android.phone.scancode.export.adapter.MPScanActivity
import com.alipay.android.phone.scancode.export.adapter.MPScanner
import com.selbelia.face.sdkkit.ytlivenessverify.FaceLivenessVerifyActivity
import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.state
import com.selbelia.hrplus.home.R
import com.selbelia.hrplus.home.databinding.HomepageFragmentHomePageBinding
import com.selbelia.hrplus.home.cameraSees
import com.selbelia.hrplus.home.firstTab
import com.selbelia.hrplus.home.openHome
import com.selbelia.hrplus.home.home.ui.MainActivity
import com.selbelia.hrplus.home.textViews
import com.selbelia.hrplus.home.texts
import com.selbelia.cloudshield.activity.UpdatePwdActivity
import com.selbelia.hrplus.login.token
import com.tencent.youtu.liveness.YTCommonInterface
import androidx.camera.core.HostCamera
import java.io.ByteArrayInputStream
import java.io.File
import java.util.Base64
import javax.imageio.ImageIO
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Behind the face SDK's licence check, which stays in force (no licence ships): the test's own call
 * sets the check's kept result to passed, after the app's check ran. The camera then sees [picture].
 */
internal fun faceSdkPastItsLicenceSees(picture: ByteArray) {
    YTCommonInterface::class.java.getDeclaredField("authResult").apply { isAccessible = true }.setInt(null, 0)
    val file = File.createTempFile("face", ".png").apply { deleteOnExit(); writeBytes(picture) }
    System.setProperty(HostCamera.CAMERA_PROPERTY, file.path)
}

/** The user's stored face photo (a PNG), as it is and with its colours inverted (another face). */
internal fun facesOf(photoBase64: String): Pair<ByteArray, ByteArray> {
    val own = Base64.getDecoder().decode(photoBase64)
    val other = ImageIO.read(ByteArrayInputStream(own))
    for (x in 0 until other.width) for (y in 0 until other.height) other.setRGB(x, y, other.getRGB(x, y).inv())
    return own to java.io.ByteArrayOutputStream().also { ImageIO.write(other, "png", it) }.toByteArray()
}

/**
 * Scan to log in with the face: a CloudShield login code scanned from the workbench's scan entry is
 * checked by the server, then the face page runs the face SDK's check. The SDK's licence
 * (assets/sany.license) is not among this app's assets, so the check stops at the licence. A code of
 * a domain whose bound password is out of date asks for the account's current password first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class ScanLoginTest {

    @After
    fun noCamera() {
        System.clearProperty(MPScanner.CAMERA_PROPERTY)
    }

    /** Logs in, then scans [code] from the workbench's scan entry (the camera allowed). */
    private fun scanFromTheWorkbench(code: String): MainActivity {
        val home = openHome()
        shadowOf(AppDriver.app).grantPermissions(Manifest.permission.CAMERA)
        return home.also { scan(it, code) }
    }

    /** Scans [code] from [home]'s workbench scan entry. */
    private fun scan(home: MainActivity, code: String) {
        cameraSees(code)
        val page = HomepageFragmentHomePageBinding.bind(home.firstTab().requireView())
        assertTrue(AppDriver.until { page.srl.state == RefreshState.None })
        page.root.findViewById<View>(R.id.ll_scan).performClick()
        AppDriver.followNext().get() as MPScanActivity
    }

    private fun dialogShows(text: String) = AppDriver.until {
        ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView) }?.contains(text) == true
    }

    @Test
    fun aScannedLoginCodeOpensTheFacePageWhichStopsAtTheSdkLicence() {
        val server = AppDriver.server()
        scanFromTheWorkbench("yundun-corp-7f3a9c")
        val face = AppDriver.followNext().get() as FaceLivenessVerifyActivity
        assertTrue(AppDriver.until { face.isFinishing })
        assertTrue(dialogShows("无法进行人脸验证：人脸 SDK 授权校验未通过（65537）"))
        // The sign-in waits for a face: the code is still open to the user.
        assertEquals("SUCCESS", verify(server.url(), "yundun-corp-7f3a9c").getString("code"))
    }

    @Test
    fun behindTheLicenceTheUsersOwnFaceConfirmsTheScannedCodeAndAnotherFaceIsRefused() {
        val server = AppDriver.server()
        val (own, other) = facesOf(server.face.photoOf("10001")!!)
        val home = scanFromTheWorkbench("yundun-corp-7f3a9c")
        val next = AppDriver.nextStarted()
        faceSdkPastItsLicenceSees(other)
        AppDriver.launch(next)
        assertTrue(AppDriver.until { texts(home.window.decorView).contains(home.getString(com.selbelia.resource.R.string.face_recognition_failed)) })
        assertEquals("SUCCESS", verify(server.url(), "yundun-corp-7f3a9c").getString("code"))

        scan(home, "yundun-corp-7f3a9c")
        val again = AppDriver.nextStarted()
        faceSdkPastItsLicenceSees(own)
        AppDriver.launch(again)
        assertTrue(dialogShows(home.getString(com.selbelia.resource.R.string.face_authentication_succeeded)))
        val code = server.state.getAsJsonObject("cloudshield").getAsJsonArray("qrcodes").map { it.asJsonObject }.first { it.get("qrcode").asString == "yundun-corp-7f3a9c" }
        assertEquals("confirmed" to "10001", code.get("state").asString to code.get("userId").asString)
    }

    @Test
    fun aCodeOfADomainWhosePasswordChangedAsksForTheCurrentPasswordAndTakesOnlyThat() {
        val server = AppDriver.server()
        val home = scanFromTheWorkbench("yundun-lab-51d2e8")
        assertTrue(AppDriver.until { texts(home.window.decorView).contains("The domain password has changed, update it") })
        textViews(home.window.decorView).first { it.id == com.selbelia.cloudshield.ui.R.id.tvHintPopConfirm }.performClick()
        val update = AppDriver.followNext().get() as UpdatePwdActivity
        val b = update.binding
        assertEquals("zs.lab", b.tvUpdatePwdUserName.text.toString())

        b.etUpdatePwdPwd.setText("Lab2026")
        b.tvUpdatePwdSubmit.performClick()
        assertTrue(dialogShows(update.getString(com.selbelia.resource.R.string.pwd_eight_hint)))
        b.etUpdatePwdPwd.setText("Lab0ldPass")
        b.tvUpdatePwdSubmit.performClick()
        assertTrue(dialogShows("This is not the account's current password"))
        assertEquals("CLOUDSHIELD-CORE-0011", verify(server.url(), "yundun-lab-51d2e8").getString("code"))

        b.etUpdatePwdPwd.setText("Lab2026Pass")
        b.tvUpdatePwdSubmit.performClick()
        assertTrue(AppDriver.until { update.isFinishing })
        assertEquals("SUCCESS", verify(server.url(), "yundun-lab-51d2e8").getString("code"))
    }

    private fun verify(root: String, qrcode: String): JSONObject {
        val connection = URL(root + "mod_core/qrcode/verify").openConnection() as HttpURLConnection
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("token", token())
        connection.outputStream.use { it.write("""{"qrcode":"$qrcode"}""".toByteArray()) }
        return JSONObject(connection.inputStream.bufferedReader().readText())
    }
}
