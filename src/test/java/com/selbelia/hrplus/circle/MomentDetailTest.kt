/*
 * Drives a moment's detail screen against AppDriver's server. Each test starts the server, opens
 * the moments tab through MomentsScreen and taps a post to reach MomentDetailActivity. It then
 * reads the tab titles, the likes and comments pages, and the comment or repost screens the detail
 * opens. The helpers share the lateinit detail field, so openDetail must run before screen, tabs,
 * page or comments are used. Views fed by the server are checked by polling with AppDriver.until
 * rather than read once. Several tests close the detail and reopen the post from a fresh main
 * screen, to check what the server stored rather than what the screen shows.
 */
package com.selbelia.hrplus.circle

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.circle.databinding.CircleActivityMomentDetailBinding
import com.selbelia.hrplus.circle.databinding.CircleItemCommentBinding
import com.selbelia.hrplus.circle.databinding.CircleItemLikeBinding
import com.selbelia.hrplus.circle.ui.CommentPostActivity
import com.selbelia.hrplus.circle.ui.MomentDetailActivity
import com.selbelia.hrplus.circle.ui.MomentPostActivity
import com.selbelia.hrplus.common.databinding.CommonViewListBinding
import com.selbelia.hrplus.common.widget.HintDialogV2
import com.selbelia.hrplus.login.token
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A moment's detail /moments/detail: likes, comments and replies /moments/comment, reposts, deleting. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class MomentDetailTest {

    /**
     * Post contents from the server's seed data. The feed rows and the detail text are matched
     * against these exactly.
     */
    private val report = "The quarterly report is out, great work everyone."
    private val coffee = "The coffee machine on floor 3 is fixed."
    private val lunch = "Lunch run at noon, who is in?"

    /**
     * Set by openDetail, and replaced each time a post is opened again.
     */
    private lateinit var detail: MomentDetailActivity

    /**
     * A getter, so it always reads the binding of the detail that was opened last.
     */
    private val screen: CircleActivityMomentDetailBinding get() = detail.getBinding()!!

    /** Opens the post with this content from one of the moments tab's feeds. */
    private fun openDetail(moments: MomentsScreen, feed: Int, content: String) {
        // Waits for the feed to list the post first, because row would find nothing before the
        // feed loads.
        assertTrue(AppDriver.until { moments.contents(feed).contains(content) })
        moments.row(feed, content).tvContent.performClick()
        // The activity that the tap started. The cast fails if the tap opened anything other than
        // the detail.
        detail = AppDriver.followNext().get() as MomentDetailActivity
        // The detail loads its content after it starts, so the test waits until the shown text
        // equals the post.
        assertTrue(AppDriver.until { screen.tvContent.text.toString() == content })
    }

    /** The tab titles under the post: likes, comments, reposts with their counts. */
    private fun tabs() = (0..2).map {
        ((screen.miTabs.navigator as CommonNavigator).getPagerTitleView(it) as TextView).text.toString()
    }

    /**
     * Clicks the tab, idles, then binds the fragment tagged "f" plus the index. That fragment
     * exists only after the tab's page has been created, which is why the click and idle come
     * first.
     */
    private fun page(index: Int): CommonViewListBinding {
        ((screen.miTabs.navigator as CommonNavigator).getPagerTitleView(index) as View).performClick()
        AppDriver.idle()
        return CommonViewListBinding.bind(detail.supportFragmentManager.findFragmentByTag("f$index")!!.requireView())
    }

    /**
     * Every call switches to the comments tab. Only rows currently attached to the RecyclerView
     * are read.
     */
    private fun comments(): List<CircleItemCommentBinding> = page(1).lc.rv.let { rv ->
        (0 until rv.childCount).map { CircleItemCommentBinding.bind(rv.getChildAt(it)) }
    }

    /**
     * Each comment becomes a pair of its name line and its content, e.g. the first element is the
     * shown name.
     */
    private fun commentTexts() = comments().map { it.tvName.text.toString() to it.tvContent.text.toString() }

    /**
     * Switches to the likes tab and reads the names of the attached rows.
     */
    private fun likers() = page(0).lc.rv.let { rv ->
        (0 until rv.childCount).map { CircleItemLikeBinding.bind(rv.getChildAt(it)).tvName.text.toString() }
    }

    /** The comment screen opened from the detail: writes [text] (when given) and returns it. */
    private fun commentScreen(open: () -> Unit, text: String? = null): CommentPostActivity {
        // open must start a CommentPostActivity, otherwise the cast below throws.
        open()
        val comment = AppDriver.followNext().get() as CommentPostActivity
        AppDriver.idle()
        // When text is null the field stays empty, which the empty-comment test relies on.
        text?.let { comment.getBinding()!!.etContent.setText(it) }
        AppDriver.idle()
        return comment
    }

    /** Confirms the shown delete dialog. */
    private fun confirm() {
        // The cast throws if the latest dialog is not the hint dialog. Its right button confirms
        // the action.
        val dialog = ShadowDialog.getLatestDialog() as HintDialogV2
        dialog.findViewById<TextView>(com.selbelia.hrplus.common.R.id.tv_right).performClick()
    }

    @Test
    fun theDetailShowsThePostItsLikesAndComments() {
        AppDriver.server()
        openDetail(MomentsScreen.open(), 0, report)
        assertEquals("Li Si", screen.tvName.text.toString())
        assertEquals("Company/Finance Department", screen.tvInfo.text.toString())
        // Tab titles join the label and the count: one like, one comment, no reposts.
        assertEquals(listOf("Like1", "Comment1", "Repost1"), tabs())
        // The delete button is hidden because another user wrote this post.
        assertEquals(View.GONE, screen.tvDelete.visibility)
        assertTrue(AppDriver.until { commentTexts() == listOf("Zhang San我的" to "Well done, team!") })
        assertTrue(AppDriver.until { likers() == listOf("Zhang San") })
    }

    @Test
    fun aLikeIsTakenBackAndGivenAgain() {
        AppDriver.server()
        openDetail(MomentsScreen.open(), 0, report)
        // The signed-in user already likes the seeded post, so the first tap takes the like back.
        assertTrue(screen.ivLike.isSelected)

        screen.ivLike.performClick()
        // Both the icon state and the count must change, from Like1 to Like0.
        assertTrue(AppDriver.until { !screen.ivLike.isSelected && tabs()[0] == "Like0" })
        assertTrue(AppDriver.until { likers().isEmpty() })

        screen.ivLike.performClick()
        assertTrue(AppDriver.until { screen.ivLike.isSelected && tabs()[0] == "Like1" })
        assertTrue(AppDriver.until { likers() == listOf("Zhang San") })

        // What the server holds: the post opened again is liked once.
        detail.finish()
        // Launching again and following the new MainActivity gives a fresh moments tab, so the
        // post is loaded from the server again.
        openDetail(MomentsScreen.open(AppDriver.launcher().let { AppDriver.followNext().get() as com.selbelia.hrplus.home.home.ui.MainActivity }), 0, report)
        assertTrue(screen.ivLike.isSelected)
        assertEquals("Like1", tabs()[0])
    }

    @Test
    fun aCommentAndAReplyAreAddedAndOnesOwnCommentDeleted() {
        AppDriver.server()
        openDetail(MomentsScreen.open(), 0, report)
        assertTrue(AppDriver.until { commentTexts() == listOf("Zhang San我的" to "Well done, team!") })

        val comment = commentScreen({ screen.ivComment.performClick() }, "Count me in for the next one")
        comment.getBinding()!!.tvSubmit.performClick()
        // The comment screen closes only after a successful send.
        assertTrue(AppDriver.until { comment.isFinishing })
        assertTrue(AppDriver.until { tabs()[1] == "Comment2" })
        // The newest comment is listed first.
        assertTrue(AppDriver.until { commentTexts().firstOrNull() == ("Zhang San我的" to "Count me in for the next one") })

        // A reply to a comment names whom it answers.
        val reply = commentScreen({ comments().last().tvContent.performClick() })
        // The hint names the author of the comment being answered.
        assertEquals("ReplyZhang San", reply.getBinding()!!.etContent.hint.toString())
        reply.getBinding()!!.etContent.setText("Thanks!")
        AppDriver.idle()
        reply.getBinding()!!.tvSubmit.performClick()
        assertTrue(AppDriver.until { tabs()[1] == "Comment3" })
        // The reply's content carries the prefix naming the answered author, ahead of the typed
        // text.
        assertTrue(AppDriver.until { commentTexts().firstOrNull() == ("Zhang San我的" to "ReplyZhang San我的: Thanks!") })

        // The signed-in user wrote the seeded comment, so it shows a delete button. Deleting it
        // brings the count from 3 back to 2.
        comments().first { it.tvContent.text.toString() == "Well done, team!" }.tvDelete.performClick()
        confirm()
        assertTrue(AppDriver.until { tabs()[1] == "Comment2" && commentTexts().none { it.second == "Well done, team!" } })
    }

    @Test
    fun anEmptyCommentIsNotSent() {
        AppDriver.server()
        openDetail(MomentsScreen.open(), 0, report)
        val comment = commentScreen({ screen.ivComment.performClick() })
        val submit = comment.getBinding()!!.tvSubmit
        // With no text the submit button is disabled, and pressing it must leave the screen open.
        assertFalse(submit.isEnabled)
        tap(submit)
        assertFalse(comment.isFinishing)

        // Nothing reached the server: the post still has its one comment.
        comment.finish()
        detail.finish()
        // Reopening from the server still shows a count of one comment.
        openDetail(MomentsScreen.open(AppDriver.launcher().let { AppDriver.followNext().get() as com.selbelia.hrplus.home.home.ui.MainActivity }), 0, report)
        assertEquals("Comment1", tabs()[1])
    }

    /**
     * The coffee post, opened from the latest feed, is reposted with [text] through [repost] (which
     * gives the screen that sends it): its repost count goes up, and the feed's newest post quotes it.
     */
    private fun repostsTheCoffeePost(text: String, repost: () -> Activity) {
        // The coffee post is in the latest feed, at index 1, and starts with no reposts.
        val moments = MomentsScreen.open()
        moments.showFeed(1)
        openDetail(moments, 1, coffee)
        assertEquals("Repost0", tabs()[2])

        // repost runs while the detail is shown and returns the activity that sends the repost.
        val sender = repost()
        // The sending screen closes and the repost count goes from 0 to 1.
        assertTrue(AppDriver.until { sender.isFinishing && tabs()[2] == "Repost1" })

        detail.finish()
        // After the detail closes, the feed's newest post is the repost text, and its quote reads
        // "@author: content".
        assertTrue(AppDriver.until { moments.contents(1).firstOrNull() == text })
        assertEquals("@Li Si: $coffee", moments.row(1, text).tvRepostContent.text.toString())
    }

    @Test
    fun aRepostShowsInTheFeed() {
        AppDriver.server()
        repostsTheCoffeePost("Good news for everyone") {
            val comment = commentScreen({ screen.ivComment.performClick() }, "Good news for everyone")
            // Checking this box makes the comment also go out as a repost.
            comment.getBinding()!!.llRepostCheck.performClick()
            comment.getBinding()!!.tvSubmit.performClick()
            comment
        }
    }

    @Test
    fun aCommentOfSpacesIsRefusedWithItsMessageAndTheUserStaysSignedIn() {
        AppDriver.server()
        openDetail(MomentsScreen.open(), 0, report)
        // Three spaces make the field non-empty, so the submit button is pressed and the app
        // refuses the comment with a message instead.
        val comment = commentScreen({ screen.ivComment.performClick() }, "   ")
        comment.getBinding()!!.tvSubmit.performClick()
        assertTrue(toastSaid("Write a comment first"))
        AppDriver.idle()
        // Still signed in: no login screen came and the token is kept.
        assertNull(shadowOf(AppDriver.app).nextStartedActivity)
        assertFalse(comment.isFinishing)
        assertTrue(token().isNotEmpty())
        assertEquals("Comment1", tabs()[1])
    }

    @Test
    fun aPlainRepostQuotesThePostInTheFeedAndCountsOnIt() {
        AppDriver.server()
        repostsTheCoffeePost("Worth knowing") {
            // The repost icon opens the post screen rather than the comment screen.
            screen.ivRepost.performClick()
            val repost = AppDriver.followNext().get() as MomentPostActivity
            AppDriver.idle()
            repost.getBinding()!!.etContent.setText("Worth knowing")
            AppDriver.idle()
            repost.getBinding()!!.tvSubmit.performClick()
            repost
        }
    }

    @Test
    fun onesOwnPostIsDeletedAndLeavesTheFeed() {
        AppDriver.server()
        val moments = MomentsScreen.open()
        moments.showFeed(1)
        openDetail(moments, 1, lunch)
        // The lunch post belongs to the signed-in user, so its delete button shows.
        assertEquals(View.VISIBLE, screen.tvDelete.visibility)

        screen.tvDelete.performClick()
        confirm()
        assertTrue(AppDriver.until { detail.isFinishing })
        // Only the deleted post leaves the feed; the coffee post stays.
        assertTrue(AppDriver.until { !moments.contents(1).contains(lunch) })
        assertTrue(moments.contents(1).contains(coffee))
    }
}
