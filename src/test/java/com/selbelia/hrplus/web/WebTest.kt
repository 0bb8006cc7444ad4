/*
 * Drives H5 pages through PageScript against the test server. The trip app, opened from the
 * workbench, is checked first for its JS APIs: the token, an auth code the server can redeem, the
 * title bar, log, result, opening a native screen and closing. It is then checked for scanning
 * with a scripted camera and for picking, uploading and saving pictures. Two further tests open
 * pages by router link in WebActivity and WebNoTrackActivity, and check that a page's host decides
 * whether it gets the token. After each test the camera property set by cameraSees is cleared, so
 * it does not carry into the next.
 */
package com.selbelia.hrplus.web

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.webkit.WebView
import androidx.core.os.bundleOf
import com.alipay.android.phone.scancode.export.adapter.MPScanner
import com.alipay.mobile.nebulacore.ui.H5Activity
import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.common.base.ContainerActivity
import com.selbelia.hrplus.home.cameraSees
import com.selbelia.hrplus.home.openHome
import com.selbelia.hrplus.login.token
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.web.ui.WebActivity
import com.selbelia.hrplus.web.ui.WebNoTrackActivity
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import java.util.Base64
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * H5 pages in the web container: the JS APIs the page's script calls reach the app's services and
 * answer the page; only pages of the company's hosts (corp.example) may call them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class WebTest {
    private val tripPage = "https://travel.corp.example/h5/index.html"

    @After
    fun noCamera() {
        System.clearProperty(MPScanner.CAMERA_PROPERTY)
    }

    /** The workbench's "Business trips" app: its page on the company's H5 host. */
    private fun openTripApp(): H5Activity {
        openHome().tapApp("Business trips")
        // The URL check ensures the calls below come from the page on the company's host, which
        // the token checks depend on.
        return (AppDriver.followNext().get() as H5Activity).also { assertEquals(tripPage, it.h5Page.url) }
    }

    /**
     * Writes a 40 by 30 PNG filled with one color. The two colors make the two files' bytes
     * differ.
     */
    private fun picture(file: File, color: Color) = file.apply {
        parentFile!!.mkdirs()
        ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB).apply {
            createGraphics().run { this.color = color; fillRect(0, 0, 40, 30) }
        }, "png", this)
    }

    /** The user picks [file] in the picker the page's call opened. */
    private fun H5Activity.userPicks(file: File) {
        var request: Intent? = null
        // Waits for a started activity with request code 1027. request is kept once found, because
        // each read of the next started activity consumes it.
        assertTrue(AppDriver.until { request != null || shadowOf(this).nextStartedActivityForResult?.takeIf { it.requestCode == 1027 }?.also { request = it.intent } != null })
        // Delivers the file's URI to the screen as if the picker had returned it.
        shadowOf(this).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun anAppsPageGetsTheTokenAndAnAuthCodeAndSetsItsTitleBarLogsSendsItsResultOpensAScreenAndCloses() {
        val server = AppDriver.server()
        val page = openTripApp()
        val script = PageScript(page.h5Page.contentView as WebView)

        assertEquals(token(), script.call("event_easywork_token").getJSONObject("data").getString("token"))
        val code = script.call("event_easywork_code", """{"appId":"client-travel","redirectUri":"https://travel.corp.example/h5/login"}""")
        // The server redeems the code back into the user and client it was issued for.
        val grant = server.web.redeem(code.getString("data"))!!
        assertEquals("10001", grant.get("userId").asString)
        assertEquals("client-travel", grant.get("appId").asString)

        // visible 2 results in a GONE title bar, as the next line asserts. ret comes back as the
        // string true.
        assertEquals("true", script.call("sy_easywork_setTitleBarVisibility", """{"visible":"2"}""").getString("ret"))
        assertEquals(View.GONE, page.h5Page.h5TitleBar.contentView.visibility)
        assertEquals("ok", script.call("event_easywork_log", """{"page":"apply","log":"opened"}""").getString("data"))
        assertEquals("ok", script.call("sy_easywork_send_result", """{"tripId":"T-7"}""").getString("data"))

        assertEquals("ok", script.call("sy_easywork_page", """{"url":"/contact/list"}""").getString("data"))
        // The route path reaches ContainerActivity as its inner_fragment_path extra.
        val screen = AppDriver.nextStarted()
        assertEquals(ContainerActivity::class.java.name, screen.component!!.className)
        assertEquals("/contact/list", screen.getStringExtra("inner_fragment_path"))

        assertEquals("ok", script.call("sy_easywork_closeWebview").getString("data"))
        assertTrue(page.isFinishing)
    }

    @Test
    fun anAppsPageScansPicksUploadsAndSavesPictures() {
        val server = AppDriver.server()
        cameraSees("TRIP-T-7")
        val page = openTripApp()
        val script = PageScript(page.h5Page.contentView as WebView)

        // Posted rather than called: the scan starts the scanner screen, which followNext has to
        // run before the answer is sent.
        val scan = script.post("sy_easywork_scan")
        AppDriver.followNext()
        assertEquals("TRIP-T-7", script.answer(scan).getString("data"))

        // Pictures of the phone's storage, picked in the system's picker.
        shadowOf(AppDriver.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // Read permission is granted first, because the picked files lie in the shared Pictures
        // directory.
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val ticket = picture(File(pictures, "ticket.png"), Color.ORANGE)
        val chosen = script.post("sy_easywork_chooseImage")
        page.userPicks(ticket)
        val paths = script.answer(chosen).getJSONArray("data")
        assertEquals(listOf(ticket.path), paths)

        val attachments = server.url() + "h5/api/attachments"
        // $paths is the JSON text of the picked paths, so they go into the upload call unchanged.
        val files = script.call("sy_easywork_uploadFiles", """{"file_paths":$paths,"upload_url":"$attachments"}""")
        val uploaded = files.getJSONObject("data").getJSONArray("urls").getString(0)
        // The returned URL is fetched back and must match the file byte for byte.
        assertArrayEquals(ticket.readBytes(), URL(uploaded).readBytes())

        val receipt = picture(File(pictures, "receipt.png"), Color.BLUE)
        // This call both opens the picker and uploads, so it is posted and the pick is made before
        // its answer is read.
        val images = script.post("sy_easywork_uploadImages", """{"upload_url":"$attachments"}""")
        page.userPicks(receipt)
        val image = script.answer(images).getJSONObject("data").getJSONArray("urls").getString(0)
        assertArrayEquals(receipt.readBytes(), URL(image).readBytes())

        val png = Base64.getEncoder().encodeToString(receipt.readBytes())
        assertEquals("图片已保存", script.call("sy_easywork_saveAlbum", """{"imageData":"data:image/png;base64,$png"}""").getString("msg"))
        // The picked files were written straight to disk, so the single MediaStore entry is the
        // one the save added.
        AppDriver.app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use {
            assertEquals(1, it.count)
        }
    }

    @Test
    fun theAppsOwnWebScreenHostsAPageOfTheCompanyThatGetsTheToken() {
        AppDriver.server()
        openHome()
        // The page URL is encoded so its own slashes and colon stay inside the url parameter.
        RouterUtils.go("isany://app/webCustom?url=" + Uri.encode(tripPage))
        val screen = AppDriver.followNext().get() as WebActivity
        val script = screen.pageScript()
        assertEquals(tripPage, shadowOf(script.web).lastLoadedUrl)
        assertEquals(token(), script.call("event_easywork_token").getJSONObject("data").getString("token"))
    }

    @Test
    fun aPageFromAnotherHostGetsNoToken() {
        AppDriver.server()
        openHome()
        RouterUtils.go("/web/ori", bundle = bundleOf("url" to "https://elsewhere.example/page.html"))
        val screen = AppDriver.followNext().get() as WebNoTrackActivity
        val answer = screen.pageScript().call("event_easywork_token")
        assertEquals(4, answer.getIntValue("error"))
        // Searching the whole JSON text makes sure the token appears in no field at all.
        assertFalse(answer.toJSONString().contains(token()))
    }
}
