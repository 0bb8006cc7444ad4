/*
 * Drives the moments tab of the home screen in Robolectric tests and puts pictures and a video
 * into the device's media store for them. MomentsScreen holds only the home activity. It looks up
 * the tab's fragment and its feed fragments on every call, so each binding comes from the live
 * views. rows, contents and row read a feed by scrolling its RecyclerView, and contents and row
 * first scroll it back to the top. The top-level helpers drive the picture album and activities
 * that answer for a result, tap views and read toasts. Build a MomentsScreen through open, because
 * main throws until a fragment tagged "f2" exists.
 */
package com.selbelia.hrplus.circle

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.circle.widget.ImageSelectView
import com.selbelia.hrplus.circle.databinding.CircleFragmentMomentListBinding
import com.selbelia.hrplus.circle.databinding.CircleFragmentMomentsMainBinding
import com.selbelia.hrplus.circle.databinding.CircleItemMomentBinding
import com.selbelia.hrplus.home.home.ui.MainActivity
import com.selbelia.hrplus.home.openHome
import com.selbelia.hrplus.home.texts
import java.awt.Color
import java.awt.GradientPaint
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The moments tab of the home screen, one of its three feeds shown (0 recommended, 1 latest, 2 followed). */
class MomentsScreen(val home: MainActivity) {

    /**
     * This is looked up on each access rather than stored, so a recreated fragment is found. The
     * !! throws when no fragment has this tag.
     */
    val main: Fragment get() = home.supportFragmentManager.findFragmentByTag("f2")!!

    /**
     * This binds to the fragment's current root view on each read. requireView throws if the
     * fragment has no view yet.
     */
    val top: CircleFragmentMomentsMainBinding get() = CircleFragmentMomentsMainBinding.bind(main.requireView())

    /** Taps the feed's title above the pages. */
    fun showFeed(index: Int) {
        ((top.miTabs.navigator as CommonNavigator).getPagerTitleView(index) as View).performClick()
        // The idle after the click lets the page switch, and any load it starts, run before the
        // caller reads the feed.
        AppDriver.idle()
    }

    /**
     * The feed fragments are children of the tab's fragment, tagged "f" plus the index, so feed 1
     * is found under "f1".
     */
    fun feed(index: Int): CircleFragmentMomentListBinding =
        CircleFragmentMomentListBinding.bind(main.childFragmentManager.findFragmentByTag("f$index")!!.requireView())

    /** The feed's post rows on screen (the recommended feed has a head above them). */
    fun rows(index: Int): List<CircleItemMomentBinding> {
        // Only children attached to the RecyclerView are seen, which means rows scrolled off
        // screen are not returned.
        val rv = feed(index).lc.rv
        // A child counts as a post only when it holds both tv_content and iv_interact, so the
        // recommended feed's head is left out.
        return (0 until rv.childCount).map { rv.getChildAt(it) }
            .filter { it.findViewById<View?>(R.id.tv_content) != null && it.findViewById<View?>(R.id.iv_interact) != null }
            .map { CircleItemMomentBinding.bind(it) }
    }

    /** The contents of all the feed's loaded posts, scrolling it through from the top (left at the top again). */
    fun contents(index: Int): List<String> {
        val rv = feed(index).lc.rv
        // The map is keyed by adapter position. A row read on two successive screens is stored
        // once, and the values come out in adapter order.
        val seen = sortedMapOf<Int, String>()
        rv.scrollToPosition(0)
        // Idling after the jump lets layout place the first rows before they are read.
        AppDriver.idle(0)
        while (true) {
            rows(index).forEach { seen[rv.getChildAdapterPosition(it.root)] = it.tvContent.text.toString() }
            // The loop stops once the list can't scroll further down, so a list that fits on one
            // screen is read exactly once.
            if (!rv.canScrollVertically(1)) break
            // Scrolling half a screen at a time makes successive reads overlap by half a screen.
            rv.scrollBy(0, rv.height / 2)
        }
        // The list is scrolled back to the top so the next helper call starts from a known
        // position.
        rv.scrollToPosition(0)
        AppDriver.idle(0)
        return seen.values.toList()
    }

    /** The row of the post with this content, scrolled onto the screen. */
    fun row(index: Int, content: String): CircleItemMomentBinding {
        val rv = feed(index).lc.rv
        rv.scrollToPosition(0)
        AppDriver.idle(0)
        // The list scrolls half a screen at a time until a row with this content is on screen or
        // the bottom is reached.
        while (rows(index).none { it.tvContent.text.toString() == content } && rv.canScrollVertically(1)) rv.scrollBy(0, rv.height / 2)
        // first throws NoSuchElementException when no loaded post has this content, even at the
        // bottom.
        return rows(index).first { it.tvContent.text.toString() == content }
    }

    companion object {
        /** Logs in, opens the home screen and its moments tab. */
        fun open(home: MainActivity = openHome()): MomentsScreen {
            // Tapping rlTab3 opens the moments tab. getBinding()!! throws if the activity has no
            // binding.
            home.getBinding()!!.rlTab3.performClick()
            AppDriver.idle()
            return MomentsScreen(home)
        }
    }
}

/**
 * Pictures on the device: each a PNG saved into the media store (its row marked a picture, as the
 * device's media scanner does); their bytes, newest last.
 */
fun devicePictures(vararg colors: Color): List<ByteArray> = colors.mapIndexed { i, color ->
    val png = ByteArrayOutputStream().also { out ->
        ImageIO.write(BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB).apply {
            // Each picture is a 400x300 gradient from the given colour to white, so different
            // colours give different bytes.
            createGraphics().run { paint = GradientPaint(0f, 0f, color, 400f, 300f, Color.WHITE); fillRect(0, 0, 400, 300) }
        }, "png", out)
    }.toByteArray()
    val resolver = AppDriver.app.contentResolver
    // The row and its metadata go in first. SIZE is the PNG's byte length, and !! fails the call
    // if the insert returns no uri.
    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, "IMG_$i.png")
        put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        put(MediaStore.MediaColumns.WIDTH, 400)
        put(MediaStore.MediaColumns.HEIGHT, 300)
        put(MediaStore.MediaColumns.SIZE, png.size)
    })!!
    // The bytes are written to the uri's stream only after the row exists.
    resolver.openOutputStream(uri)!!.use { it.write(png) }
    // A separate update sets MEDIA_TYPE to image, so queries that filter the files table by media
    // type find the row.
    resolver.update(uri, ContentValues().apply { put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) }, null, null)
    // The list follows the order of the colours, named IMG_0, IMG_1 and so on, so the last colour
    // gives the newest picture.
    png
}

/** Puts an MP4 of this length and size among the device's videos: its boxes ftyp, moov (mvhd, a trak's tkhd) and 2 KB of free (the album lists no file under 1 KB). */
fun deviceVideo(seconds: Int, width: Int, height: Int) {
    // An MP4 box is a 4-byte big-endian size that counts its 8-byte header plus the body, then the
    // 4-character type, then the body. For example, an empty body gives a size of 8.
    fun box(type: String, body: ByteArray) = java.nio.ByteBuffer.allocate(8 + body.size).putInt(8 + body.size).put(type.toByteArray()).put(body).array()
    // This is a version-0 mvhd body: version and flags, creation time and modification time all
    // zero, a timescale of 1000, and then the duration. So 5 seconds is written as 5000.
    val mvhd = java.nio.ByteBuffer.allocate(100).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(seconds * 1000).array()
    // In a version-0 tkhd body the width and height sit at byte 76 as 16.16 fixed-point numbers,
    // hence shl 16. A width of 1280 is stored as 1280 × 65536.
    val tkhd = java.nio.ByteBuffer.allocate(84).position(76).putInt(width shl 16).putInt(height shl 16).array()
    val mp4 = box("ftyp", "isom\u0000\u0000\u0000\u0001isom".toByteArray()) + box("moov", box("mvhd", mvhd) + box("trak", box("tkhd", tkhd))) + box("free", ByteArray(2048))
    val resolver = AppDriver.app.contentResolver
    val uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, "VID_0.mp4")
        put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
        put(MediaStore.MediaColumns.WIDTH, width)
        put(MediaStore.MediaColumns.HEIGHT, height)
        // DURATION is given in milliseconds, matching the mvhd duration at its 1000 timescale.
        put(MediaStore.MediaColumns.DURATION, seconds * 1000)
        put(MediaStore.MediaColumns.SIZE, mp4.size)
    })!!
    resolver.openOutputStream(uri)!!.use { it.write(mp4) }
    // As with the pictures, MEDIA_TYPE is set after the bytes are written, here marking the row a
    // video.
    resolver.update(uri, ContentValues().apply { put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) }, null, null)
}

/** Adds pictures to a moment being written: its add slot, "photos", then the first [count] of the album, done. */
fun ImageSelectView.pickPictures(count: Int) {
    // The add slot is always the view's last child, so this works however many pictures the view
    // already holds.
    getChildAt(childCount - 1).performClick()
    AppDriver.idle()
    // The latest dialog is the chooser the add slot just opened.
    ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_photo).performClick()
    // The cast fails if the next started activity is not the album.
    val album = AppDriver.followNext().get() as PictureSelectorSupporterActivity
    val grid = album.findViewById<ViewGroup>(com.luck.picture.lib.R.id.recycler)
    // The grid must hold more than count children, because the camera tile takes index 0 and the
    // loop uses indices 1 to count.
    assertTrue(AppDriver.until { grid.childCount > count })
    // The album's first tile is its camera; a tap on a tile soon after another is taken for a double tap.
    for (i in 1..count) {
        grid.getChildAt(i).findViewById<View>(com.luck.picture.lib.R.id.btnCheck).performClick()
        AppDriver.idle()
        Thread.sleep(700)
    }
    album.findViewById<View>(com.luck.picture.lib.R.id.ps_complete_select).performClick()
    // The album finishing after the done tap confirms the selection was accepted.
    assertTrue(AppDriver.until { album.isFinishing })
}

/**
 * The [A] that [caller] started for a result, created and worked by [use] until it finishes; its
 * result then goes back to [caller], as the system hands it.
 */
inline fun <reified A : Activity> answerFor(caller: Activity, use: (A) -> Unit) {
    // The request is kept once it is found. The condition's first test then short-circuits, so
    // later polls take no more intents off the queue.
    var request: Intent? = null
    assertTrue(AppDriver.until {
        // Each poll takes the next intent started for a result. An intent whose component is not A
        // fails the takeIf and is passed over.
        request != null || shadowOf(caller).nextStartedActivityForResult?.takeIf { it.intent.component?.className == A::class.java.name }
            ?.also { request = it.intent } != null
    })
    // The activity is built with the caller's own intent, so it sees the extras the caller sent.
    val answer = Robolectric.buildActivity(A::class.java, request).setup().get()
    AppDriver.idle()
    use(answer)
    assertTrue(AppDriver.until { answer.isFinishing })
    // The result is handed back only after the answering activity is finishing, so its result code
    // and data are already set.
    shadowOf(caller).receiveResult(request, shadowOf(answer).resultCode, shadowOf(answer).resultIntent)
    AppDriver.idle()
}

/** A finger's tap: a disabled view takes it without clicking. */
fun tap(view: View) {
    // Both events share one down time, and the up event comes 50 ms after the down. At (1, 1) the
    // touch lands inside the view's top-left corner.
    val time = SystemClock.uptimeMillis()
    // Unlike performClick, this goes through dispatchTouchEvent, so the view's enabled state and
    // touch handling decide what happens.
    view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
    AppDriver.idle()
}

/** The row of a list that shows [text]. */
fun rowWith(list: ViewGroup, text: String): View =
    (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(text) }

/** Whether the latest toast (the app's own toast view) says [text]. */
fun toastSaid(text: String) = AppDriver.until { ShadowToast.getLatestToast()?.view?.let { texts(it) }?.contains(text) == true }

