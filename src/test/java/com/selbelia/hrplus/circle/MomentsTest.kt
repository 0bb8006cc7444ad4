/*
 * Runs the moments tab against the test server in Chinese. The first test checks the three feeds'
 * contents, paging and refresh, and the second checks the tab's new-post badge. Each test starts
 * the server before opening the home screen, so the first loads already get its replies. The
 * expected texts are the posts the server holds.
 */
package com.selbelia.hrplus.circle

import android.view.View
import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.home.home.ui.MainActivity
import com.selbelia.hrplus.home.openHome
import com.selbelia.hrplus.home.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The moments tab /circle/moment/main: its three feeds, paging, refresh and the new-post badge. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class MomentsTest {

    /**
     * This is the latest feed's first page, newest first. Its ten posts are one page; loading more
     * adds two older ones.
     */
    private val newest = listOf(
        "Snow is forecast tomorrow, travel safe.",
        "Book club meets on Thursday evening.",
        "Training room B is booked all of next week.",
        "Thanks to IT for the quick laptop swap.",
        "Worth a read.",
        "Reminder: expense claims close on the 25th.",
        "New starters' lunch on Wednesday.",
        "The coffee machine on floor 3 is fixed.",
        "#Sports day# sign-up opens on Friday.",
        "Lunch run at noon, who is in?",
    )

    /**
     * A hidden badge reads as "", so "no new posts" is checked the same way whether the badge is
     * hidden or blank.
     */
    private fun badge(home: MainActivity) =
        home.getBinding()!!.tvMomentsCount.let { if (it.visibility == View.VISIBLE) it.text.toString() else "" }

    @Test
    fun theFeedsShowThePostsTenAtATimeAndRefresh() {
        AppDriver.server()
        val moments = MomentsScreen.open()

        // Recommended: the hot list's groups and topic above the posts, the most liked and commented first.
        assertTrue(AppDriver.until { moments.contents(0).size == 10 })
        // This is read again after the wait returns, so the first page is already loaded.
        assertEquals("The quarterly report is out, great work everyone.", moments.contents(0).first())
        // Child 0 is the head because contents leaves the list scrolled to the top.
        val head = moments.feed(0).lc.rv.getChildAt(0)
        assertTrue(texts(head).containsAll(listOf("Running club", "Book club", "#Sports day#")))

        // Latest: newest first, ten at a time; loading more brings the two oldest.
        moments.showFeed(1)
        assertTrue(AppDriver.until { moments.contents(1) == newest })
        // row scrolls the repost onto the screen before its quoted text is read.
        val repost = moments.row(1, "Worth a read.")
        assertEquals("@Li Si: The quarterly report is out, great work everyone.", repost.tvRepostContent.text.toString())
        moments.feed(1).lc.refresh.autoLoadMore()
        // The ten loaded posts plus the two oldest make twelve.
        assertTrue(AppDriver.until { moments.contents(1).size == 12 })
        assertEquals(listOf("The quarterly report is out, great work everyone.", "Welcome to the team moments! Share what your team is up to."),
            moments.contents(1).takeLast(2))
        // Idling here lets the load-more finish before the refresh starts.
        AppDriver.idle()
        moments.feed(1).lc.refresh.autoRefresh()
        // Refreshing drops the second page, leaving only the first ten posts again.
        assertTrue(AppDriver.until { moments.contents(1) == newest })

        // Followed: only the posts of the people the user follows.
        moments.showFeed(2)
        assertTrue(AppDriver.until { moments.rows(2).isNotEmpty() })
        assertEquals(setOf("Li Si"), moments.rows(2).map { it.tvName.text.toString() }.toSet())
        // The followed feed holds seven posts, all by Li Si.
        assertEquals(7, moments.contents(2).size)
    }

    @Test
    fun theTabShowsHowManyNewPostsOthersWroteUntilTheFeedIsSeen() {
        AppDriver.server()
        val home = openHome()
        // The badge counts new posts even before the moments tab has been opened.
        assertTrue(AppDriver.until { badge(home) == "2" })

        val moments = MomentsScreen.open(home)
        assertTrue(AppDriver.until { moments.contents(0).isNotEmpty() })
        // Back on the tab after the feed was shown, the count is fetched again.
        home.getBinding()!!.rlTab1.performClick()
        AppDriver.idle()
        home.getBinding()!!.rlTab3.performClick()
        // Once the feed has been seen, the fetched count leaves the badge hidden or blank.
        assertTrue(AppDriver.until { badge(home) == "" })
    }
}
