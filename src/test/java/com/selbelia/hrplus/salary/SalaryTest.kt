/*
 * Opens the salary slip screen from the workbench's app grid and checks that it shows a year and
 * an empty list. The home page is polled until its refresh has ended and the grid holds the entry.
 * The entry's parent view is the one clicked, and the slip activity it starts is then followed and
 * read.
 */
package com.selbelia.hrplus.salary

import android.view.View
import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.home.databinding.HomepageFragmentHomePageBinding
import com.selbelia.hrplus.home.firstTab
import com.selbelia.hrplus.home.openHome
import com.selbelia.hrplus.home.textViews
import com.selbelia.hrplus.home.texts
import com.selbelia.hrplus.salary.ui.SalarySlipActivity
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The salary slip app of the workbench. In the first commit the salary module is the screens
 * alone: SalaryRepository makes no call and SalaryViewModel's slip source gives fixed years and an
 * empty page, so the slip screen shows a year and no slips, and no screen opens the password gate.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class SalaryTest {

    @Test
    fun theSalaryAppOpensTheSlipScreenWithItsYearAndNoSlips() {
        AppDriver.server()
        val page = HomepageFragmentHomePageBinding.bind(openHome().firstTab().requireView())
        // Waiting for the refresh to end as well means the text view tapped next belongs to the
        // finished list.
        assertTrue(AppDriver.until { page.srl.state == RefreshState.None && texts(page.recyclerview).contains("Salary slip") })
        textViews(page.recyclerview).first { it.text == "Salary slip" }.let { (it.parent as View).performClick() }

        val slip = AppDriver.followNext().get() as SalarySlipActivity
        val b = slip.getBinding()!!
        assertTrue(AppDriver.until { b.tvYear.visibility == View.VISIBLE })
        assertEquals("2018年度", b.tvYear.text.toString())
        // The adapter's count is checked rather than the recycler's children, so an empty result
        // holds even before any layout.
        assertEquals(0, b.lc.rv.adapter!!.itemCount)
    }
}
