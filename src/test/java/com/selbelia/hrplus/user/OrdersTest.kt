/*
 * Opens My requests from the Me tab and checks the titles of the four status tabs, which are
 * Chinese because the run uses the zh-rCN locale. It then selects the third tab and checks that
 * its list first loads ten orders in order, and after one load-more holds twelve, ending with the
 * twelfth. The server therefore holds twelve orders for that status.
 */
package com.selbelia.hrplus.user

import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.home.openHome
import com.selbelia.hrplus.home.texts
import com.selbelia.hrplus.user.mine.bean.Orders
import com.selbelia.hrplus.user.mine.ui.MyOrdersActivity
import com.selbelia.hrplus.user.mine.ui.OrdersFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** My requests /user/orders from the Me tab: a tab per status, its orders page by page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class OrdersTest {

    @Test
    fun aStatusTabListsItsOrdersTenAtATime() {
        AppDriver.server()
        openHome().meTab().vgMyApply.performClick()
        val orders = AppDriver.followNext().get() as MyOrdersActivity
        val b = orders.getBinding()!!
        assertEquals(listOf("未提交", "进行中", "已完成", "已作废"), (0 until b.tablayout.tabCount).map { b.tablayout.getTabAt(it)!!.text.toString() })

        b.tablayout.getTabAt(2)!!.select()
        // The tab's fragment shows up under the tag f2 only after the selection has been handled,
        // so it is awaited before its binding is read.
        assertTrue(AppDriver.until { orders.supportFragmentManager.findFragmentByTag("f2") is OrdersFragment })
        val lc = (orders.supportFragmentManager.findFragmentByTag("f2") as OrdersFragment).getBinding()!!.lc
        assertTrue(AppDriver.until { lc.data.size == 10 })
        assertEquals((1..10).map { "Overtime claim $it" }, lc.data.map { (it as Orders).title })
        // The rows' texts are checked apart from the data list, because the data being set does
        // not mean the rows have been laid out.
        assertTrue(AppDriver.until { texts(lc.rv).containsAll(listOf("Overtime claim 1", "已完成", "Hours：3", "Zhang San", "01-07 18:30")) })

        lc.refresh.autoLoadMore()
        // The first page gave 10 orders, so the load-more has to append exactly 2 more to reach
        // 12.
        assertTrue(AppDriver.until { lc.data.size == 12 })
        assertEquals("Overtime claim 12", (lc.data.last() as Orders).title)
    }
}
