/*
 * Robolectric tests of the search screen opened from the workbench's search bar. Popular apps show
 * first, and a typed word shows grouped app and contact results. A blank word returns to the
 * popular list, and typing still works after the activity is recreated. search holds the current
 * SearchActivity and b reads its binding on every use, so after a recreate search must be
 * reassigned before b is used.
 */
package com.selbelia.hrplus.home

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alipay.mobile.nebulacore.ui.H5Activity
import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.contact.bean.ContactUserBean
import com.selbelia.hrplus.contact.ui.ContactMemberActivity
import com.selbelia.hrplus.home.databinding.HomeActivitySearchBinding
import com.selbelia.hrplus.home.databinding.HomepageFragmentHomePageBinding
import com.selbelia.hrplus.home.search.ui.SearchActivity
import com.selbelia.hrplus.home.search.ui.SearchAllFragment
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** Search /home/search from the workbench's search bar: popular apps, then apps and contacts found. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class SearchTest {

    private lateinit var search: SearchActivity
    /**
     * A getter rather than a stored value, so b follows search whenever the test replaces the
     * activity.
     */
    private val b: HomeActivitySearchBinding get() = search.getBinding()!!

    private fun openSearch(): ActivityController<Activity> {
        val page = HomepageFragmentHomePageBinding.bind(openHome().firstTab().requireView())
        assertTrue(AppDriver.until { page.srl.state == RefreshState.None })
        page.root.findViewById<View>(R.id.ll_sany_search).performClick()
        // also stores the created activity in search while still returning the controller, which
        // the recreate test needs.
        return AppDriver.followNext().also { search = it.get() as SearchActivity }
    }

    /** The general tab's result rows, once it has answered for the word typed. */
    private fun generalRows(): RecyclerView =
        (search.supportFragmentManager.fragments.first { it is SearchAllFragment } as SearchAllFragment)
            .getBinding()!!.lc.rv

    @Test
    fun aWordFindsAppsAndContactsWhoseRowsOpenTheAppAndTheColleague() {
        val server = AppDriver.server()
        openSearch()
        // The popular area holds further texts besides these, so containsAll is used.
        assertTrue(AppDriver.until { texts(b.fl).containsAll(listOf("1", "Leave", "3", "Training", "新")) })

        // Setting the text starts the search. The test waits for the results group to show and for
        // the general tab to list the contacts section: header, then for each person a short
        // label, the name with number, and the department.
        b.etSearch.setText("zhang")
        assertTrue(AppDriver.until { b.gSearch.visibility == View.VISIBLE && texts(generalRows()) == listOf("通讯录", "更多", "Sa", "Zhang San  (10001)", "Company/HR Department", "We", "Zhang Wei  (10005)", "Company/IT Department") })
        (generalRows().getChildAt(1)).performClick()
        // Child 0 is the contacts header, so child 1 is the first person's row. Its click opens
        // the colleague screen with the user object, identified here by its mobile number.
        val colleague = AppDriver.nextStarted()
        assertEquals(ContactMemberActivity::class.java.name, colleague.component!!.className)
        assertEquals("13800000001", (colleague.getSerializableExtra("user") as ContactUserBean).mobile)

        // A new word replaces the results: only the apps section with a single app.
        b.etSearch.setText("lea")
        assertTrue(AppDriver.until { texts(generalRows()) == listOf("应用", "更多", "Leave") })
        // Clicking the name's parent row opens the app's H5 page at its URL on the mock server.
        textViews(generalRows()).first { it.text.toString() == "Leave" }.let { (it.parent as View).performClick() }
        val app = AppDriver.nextStarted()
        assertEquals(H5Activity::class.java.name, app.component!!.className)
        assertEquals(server.url() + "h5/leave/index.html", app.getStringExtra("url"))
    }

    @Test
    fun aBlankWordSearchesNothingAndShowsThePopularAppsAgain() {
        AppDriver.server()
        openSearch()
        b.etSearch.setText("exp")
        assertTrue(AppDriver.until { b.gSearch.visibility == View.VISIBLE })
        // Whitespace alone counts as blank: the results group hides and the popular area returns.
        b.etSearch.setText("   ")
        assertTrue(AppDriver.until { b.gSearch.visibility == View.GONE && b.msc.visibility == View.VISIBLE })
        assertTrue(AppDriver.until { texts(b.fl).contains("Leave") })
    }

    @Test
    fun aWordTypedAfterTheScreenIsRecreatedListsTheResultsOnTheVisiblePage() {
        AppDriver.server()
        val controller = openSearch()
        b.etSearch.setText("zhang")
        assertTrue(AppDriver.until { b.gSearch.visibility == View.VISIBLE && texts(generalRows()).contains("Zhang San  (10001)") })
        // The device is turned: the activity is recreated and its pages restored from saved state.
        controller.recreate()
        // recreate builds a new activity, so search is pointed at it. idle lets the restored pages
        // attach before typing.
        search = controller.get() as SearchActivity
        AppDriver.idle()
        b.etSearch.setText("lea")
        // The results must reach the general tab shown after the restore; generalRows finds it
        // through the new activity's fragment manager.
        assertTrue(AppDriver.until { texts(generalRows()) == listOf("应用", "更多", "Leave") })
    }
}
