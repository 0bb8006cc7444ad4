/*
 * Opens the HR assistant chat from the workbench's help button and drives it the way a user would,
 * typing a question and pressing send. It then reads every text the conversation list shows. These
 * include the greeting and suggested questions, a matched answer and its feedback, several
 * questions offered for a shared word, the fallback for an unknown question, and an earlier
 * session loaded by pulling down. The second test checks that an empty question adds nothing to
 * the list.
 */
package com.selbelia.hrplus.message

import android.view.View
import android.view.inputmethod.EditorInfo
import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.home.R
import com.selbelia.hrplus.home.firstTab
import com.selbelia.hrplus.home.openHome
import com.selbelia.hrplus.home.texts
import com.selbelia.hrplus.home.textViews
import com.selbelia.hrplus.message.databinding.MessageActivityChatBinding
import com.selbelia.hrplus.service.ui.ChatActivity
import com.selbelia.space.easywork.module.homePage.fragment.HomePageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The AI help chat /message/chat, opened from the workbench's help button. */
@RunWith(RobolectricTestRunner::class)
/** A tall screen, so that the conversation shows whole. */
@Config(qualifiers = "zh-rCN-w400dp-h2000dp")
class ChatTest {

    /**
     * Set by openChat, which each test calls before anything else reads it.
     */
    private lateinit var b: MessageActivityChatBinding

    private fun openChat() {
        val workbench = openHome().firstTab() as HomePageFragment
        // The help button opens the chat once the helper setting has been read.
        val useChat = HomePageFragment::class.java.getDeclaredField("useChatHelp").apply { isAccessible = true }
        // The flag is private, so it is read by reflection and polled until true.
        assertTrue(AppDriver.until { useChat.getBoolean(workbench) })
        workbench.requireView().findViewById<View>(R.id.iv_sany_help).performClick()
        b = (AppDriver.followNext().get() as ChatActivity).getBinding()!!
    }

    private fun ask(question: String) {
        b.etContent.setText(question)
        // Sending is triggered the way the keyboard's send key does it, not by a button.
        b.etContent.onEditorAction(EditorInfo.IME_ACTION_SEND)
    }

    private fun shown() = texts(b.rv)

    @Test
    fun questionsAreAnsweredFromTheAssistantsListAndFeedbackAndHistoryFollow() {
        AppDriver.server()
        openChat()
        assertTrue(AppDriver.until { shown().containsAll(listOf("Hello, I am the HR assistant. Ask me about leave, salary or attendance.", "How do I apply for annual leave?", "When is the salary paid?")) })

        ask("How do I apply for leave")
        val answer = "Open the Leave app on the workbench, choose Annual leave, pick the days and submit it to your manager."
        assertTrue(AppDriver.until { shown().contains(answer) })
        // The tap goes to the parent of the "有用" (useful) label.
        textViews(b.rv).first { it.text == "有用" }.let { (it.parent as View).performClick() }
        assertTrue(AppDriver.until { shown().contains("Glad it helped!") })

        // A word that two questions share: both are offered.
        ask("annual")
        assertTrue(AppDriver.until { shown().containsAll(listOf("How do I apply for annual leave?", "How many days of annual leave do I have?")) })
        ask("Where is the canteen")
        assertTrue(AppDriver.until { shown().contains("Sorry, I don't know that yet. Try asking in other words.") })

        // Pulling down brings the earlier session (its question, then its answer, on its day).
        b.refresh.autoRefresh()
        // The last five texts are the current answer, then the earlier session's day, time and
        // question, and an empty text.
        assertTrue(AppDriver.until { shown().takeLast(5) == listOf(answer, "01-03", "2026-01-03 09:15:00", "How do I apply for annual leave?", "") })
    }

    @Test
    fun anEmptyQuestionIsNotSent() {
        AppDriver.server()
        openChat()
        assertTrue(AppDriver.until { shown().contains("When is the salary paid?") })
        // Counted after the greeting has loaded, so only a new message could change it.
        val before = b.rv.adapter!!.itemCount
        ask("")
        // Lets any work the send started finish before counting again.
        AppDriver.idle()
        assertEquals(before, b.rv.adapter!!.itemCount)
    }
}
