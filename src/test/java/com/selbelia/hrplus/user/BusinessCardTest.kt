/*
 * Drives the business card screens from the Me tab against the test server: the empty list, a new
 * card pre-filled from the user, its listing and deletion, and the name check. newCard waits for
 * the card entry, opens the list, waits for its empty state, then opens the editor. The list
 * screen is kept in cards because the editor's result has to be handed back to it by hand.
 */
package com.selbelia.hrplus.user

import android.app.Activity
import android.view.View
import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.home.openHome
import com.selbelia.hrplus.home.texts
import com.selbelia.hrplus.user.businesscard.bean.CardBean
import com.selbelia.hrplus.user.businesscard.ui.CardEditActivity
import com.selbelia.hrplus.user.businesscard.ui.MyCardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** My business cards /user/card/my and the card editor /user/card/edit, from the Me tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class BusinessCardTest {

    /**
     * Set by newCard; the first test delivers the editor's result to it and reads its list
     * afterwards.
     */
    private lateinit var cards: MyCardActivity

    /** The Me tab's card entry (shown once the console's switch is loaded), the empty list, then a new card's editor. */
    private fun newCard(): CardEditActivity {
        val me = openHome().meTab()
        assertTrue(AppDriver.until { me.vgMyCard.visibility == View.VISIBLE })
        me.vgMyCard.performClick()
        cards = AppDriver.followNext().get() as MyCardActivity
        // The "none" tag marks the empty state, so the list has loaded with no cards before a new
        // one is made.
        assertTrue(AppDriver.until { cards.getBinding()!!.lc.msc.findViewWithTag<View>("none") != null })
        cards.getBinding()!!.tvBtn.performClick()
        return AppDriver.followNext().get() as CardEditActivity
    }

    @Test
    fun aNewCardFilledFromTheUserIsListedAndDeleted() {
        val server = AppDriver.server()
        val edit = newCard()
        val e = edit.getBinding()!!
        assertEquals("Zhang San", e.etName.text.toString())
        e.etAddress.setText("1 Example Road")
        e.tvBtn.performClick()
        // Saving finishes asynchronously, so the editor's closing is polled.
        assertTrue(AppDriver.until { edit.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        // Robolectric does not pass an activity's result back by itself, so the list receives the
        // editor's RESULT_OK here, together with the intent it started the editor with.
        shadowOf(cards).receiveResult(shadowOf(cards).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)

        val lc = cards.getBinding()!!.lc
        // Checks both the data and the laid-out row, so a data change not yet drawn does not pass.
        assertTrue(AppDriver.until { lc.data.size == 1 && lc.rv.childCount == 1 })
        val card = lc.data[0] as CardBean
        assertEquals(listOf("Zhang San", "HR Specialist", "HR Department", "1 Example Road"), listOf(card.userName, card.job, card.dept, card.address))
        val item = lc.rv.getChildAt(0)
        // The phone text and the two action labels come from the zh-rCN resources set by the
        // class's Config.
        assertTrue(texts(item).containsAll(listOf("Zhang San", "HR Specialist", "HR Department", "1 Example Road", "手机13800000001", "编辑", "删除")))

        val delete = item.findViewById<View>(R.id.tv_del)
        assertEquals(View.VISIBLE, delete.visibility)
        delete.performClick()
        confirmHintDialog()
        assertTrue(AppDriver.until { lc.data.isEmpty() })
        assertTrue(AppDriver.until { cards.getBinding()!!.lc.msc.findViewWithTag<View>("none") != null })
    }

    @Test
    fun aCardWithoutANameIsRefusedAndTheEditorStays() {
        AppDriver.server()
        val edit = newCard()
        // The name is pre-filled from the user, so it is cleared to reach the empty-name check.
        edit.getBinding()!!.etName.setText("")
        edit.getBinding()!!.tvBtn.performClick()
        assertTrue(toastSays("A business card needs a name"))
        assertFalse(edit.isFinishing)
    }
}
