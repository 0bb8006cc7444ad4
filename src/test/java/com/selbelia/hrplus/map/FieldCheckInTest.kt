/*
 * Reaches the field check-in page by tapping check-in at the client's position, then adds photos
 * through the picker's photo entry. The camera answers with the file named by the
 * CameraActivity.CAMERA_PROPERTY system property. The first test submits a note and one photo. It
 * checks the stored sign's type, note, exact position and address, and that the photo downloaded
 * from its fileUrl equals the file byte for byte. The second test checks that a second camera tap
 * adds a second photo.
 */
package com.selbelia.hrplus.map

import android.Manifest
import android.view.View
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.android.camera.CameraActivity
import com.luck.picture.lib.dialog.PhotoItemSelectedDialog
import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.home.openHome
import com.selbelia.hrplus.login.toastShown
import com.selbelia.hrplus.map.checkin.ui.SignOutActivity
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Field check-in with a note and photos (/map/sign_out), reached from the check-in page outside the range. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class FieldCheckInTest {

    /**
     * The property is JVM-wide, so it is cleared lest a later test's camera answer with this
     * test's file.
     */
    @After
    fun noCamera() {
        System.clearProperty(CameraActivity.CAMERA_PROPERTY)
    }

    /**
     * Depth-first list of every fragment, nested ones included, since the picker dialog need not
     * be a direct child of the activity's manager.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** Field check-in opened from the client's place, with [picture] as what the camera app takes. */
    private fun openFieldCheckIn(picture: File): SignOutActivity {
        System.setProperty(CameraActivity.CAMERA_PROPERTY, picture.path)
        deviceAt(CLIENT_LAT, CLIENT_LNG)
        val home = openHome()
        // Camera permission is granted too, so the photo entry can start the camera.
        shadowOf(AppDriver.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)
        val page = home.openCheckIn()
        assertTrue(AppDriver.until { page.tvAddress.text == "No. 8 Century Avenue, Pudong New Area, Shanghai" })
        page.ilSubmit.performClick()
        return AppDriver.followNext().get() as SignOutActivity
    }

    /** The camera asks photo or video; the photo is taken by the device's camera app. */
    private fun takePhoto(field: SignOutActivity) {
        field.getBinding()!!.ivCamera.performClick()
        // The dialog appears asynchronously; its view must exist before its photo entry is tapped.
        assertTrue(AppDriver.until { fragments(field.supportFragmentManager).any { it is PhotoItemSelectedDialog && it.view != null } })
        fragments(field.supportFragmentManager).first { it is PhotoItemSelectedDialog }
            .requireView().findViewById<View>(com.luck.picture.lib.R.id.ps_tv_photo).performClick()
        // Hands the camera's answer back to the field page's pending request.
        AppDriver.answerForResult(field)
    }

    @Test
    fun aNoteAndAPhotoFromTheCameraAreStoredWithThePosition() {
        val server = AppDriver.server()
        val picture = File.createTempFile("camera", ".png").apply { deleteOnExit() }
        // A filled orange 64 by 48 PNG gives the file content that is compared after upload.
        ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB).apply {
            createGraphics().run { color = Color.ORANGE; fillRect(0, 0, 64, 48) }
        }, "png", picture)
        val field = openFieldCheckIn(picture)
        val b = field.getBinding()!!

        takePhoto(field)
        // The first image slot gets a tag once the photo has been taken in.
        assertTrue(AppDriver.until { b.llImgs.getChildAt(0).tag != null })
        b.etNote.setText("Visit to the client")
        b.tvSubmit.performClick()

        assertTrue(toastShown("打卡成功"))
        assertTrue(field.isFinishing)
        val sign = server.map.signsOf(USER_ID).single()
        assertEquals(2, sign.get("addressType").asInt)
        assertEquals("Visit to the client", sign.get("remark").asString)
        // A delta of 0.0 demands the exact coordinates of the fix.
        assertEquals(CLIENT_LAT, sign.get("lat").asDouble, 0.0)
        assertEquals(CLIENT_LNG, sign.get("lng").asDouble, 0.0)
        assertEquals("No. 8 Century Avenue, Pudong New Area, Shanghai", sign.get("fullAddress").asString)
        val photo = sign.getAsJsonArray("attachmentInfo").single().asJsonObject
        assertArrayEquals(picture.readBytes(), URL(photo.get("fileUrl").asString).readBytes())
    }

    @Test
    fun afterTheFirstPhotoTheCameraButtonTakesAnotherPhoto() {
        AppDriver.server()
        val picture = File.createTempFile("camera", ".png").apply { deleteOnExit() }
        // Left black, since the second test does not look at the content.
        ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", picture)
        val field = openFieldCheckIn(picture)
        val b = field.getBinding()!!
        // Only tagged children of llImgs count as photos.
        val photos = { b.llImgs.children.count { it.tag != null } }

        // Each tap on the camera asks photo or video again.
        for (taken in 1..2) {
            takePhoto(field)
            assertTrue(AppDriver.until { photos() == taken })
        }
    }
}
