/*
 * Tests a person's moments page. Each test opens it from the moments tab, either from an author's
 * head or from the user's own head. It then reads the counts under the head and the follows and
 * followers tabs. The page field is set by openPage, and screen, counts and people read whichever
 * page was opened last. Follow state is checked again after reopening, to see what the server
 * stored.
 */
package com.selbelia.hrplus.circle

import android.view.View
import android.widget.TextView
import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.circle.databinding.CircleActivityPersonalHomeBinding
import com.selbelia.hrplus.circle.databinding.CircleFragmentFansBinding
import com.selbelia.hrplus.circle.databinding.CircleFragmentMomentListBinding
import com.selbelia.hrplus.circle.databinding.CircleItemMomentBinding
import com.selbelia.hrplus.circle.ui.CirclePersonalHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A person's moments page /moments/personal: their posts, follow and unfollow, their follows and followers /circle/fans. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class MomentsPeopleTest {

    /**
     * Set by openPage, and replaced each time a page is opened.
     */
    private lateinit var page: CirclePersonalHomeActivity

    private val screen: CircleActivityPersonalHomeBinding get() = page.getBinding()!!

    /** The counts under the head: posts, follows, followers. */
    private fun counts() = (0..2).map { screen.tablayout.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_count).text.toString() }

    /** The names in the follows (1) or followers (2) tab. */
    private fun people(tab: Int): List<String> {
        // The tab must be selected and the app idle before the fragment tagged "f" plus the tab
        // index exists.
        screen.tablayout.getTabAt(tab)!!.select()
        AppDriver.idle()
        val list = CircleFragmentFansBinding.bind(page.supportFragmentManager.findFragmentByTag("f$tab")!!.requireView()).lc.rv
        // mapNotNull skips rows that have no name view.
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView?>(R.id.tv_name)?.text?.toString() }
    }

    /**
     * open must start a CirclePersonalHomeActivity. The test waits until the page shows name,
     * which means its data has loaded.
     */
    private fun openPage(open: () -> Unit, name: String) {
        open()
        page = AppDriver.followNext().get() as CirclePersonalHomeActivity
        assertTrue(AppDriver.until { screen.tvName.text.toString() == name })
    }

    @Test
    fun aPersonIsUnfollowedAndFollowedAgainAndListed() {
        AppDriver.server()
        val moments = MomentsScreen.open()
        val report = "The quarterly report is out, great work everyone."
        assertTrue(AppDriver.until { moments.contents(0).contains(report) })

        // An author's head opens their page: their posts only, and a follow button (followed already).
        openPage({ moments.row(0, report).ivHead.performClick() }, "Li Si")
        assertEquals("Company/Finance Department", screen.tvPosition.text.toString())
        // The author has seven posts, follows nobody and has one follower.
        assertTrue(AppDriver.until { counts() == listOf("7", "0", "1") })
        val posts = CircleFragmentMomentListBinding.bind(page.supportFragmentManager.findFragmentByTag("f0")!!.requireView()).lc.rv
        // A lambda, so every call reads the rows that are attached at that moment.
        val authors = {
            (0 until posts.childCount).map { posts.getChildAt(it) }.filter { it.findViewById<View?>(R.id.iv_interact) != null }
                .map { CircleItemMomentBinding.bind(it).tvName.text.toString() }.toSet()
        }
        assertTrue(AppDriver.until { authors().isNotEmpty() })
        // The author's page lists only the author's own posts.
        assertEquals(setOf("Li Si"), authors())
        assertEquals("Following", screen.tvFollow.text.toString())

        screen.tvFollow.performClick()
        // Unfollowing drops the follower count from 1 to 0.
        assertTrue(AppDriver.until { screen.tvFollow.text.toString() == "Follow" && counts()[2] == "0" })
        // Lets the first request finish before tapping again.
        AppDriver.idle()
        screen.tvFollow.performClick()
        assertTrue(AppDriver.until { screen.tvFollow.text.toString() == "Following" && counts()[2] == "1" })
        // The only follower listed is the signed-in user.
        assertTrue(AppDriver.until { people(2) == listOf("Zhang San") })

        // One's own page (the moments tab's head): no follow button, Li Si among the follows.
        page.finish()
        openPage({ moments.top.ivHead.performClick() }, "Zhang San")
        // The follow button is hidden on one's own page.
        assertEquals(false, screen.tvFollow.isShown)
        assertTrue(AppDriver.until { people(1) == listOf("Li Si") })
    }

    @Test
    fun aFanFollowedBackFromOnesFansListIsFollowed() {
        AppDriver.server()
        val moments = MomentsScreen.open()
        openPage({ moments.top.ivHead.performClick() }, "Zhang San")
        // The signed-in user has one fan, who is not yet followed back.
        assertTrue(AppDriver.until { people(2) == listOf("Chen Qi") })
        val fans = CircleFragmentFansBinding.bind(page.supportFragmentManager.findFragmentByTag("f2")!!.requireView()).lc.rv
        // A lambda, so each call reads the first row as it is now.
        val follow = { fans.getChildAt(0).findViewById<TextView>(R.id.tv_follow) }
        assertEquals("Follow back", follow().text.toString())

        follow().performClick()
        assertTrue(AppDriver.until { follow().text.toString() == "Mutual follow" })

        // What the server holds: one's page opened again follows Chen Qi too.
        page.finish()
        openPage({ moments.top.ivHead.performClick() }, "Zhang San")
        // drop(1) skips the posts count: after reopening there are two follows and one follower.
        assertTrue(AppDriver.until { counts().drop(1) == listOf("2", "1") })
        assertTrue(AppDriver.until { people(1) == listOf("Li Si", "Chen Qi") })
    }
}
