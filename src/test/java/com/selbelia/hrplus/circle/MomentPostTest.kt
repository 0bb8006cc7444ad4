/*
 * Tests posting a moment from the moments tab. Each test starts the server and opens
 * MomentPostActivity from the tab's post button. It then adds text, pictures, a video, a place or
 * items picked on the app's H5 picker pages, and submits. Results are checked through the
 * published toast and either the latest feed, at index 1, or the server's stored state. Device
 * pictures, the video and the device location are staged, and permissions granted, before the
 * screen needs them, so no prompts interrupt the flow.
 */
package com.selbelia.hrplus.circle

import android.Manifest
import android.view.View
import android.view.ViewGroup
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import android.webkit.WebView
import com.alipay.mobile.nebulacore.ui.H5Activity
import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.state
import com.selbelia.hrplus.web.PageScript
import com.selbelia.hrplus.web.pageAt
import com.selbelia.hrplus.circle.bean.MomentBean
import com.selbelia.hrplus.circle.ui.MomentPostActivity
import com.selbelia.hrplus.circle.ui.MomentsAddressActivity
import com.selbelia.hrplus.home.texts
import com.selbelia.hrplus.map.OFFICE_LAT
import com.selbelia.hrplus.map.OFFICE_LNG
import com.selbelia.hrplus.map.deviceAt
import java.awt.Color
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Posting a moment /moments/post from the moments tab: text, pictures from the device, a place /moments/address. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class MomentPostTest {

    private val text = "#Sports day# Our team on the track"
    /**
     * The newest post in the seed data's latest feed.
     */
    private val newest = "Snow is forecast tomorrow, travel safe."

    private fun openPost(moments: MomentsScreen): MomentPostActivity {
        // The post button in the moments tab's top bar.
        moments.top.ivPost.performClick()
        return AppDriver.followNext().get() as MomentPostActivity
    }

    @Test
    fun aMomentWithPicturesAndAPlaceHeadsTheFeed() {
        AppDriver.server()
        // Returns each staged picture's bytes, which are later compared with the uploaded files.
        val pictures = devicePictures(Color.RED, Color.BLUE)
        deviceAt(OFFICE_LAT, OFFICE_LNG)
        val moments = MomentsScreen.open()
        // Granted before the post screen opens, so the picker and the list of places around the
        // device run without prompts.
        shadowOf(AppDriver.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val post = openPost(moments)
        val screen = post.getBinding()!!
        screen.etContent.setText(text)

        // The pictures are uploaded as soon as they are picked.
        screen.isv.pickPictures(2)
        // An entry is added to urls as each upload finishes: two pictures picked give two urls.
        assertTrue(AppDriver.until { screen.isv.urls.size == 2 })

        // The place: one of the places around the device.
        screen.ivAddress.performClick()
        AppDriver.idle()
        // The block works on the address screen that the post screen started. The tapped row's
        // place then appears on the post screen.
        answerFor<MomentsAddressActivity>(post) { address ->
            val list = address.getBinding()!!.lc.rv
            assertTrue(AppDriver.until { texts(list).contains("Fuzhou Road Cafe") })
            rowWith(list, "Fuzhou Road Cafe").performClick()
        }
        assertEquals("Fuzhou Road Cafe", screen.tvAddress.text.toString())

        screen.tvSubmit.performClick()
        assertTrue(toastSaid("Published"))
        // A successful publish shows the toast and closes the post screen.
        assertTrue(post.isFinishing)

        // The latest posts: the new one first, with its place and the pictures' bytes as picked.
        moments.showFeed(1)
        assertTrue(AppDriver.until { moments.contents(1).firstOrNull() == text })
        assertEquals("Fuzhou Road Cafe", moments.row(1, text).tvAddress.text.toString())
        // The adapter's first item holds the new post's data.
        val moment = moments.feed(1).lc.adapter!!.data.first() as MomentBean
        // Each uploaded original is downloaded from its URL and compared byte for byte with the
        // picked picture, in order.
        assertEquals(pictures.map { it.toList() }, moment.imageList!!.map { URL(it.original!!.url).readBytes().toList() })
        // The stored latitude is compared to within 1e-6.
        assertEquals(31.2310, moment.lat!!.toDouble(), 1e-6)
    }

    /** On the picker page that [screen] opened (the app's own H5 page on its server), the user takes the row [label]: the page hands its result back. */
    private fun pick(label: String) {
        val page = AppDriver.followNext().get() as H5Activity
        // Fetches the HTML that the server serves at the page's URL.
        val html = pageAt(page.h5Page.url)
        // Finds the element whose text is exactly label and takes its single-quoted data-result or
        // value attribute. The entities are then unescaped with &amp; last, so "&amp;lt;" becomes
        // "&lt;" and not "<".
        val row = Regex("(?:data-result|value)='([^']*)'[^>]*>${Regex.escape(label)}<").find(html)!!.groupValues[1].replace("&#39;", "'").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&")
        // A page with checkboxes expects the row wrapped in an at_list array, e.g.
        // {"at_list":[row]}. Other pages take the row as it is.
        val result = if (html.contains("checkbox")) "{\"at_list\":[$row]}" else row
        // Calls the page's result function through PageScript and expects "ok" in the reply's data
        // field.
        assertEquals("ok", PageScript(page.h5Page.contentView as WebView).call("sy_easywork_send_result", result).getString("data"))
    }

    @Test
    fun aTopicAColleagueAndADepartmentPickedOnTheAppsOwnPagesGoWithThePost() {
        val server = AppDriver.server()
        val moments = MomentsScreen.open()
        val post = openPost(moments)
        val screen = post.getBinding()!!
        screen.etContent.setText("Relay practice ")
        // Puts the cursor at the end, so each pick is inserted after the typed text.
        screen.etContent.setSelection(screen.etContent.length())
        screen.ivTopic.performClick()
        pick("Sports day")
        screen.ivAt.performClick()
        pick("Li Si")
        screen.tvSee.performClick()
        pick("Finance Department")
        // The topic is inserted as #name#, the mention as @name, and the scope pick is shown on
        // tvSee.
        assertEquals("Relay practice #Sports day#@Li Si", screen.etContent.text.toString())
        assertEquals("Finance Department", screen.tvSee.text.toString())

        screen.tvSubmit.performClick()
        assertTrue(toastSaid("Published"))
        // The new post is the last one in the server's posts array.
        val stored = server.state.getAsJsonObject("moments").getAsJsonArray("posts").last().asJsonObject
        assertEquals("2002", stored.get("visibleScope").asString)
        // On the server the mention is stored as a JSON user object in place of the @name text.
        // The failure message shows the stored content.
        assertTrue(stored.get("content").asString, stored.get("content").asString.startsWith("Relay practice #Sports day#{\"userId\":\"10002\",\"userName\":\"Li Si\""))
    }

    @Test
    fun anEmptyMomentIsNotPosted() {
        AppDriver.server()
        val moments = MomentsScreen.open()
        val post = openPost(moments)
        val submit = post.getBinding()!!.tvSubmit
        // The submit button stays disabled while the post has no content.
        assertFalse(submit.isEnabled)
        tap(submit)
        assertFalse(post.isFinishing)

        // Nothing reached the server: the newest post is still the seeded one.
        post.finish()
        moments.showFeed(1)
        // The newest post is still the seeded one, so nothing was stored.
        assertTrue(AppDriver.until { moments.contents(1).firstOrNull() == newest })
    }

    @Test
    fun aMomentWithAVideoIsPosted() {
        AppDriver.server()
        // Stages a 5-second, 640 by 360 video on the device.
        deviceVideo(seconds = 5, width = 640, height = 360)
        val moments = MomentsScreen.open()
        shadowOf(AppDriver.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val post = openPost(moments)
        val screen = post.getBinding()!!
        screen.etContent.setText("Our relay, filmed")

        // The last child of isv opens the choice of pictures or video.
        screen.isv.getChildAt(screen.isv.childCount - 1).performClick()
        AppDriver.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_video).performClick()
        val album = AppDriver.followNext().get() as PictureSelectorSupporterActivity
        val grid = album.findViewById<ViewGroup>(com.luck.picture.lib.R.id.recycler)
        assertTrue(AppDriver.until { grid.childCount > 1 })
        // Selects the second cell of the album grid, then the complete button confirms the choice.
        grid.getChildAt(1).findViewById<View>(com.luck.picture.lib.R.id.btnCheck).performClick()
        AppDriver.idle()
        album.findViewById<View>(com.luck.picture.lib.R.id.ps_complete_select).performClick()
        // The video frame shows once a video is attached.
        assertTrue(AppDriver.until { screen.flVideo.visibility == View.VISIBLE })

        screen.tvSubmit.performClick()
        assertTrue(toastSaid("Published"))

        // The video went through the movie upload: the server read its length and size from the file.
        moments.showFeed(1)
        assertTrue(AppDriver.until { moments.contents(1).firstOrNull() == "Our relay, filmed" })
        val video = (moments.feed(1).lc.adapter!!.data.first() as MomentBean).video!!.single()
        assertEquals(listOf(5000L, 640L, 360L), listOf(video.duration, video.width, video.height).map { it.toString().toDouble().toLong() })
    }
}
