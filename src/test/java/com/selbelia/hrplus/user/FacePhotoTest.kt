/*
 * Tests the face photo screen and its camera with a picture painted on the host. cameraSeesAFace
 * writes a PNG and names it in HostCamera's property, and the camera then shows that image; the
 * After method clears the property again. Colours are compared with near, which lets each channel
 * differ by less than 24. shown samples the centre pixel of whatever bitmap an image view holds.
 * The first test goes from the server's photo through capture, mirroring and upload back to the
 * preview, and the second closes the camera before its provider answers.
 */
package com.selbelia.hrplus.user

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import android.widget.ImageView
import androidx.camera.core.HostCamera
import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.home.openHome
import com.selbelia.hrplus.user.databinding.UserFragmentCameraCaptureBinding
import com.selbelia.hrplus.user.databinding.UserFragmentCameraPreviewBinding
import com.selbelia.hrplus.user.mine.ui.CameraActivity
import com.selbelia.hrplus.user.mine.ui.CameraCaptureFragment
import com.selbelia.hrplus.user.mine.ui.CameraPreViewFragment
import com.selbelia.hrplus.user.mine.ui.FacePhotoActivity
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Upload my face photo /face/photo from the Me tab. The camera sees the picture file that the
 * setting hrplus.camera names; the test paints one there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FacePhotoTest {

    @After
    fun noCamera() {
        // Runs after every test, so no later test in the same JVM finds a camera picture set.
        System.clearProperty(HostCamera.CAMERA_PROPERTY)
    }

    /**
     * Plain RGB without alpha, since near compares only the low three bytes.
     */
    private val face = 0x2E7D32

    /** Puts a 120 x 160 picture before the camera, green with a white stripe down its left side. */
    private fun cameraSeesAFace() {
        val image = BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB)
        // Columns 0 to 19 are white and 20 to 119 green, so the stripe is the left sixth of the
        // width.
        for (x in 0 until 120) for (y in 0 until 160) image.setRGB(x, y, if (x < 20) 0xFFFFFF else face)
        val file = File.createTempFile("camera", ".png").apply { deleteOnExit() }
        ImageIO.write(image, "png", file)
        System.setProperty(HostCamera.CAMERA_PROPERTY, file.path)
    }

    /**
     * Shifts of 16, 8 and 0 pick red, green and blue; for example 0x2E7D32 against 0x307A30
     * differs by 2, 3 and 2, so the two count as near.
     */
    private fun near(color: Int, rgb: Int) =
        listOf(16, 8, 0).all { Math.abs((color shr it and 0xFF) - (rgb shr it and 0xFF)) < 24 }

    /** The colour in the middle of the picture the image view shows, or null. */
    private fun shown(view: ImageView) = (view.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) }

    @Test
    fun theServersPhotoIsShownAndAPictureTakenWithTheCameraReplacesIt() {
        val server = AppDriver.server()
        cameraSeesAFace()
        openHome().meTab().vgMyFaceInfo.performClick()
        val photo = AppDriver.followNext().get() as FacePhotoActivity
        // Kept so that the last check can watch the same view update after the upload.
        val preview = photo.getBinding()!!.ivPreview
        // The photo the server holds (seeded red).
        assertTrue(AppDriver.until { shown(preview)?.let { near(it, 0xC62828) } == true })

        photo.getBinding()!!.tvCamera.performClick()
        val camera = AppDriver.followNext().get() as CameraActivity
        // A device tells the activity when its enter animation is over; Robolectric plays none.
        camera.onEnterAnimationComplete()
        AppDriver.idle()
        val capture = UserFragmentCameraCaptureBinding.bind(camera.supportFragmentManager.fragments.first { it is CameraCaptureFragment }.requireView())
        // The preview's first child gets a drawable once frames arrive, so this waits for the
        // camera to be running.
        assertTrue(AppDriver.until { (capture.pv.getChildAt(0) as ImageView).drawable != null })
        capture.vCapture.performClick()

        val taken = UserFragmentCameraPreviewBinding.bind(camera.supportFragmentManager.fragments.first { it is CameraPreViewFragment }.requireView())
        assertTrue(AppDriver.until { taken.root.isShown && shown(taken.ivPhoto) != null })
        // The front camera's picture is shown as in a mirror: the stripe is on the right.
        (taken.ivPhoto.drawable as BitmapDrawable).bitmap.let {
            // Row 80 is the middle of 160; the pixel five from the right is white and the one five
            // from the left is green, so the picture is flipped left to right.
            assertTrue(near(it.getPixel(it.width - 5, 80), 0xFFFFFF) && near(it.getPixel(5, 80), face))
        }
        taken.tvUsePhoto.performClick()
        assertTrue(AppDriver.until { camera.isFinishing })

        // The server keeps the photo as Base64; a decoded size of 120 x 160 shows that the whole
        // picture was uploaded at its full size.
        val stored = Base64.decode(server.face.photoOf("10001"), Base64.DEFAULT)
        val uploaded: Bitmap = BitmapFactory.decodeByteArray(stored, 0, stored.size)
        assertEquals(listOf(120, 160), listOf(uploaded.width, uploaded.height))
        // The preview's centre turns from the server's red to green, so the screen shows the new
        // photo after the camera closes.
        assertTrue(AppDriver.until { shown(preview)?.let { near(it, face) } == true })
    }

    @Test
    fun leavingTheCameraBeforeItIsReadyClosesItWithoutACrash() {
        AppDriver.server()
        cameraSeesAFace()
        openHome().meTab().vgMyFaceInfo.performClick()
        val photo = AppDriver.followNext().get() as FacePhotoActivity
        photo.getBinding()!!.tvCamera.performClick()
        // The controller is kept so that the activity can be taken through pause, stop and destroy
        // below.
        val camera = AppDriver.followNext()
        val screen = camera.get() as CameraActivity
        screen.onEnterAnimationComplete()
        val capture = UserFragmentCameraCaptureBinding.bind(screen.supportFragmentManager.fragments.first { it is CameraCaptureFragment }.requireView())
        // The user goes back before the camera is ready: its provider's answer is still queued.
        camera.pause().stop().destroy()
        AppDriver.idle()
        // The idle lets the queued answer run after the destroy; the preview is still empty and
        // nothing threw.
        assertEquals(null, (capture.pv.getChildAt(0) as ImageView).drawable)
    }
}
