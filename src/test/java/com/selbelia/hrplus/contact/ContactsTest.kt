/*
 * Runs the contacts tab in Chinese against the test server. The first test walks the org chart
 * down to a colleague's card and checks the dial intent. The second checks that a blank search
 * word finds nothing and that typing a name finds the person. openContacts opens the home screen,
 * taps the contacts tab and binds to its fragment, which every step after it relies on.
 */
package com.selbelia.hrplus.contact

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.contact.databinding.ContactFragmentHomeBinding
import com.selbelia.hrplus.contact.databinding.ContactFragmentListBinding
import com.selbelia.hrplus.contact.ui.ContactLevelActivity
import com.selbelia.hrplus.contact.ui.ContactMemberActivity
import com.selbelia.hrplus.contact.ui.ContactSearchActivity
import com.selbelia.hrplus.home.openHome
import com.selbelia.hrplus.home.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The contacts tab /contact/list: the org chart, a colleague's card and the people search. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class ContactsTest {

    private fun openContacts(): ContactFragmentListBinding {
        val home = openHome()
        home.getBinding()!!.rlContact.performClick()
        AppDriver.idle()
        // The tab's fragment is found under the tag "f4" in the home activity's fragment manager.
        // The !! throws if the tab isn't open.
        return ContactFragmentListBinding.bind(home.supportFragmentManager.findFragmentByTag("f4")!!.requireView())
    }

    /** The row of the list whose texts hold [text]. */
    private fun ViewGroup.row(text: String): View = (0 until childCount).map { getChildAt(it) }.first { texts(it).any { t -> t.startsWith(text) } }

    @Test
    fun theChartIsWalkedDownToAColleagueWhoseCardCallsThem() {
        AppDriver.server()
        val tab = openContacts()
        // The contacts home page is the first child of flContent.
        val home = ContactFragmentHomeBinding.bind(tab.flContent.getChildAt(0))
        assertTrue(AppDriver.until { home.tvOrgName.text == "HR Department" })

        home.vgStruct.performClick()
        val level = AppDriver.followNext().get() as ContactLevelActivity
        val rv = level.getBinding()!!.rv
        // Department rows show their member counts after the name, and person rows show the name
        // alone.
        assertTrue(AppDriver.until { texts(rv).containsAll(listOf("Chen Qi", "HR Department（2）", "Finance Department（2）", "IT Department（1）")) })
        rv.row("HR Department").performClick()
        // Both the title's path and the department's members must show before the row is tapped.
        assertTrue(AppDriver.until { level.getBinding()!!.tvTitle.text.toString() == "Company Example > HR Department" && texts(rv).containsAll(listOf("Li Si", "Zhang San")) })

        rv.row("Zhang San").performClick()
        val card = AppDriver.followNext().get() as ContactMemberActivity
        val c = card.getBinding()!!
        assertEquals(listOf("Zhang San", "Company/HR Department", "HR Specialist", "zhangsan", "10001"),
            listOf(c.tvName, c.tvDepartment, c.tvPosition, c.tvUserid, c.tvUserno).map { it.text.toString() })
        c.vgCall.performClick()
        // The dial intent is only recorded by the shadow, so it can be read back here.
        val dial = shadowOf(AppDriver.app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:13800000001", dial.data.toString())
    }

    @Test
    fun theSearchFindsPeopleByAWordAndABlankWordSearchesNothing() {
        AppDriver.server()
        openContacts().vgSearch.performClick()
        val search = AppDriver.followNext().get() as ContactSearchActivity
        val b = search.getBinding()!!
        b.etSearch.setText("   ")
        // The search action fires with a word that is only spaces.
        b.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppDriver.idle()
        // The adapter holds no data, so nothing was searched.
        assertEquals(0, b.lc.adapter.data.size)

        // No search action follows here, so the text change alone has to bring the results.
        b.etSearch.setText("wang")
        // The lower-case word "wang" finds Wang Wu, whose row shows the user number in brackets.
        assertTrue(AppDriver.until { texts(b.lc.rv).containsAll(listOf("Wang Wu  (10003)", "Company/Finance Department")) })
    }
}
