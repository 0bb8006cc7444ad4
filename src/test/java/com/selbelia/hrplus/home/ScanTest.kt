/*
 * Robolectric tests of scanning. The QR image written by cameraSees is what the scanner reads, and
 * each test checks where one kind of result goes. An address opens the web container, other text
 * opens the result screen, the custom scan page also leads to the result screen, and with no image
 * the scan is cancelled. The property naming the image is cleared after every test, so one test's
 * code never reaches the next.
 */
package com.selbelia.hrplus.home

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.alipay.android.phone.scancode.export.adapter.MPScanActivity
import com.alipay.android.phone.scancode.export.adapter.MPScanner
import com.alipay.mobile.nebulacore.ui.H5Activity
import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.home.databinding.HomepageFragmentHomePageBinding
import com.selbelia.hrplus.home.home.ui.ScanResultActivity
import com.selbelia.hrplus.mpaas.scan.CustomScanActivity
import com.selbelia.hrplus.router.RouterUtils
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Scan a code from the workbench's scan entry. The camera sees the picture file that the setting
 * hrplus.camera names; each test draws its own QR code there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class ScanTest {

    @After
    fun noCamera() {
        System.clearProperty(MPScanner.CAMERA_PROPERTY)
    }

    /** The workbench's scan entry, then the scan page it opens. */
    private fun scanFromTheWorkbench(): MPScanActivity {
        val page = HomepageFragmentHomePageBinding.bind(openHome().firstTab().requireView())
        // The scan entry is tapped only after the workbench's refresh has ended.
        assertTrue(AppDriver.until { page.srl.state == RefreshState.None })
        page.root.findViewById<View>(R.id.ll_scan).performClick()
        return AppDriver.followNext().get() as MPScanActivity
    }

    @Test
    fun aScannedAddressOfTheCompanyOpensInTheWebContainer() {
        AppDriver.server()
        cameraSees("https://hr.corp-main.example/leave/apply?id=7")
        val scan = scanFromTheWorkbench()
        // The scan page starts the web activity itself, with the scanned address as its url extra,
        // and then finishes.
        val intent = AppDriver.nextStarted()
        assertEquals(H5Activity::class.java.name, intent.component!!.className)
        assertEquals("https://hr.corp-main.example/leave/apply?id=7", intent.getStringExtra("url"))
        assertTrue(scan.isFinishing)
    }

    @Test
    fun otherTextShowsOnTheResultScreenAndIsCopied() {
        AppDriver.server()
        cameraSees("WIFI:S:Office;T:WPA;P:secret;;")
        scanFromTheWorkbench()
        // Text that is not an address leads to ScanResultActivity. followNext builds it so that
        // its views can be used.
        val result = AppDriver.followNext().get() as ScanResultActivity
        val b = result.getBinding()!!
        assertEquals("WIFI:S:Office;T:WPA;P:secret;;", b.tvScanResult.text.toString())
        // The copy action puts the full scanned text on the clipboard as the first item of the
        // primary clip.
        b.tvCopyContent.performClick()
        val clipboard = result.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("WIFI:S:Office;T:WPA;P:secret;;", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun theCustomScanPageShowsWhatItScannedOnceTheCameraIsAllowed() {
        AppDriver.server()
        cameraSees("Meeting room 3F-12")
        openHome()
        // The custom scan page is reached by route. Camera permission is granted before the route
        // is followed, since the page scans only once the camera is allowed.
        shadowOf(AppDriver.app).grantPermissions(Manifest.permission.CAMERA)
        RouterUtils.go("/mpaas/scan")
        val scan = AppDriver.followNext().get() as CustomScanActivity
        // CustomScanActivity passes the text to ScanResultActivity in the scanResult extra.
        val intent = AppDriver.nextStarted()
        assertEquals(ScanResultActivity::class.java.name, intent.component!!.className)
        assertEquals("Meeting room 3F-12", intent.getStringExtra("scanResult"))
        assertTrue(scan.isFinishing)
    }

    @Test
    fun withoutACameraFrameTheScanIsCancelled() {
        AppDriver.server()
        // cameraSees is not called here, so the property is unset; the scan page finishes and
        // starts nothing.
        val scan = scanFromTheWorkbench()
        assertTrue(AppDriver.until { scan.isFinishing })
        assertNull(shadowOf(AppDriver.app).nextStartedActivity)
    }
}
