/*
 * Shared helpers of the home-screen tests. They open the home screen after a sign-in, reach its
 * first tab, and make its window count as shown. They also collect visible texts and put a QR code
 * in front of the camera scanner.
 */
package com.selbelia.hrplus.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.home.home.ui.MainActivity
import com.selbelia.hrplus.login.logIn
import com.alipay.android.phone.scancode.export.adapter.MPScanner
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Logs in through the app, then starts it again from the launcher with the stored token: the home screen. */
fun openHome(): MainActivity {
    // logIn leaves a stored token, so the launcher start that follows leads to MainActivity.
    logIn()
    AppDriver.launcher()
    return AppDriver.followNext().get() as MainActivity
}

/** The page of the first tab (the campaign pop-up is a fragment of the screen too). */
fun MainActivity.firstTab(): Fragment = supportFragmentManager.findFragmentByTag("f0")!!

/**
 * The window manager of a device tells a shown window that it is visible (its views' window
 * visibility, which Lottie waits for before it plays); Robolectric's window stays gone until told.
 */
fun MainActivity.windowShown() {
    // dispatchAppVisibility is called by reflection on the decor view's parent, whose class the
    // tests do not compile against. Passing true marks the window visible, and idle() runs the
    // work this triggers.
    window.decorView.parent.let { it.javaClass.getMethod("dispatchAppVisibility", Boolean::class.javaPrimitiveType).invoke(it, true) }
    AppDriver.idle()
}

/** The visible text views under [view], depth first. */
fun textViews(view: View): List<TextView> = when {
    // A hidden or gone view drops its whole subtree, so texts inside an invisible group never
    // appear. Views that are neither text views nor groups give nothing.
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view)
    view is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
    else -> emptyList()
}

fun texts(view: View) = textViews(view).map { it.text.toString() }

/** Puts a QR code of [text] before the camera (the picture file that the setting hrplus.camera names). */
fun cameraSees(text: String) {
    // Builds a 300 by 300 matrix and draws it into an RGB image, each set module black (0) and
    // every other pixel white (0xFFFFFF).
    val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
    val image = BufferedImage(matrix.width, matrix.height, BufferedImage.TYPE_INT_RGB)
    for (x in 0 until matrix.width) for (y in 0 until matrix.height) image.setRGB(x, y, if (matrix[x, y]) 0 else 0xFFFFFF)
    // The temp file is deleted when the JVM exits. The system property names it for MPScanner, and
    // ScanTest clears the property after each test.
    val file = File.createTempFile("camera", ".png").apply { deleteOnExit() }
    ImageIO.write(image, "png", file)
    System.setProperty(MPScanner.CAMERA_PROPERTY, file.path)
}
