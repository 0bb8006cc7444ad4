/*
 * Tests the ways of reaching posts: groups, topics, search words and a post's place on the map.
 * Each test starts the server, opens the moments tab and follows the tapped screen through
 * AppDriver.followNext. The posts helper reads the post contents from any moments list fragment.
 * headLink waits for a link in the recommended feed's head before tapping it.
 */
package com.selbelia.hrplus.circle

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.amap.api.maps.model.LatLng
import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.circle.databinding.CircleFragmentMomentListBinding
import com.selbelia.hrplus.circle.databinding.CircleItemGroupListBinding
import com.selbelia.hrplus.circle.ui.GroupListActivity
import com.selbelia.hrplus.circle.ui.MomentMapActivity
import com.selbelia.hrplus.circle.ui.MomentsSearchActivity
import com.selbelia.hrplus.circle.ui.TopicSquareActivity
import com.selbelia.hrplus.common.base.ContainerActivity
import com.selbelia.hrplus.home.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Finding moments: groups /moments/group/list, topics /moments/topic, search /moments/search, a post's place /moments/map. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class MomentsFindTest {

    /**
     * The one seeded post that both the running club and the sports day topic list.
     */
    private val sports = "#Sports day# sign-up opens on Friday."

    /** The post contents a moments list shows. */
    private fun posts(list: Fragment): List<String> {
        // Only rows currently attached to the RecyclerView are read.
        val rv = CircleFragmentMomentListBinding.bind(list.requireView()).lc.rv
        return (0 until rv.childCount).map { rv.getChildAt(it) }
            .filter { it.findViewById<View?>(R.id.iv_interact) != null }
            .map { it.findViewById<TextView>(R.id.tv_content).text.toString() }
    }

    /** Taps a link of the recommended feed's head (all groups, all topics), once it shows. */
    private fun headLink(moments: MomentsScreen, id: Int) {
        val link = moments.main.requireView().findViewById<View>(id)
        // isShown is true only when the link and all its ancestors are visible, so the test waits
        // for the head to load.
        assertTrue(AppDriver.until { link.isShown })
        link.performClick()
    }

    @Test
    fun groupsAreJoinedAndLeftAndShowTheirPosts() {
        AppDriver.server()
        val moments = MomentsScreen.open()
        headLink(moments, R.id.tv_group_all)
        val groups = AppDriver.followNext().get() as GroupListActivity
        val list = groups.getBinding()!!.lc.rv
        assertTrue(AppDriver.until { texts(list).containsAll(listOf("Running club", "Book club")) })
        // Rebinds on every call, so the row's current views are read after the list refreshes.
        fun group(name: String) = CircleItemGroupListBinding.bind(rowWith(list, name))

        // A joined group opens its posts.
        assertEquals("Joined", group("Running club").tvBtn.text.toString())
        group("Running club").root.performClick()
        val running = AppDriver.followNext().get() as ContainerActivity
        assertTrue(AppDriver.until { posts(running.fragment) == listOf(sports) })
        running.finish()

        // Joining flips the button to Joined and shows a toast; leaving, below, flips it back to
        // Join.
        group("Book club").tvBtn.performClick()
        assertTrue(AppDriver.until { group("Book club").tvBtn.text.toString() == "Joined" })
        assertTrue(toastSaid("Joined the group"))
        group("Running club").tvBtn.performClick()
        assertTrue(AppDriver.until { group("Running club").tvBtn.text.toString() == "Join" })
        assertTrue(toastSaid("Left the group"))
    }

    @Test
    fun aTopicShowsItsPosts() {
        AppDriver.server()
        val moments = MomentsScreen.open()
        headLink(moments, R.id.tv_topic_all)
        val topics = AppDriver.followNext().get() as TopicSquareActivity
        val list = topics.getBinding()!!.lc.rv
        assertTrue(AppDriver.until { texts(list).contains("Sports day") })
        rowWith(list, "Sports day").performClick()
        val topic = AppDriver.followNext().get() as ContainerActivity
        assertTrue(AppDriver.until { posts(topic.fragment) == listOf(sports) })
    }

    @Test
    fun aWordFindsItsPostsAndAnEmptyWordNothing() {
        AppDriver.server()
        val moments = MomentsScreen.open()
        moments.top.ivSearch.performClick()
        val search = AppDriver.followNext().get() as MomentsSearchActivity
        val screen = search.getBinding()!!
        screen.etSearch.setText("coffee")
        // The results fragment may not exist yet, which gives null, so until keeps polling instead
        // of failing.
        val results = { search.supportFragmentManager.findFragmentById(R.id.fl_container)?.let { posts(it) } }
        assertTrue(AppDriver.until { results() == listOf("The coffee machine on floor 3 is fixed.") })

        screen.ivClear.performClick()
        // After the word is cleared the results list is present but empty.
        assertTrue(AppDriver.until { results() == emptyList<String>() })
    }

    @Test
    fun aPostsPlaceIsShownOnTheMap() {
        AppDriver.server()
        val moments = MomentsScreen.open()
        moments.showFeed(1)
        val laptop = "Thanks to IT for the quick laptop swap."
        assertTrue(AppDriver.until { moments.contents(1).contains(laptop) })
        val place = moments.row(1, laptop).tvAddress
        // This post in the latest feed carries a place, shown under it.
        assertEquals("Company Example Head Office", place.text.toString())
        place.performClick()
        val map = (AppDriver.followNext().get() as MomentMapActivity).getBinding()!!.map.map
        val head = LatLng(31.2304, 121.4737)
        // The map centres on the post's coordinates and shows one marker and one circle of radius
        // 200 there.
        assertEquals(head, map.cameraPosition.target)
        assertEquals(listOf(head), map.mapScreenMarkers.map { it.position })
        assertEquals(listOf(200.0), map.circles.map { it.radius })
    }
}
