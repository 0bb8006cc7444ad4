/*
 * Drives the messages tab through the real screens against the test server and checks both what is
 * shown and what the server keeps. openMessages lands on the home screen, clicks its second tab
 * and binds the fragment tagged "f1". rows and counts read that fragment's recycler children by
 * title, and badge reads the home screen's unread total. The first test reopens the app at the end
 * to prove its changes were stored, and the second follows an account into its list and a message
 * into its web page.
 */
package com.selbelia.hrplus.message

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alipay.mobile.nebulacore.ui.H5Activity
import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.home.home.ui.MainActivity
import com.selbelia.hrplus.home.openHome
import com.selbelia.hrplus.home.texts
import com.selbelia.hrplus.message.databinding.MessageFragmentMsgAccountListBinding
import com.selbelia.hrplus.message.databinding.MessageItemMsgAccountBinding
import com.selbelia.hrplus.message.ui.MessageListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The messages tab /message/msg/account_list and an account's messages /message/msg/list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class MessagesTest {

    /**
     * Set by openMessages and read by badge, so badge is only meaningful after openMessages; a
     * second openMessages call replaces it with the newly started home screen.
     */
    private lateinit var home: MainActivity

    /** The home screen (after a log-in, or a new start with the stored token) on its messages tab. */
    private fun openMessages(loggedIn: Boolean = false): MessageFragmentMsgAccountListBinding {
        // With loggedIn the launcher start is followed one step, and that step must be
        // MainActivity because a token is already stored; otherwise openHome supplies the home
        // screen.
        home = if (loggedIn) AppDriver.launcher().let { AppDriver.followNext().get() as MainActivity } else openHome()
        home.getBinding()!!.rlTab2.performClick()
        // Lets the tab switch and fragment creation finish first; without it findFragmentByTag can
        // return null and the !! throws.
        AppDriver.idle()
        return MessageFragmentMsgAccountListBinding.bind(home.supportFragmentManager.findFragmentByTag("f1")!!.requireView())
    }

    /**
     * Keyed by shown title, so rows with equal titles collapse into one entry, and only children
     * currently laid out in the recycler are seen.
     */
    private fun MessageFragmentMsgAccountListBinding.rows(): Map<String, MessageItemMsgAccountBinding> =
        (0 until lc.rv.childCount).map { MessageItemMsgAccountBinding.bind(lc.rv.getChildAt(it)) }
            .associateBy { it.tvTitle.text.toString() }

    /** Each account with its unread count as shown ("" when none). */
    private fun MessageFragmentMsgAccountListBinding.counts() =
        rows().mapValues { (_, row) -> if (row.tvCount.visibility == View.VISIBLE) row.tvCount.text.toString() else "" }

    /**
     * Returns "" when the badge is hidden, the same convention counts uses, so both can be
     * compared against "".
     */
    private fun badge() = home.getBinding()!!.tvMsgCount.let { if (it.visibility == View.VISIBLE) it.text.toString() else "" }

    @Test
    fun theTabListsTheAccountsWithUnreadCountsWhichOpeningAReadAllAndADeleteChangeOnTheServer() {
        AppDriver.server()
        val tab = openMessages()
        // Polls until the server's list arrives; 2 + 1 + 1 unread gives the badge's "4" checked
        // next.
        assertTrue(AppDriver.until { tab.counts() == mapOf("To-do" to "2", "Notices" to "1", "Salary" to "1") })
        assertEquals("4", badge())
        assertEquals("Office closed on Friday", tab.rows().getValue("Notices").tvContent.text.toString())

        // Opening an account reads it.
        tab.rows().getValue("Notices").root.performClick()
        val list = AppDriver.nextStarted()
        assertEquals(MessageListActivity::class.java.name, list.component!!.className)
        assertEquals(1, list.getIntExtra("id", 0))
        // Opening Notices clears its one unread, so the badge falls from 4 to 3.
        assertTrue(AppDriver.until { tab.counts()["Notices"] == "" && badge() == "3" })

        tab.rows().getValue("Salary").tvDelete.performClick()
        assertTrue(AppDriver.until { tab.rows().keys == setOf("To-do", "Notices") })

        tab.tvReadAll.performClick()
        assertTrue(AppDriver.until { tab.counts() == mapOf("To-do" to "", "Notices" to "") && badge() == "" })

        // What the server holds now: a new start shows the same.
        val again = openMessages(loggedIn = true)
        // The reopened app reads its list afresh from the server, so matching counts here show the
        // read, delete and read-all were stored there, not only in the old view.
        assertTrue(AppDriver.until { again.counts() == mapOf("To-do" to "", "Notices" to "") })
    }

    @Test
    fun anAccountsMessagesOpenTheirPagesAndAToDoMessageItsTask() {
        val server = AppDriver.server()
        val tab = openMessages()
        assertTrue(AppDriver.until { tab.rows().containsKey("To-do") })
        tab.rows().getValue("To-do").root.performClick()
        val todos = AppDriver.followNext().get() as MessageListActivity
        val rv: RecyclerView = todos.getBinding()!!.lc.rv
        // The newest message at the bottom, with its day and time.
        assertTrue(AppDriver.until { texts(rv).containsAll(listOf("01-07", "2026-01-07 08:45:00", "Leave request from Zhao Liu")) })

        (0 until rv.childCount).map { rv.getChildAt(it) }.first { "Leave request from Zhao Liu" in texts(it) }.performClick()
        // nextStarted only returns the intent, so the web page is not run; its class and url extra
        // are what is checked.
        val page = AppDriver.nextStarted()
        assertEquals(H5Activity::class.java.name, page.component!!.className)
        assertEquals(server.url() + "h5/todo/index.html?taskId=t1003", page.getStringExtra("url"))
    }
}
