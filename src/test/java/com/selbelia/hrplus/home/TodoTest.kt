package com.selbelia.hrplus.home

import android.view.View
import com.alipay.mobile.nebulacore.ui.H5Activity
import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.home.databinding.HomepageFragmentHomePageBinding
import com.selbelia.hrplus.home.todo.ui.TodoActivity
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The to-do list /home/todo_list, opened from its app on the workbench. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class TodoTest {

    @Test
    fun theToDoAppListsTheUsersToDosAndATappedOneOpensItsPage() {
        val server = AppDriver.server()
        val page = HomepageFragmentHomePageBinding.bind(openHome().firstTab().requireView())
        // The test waits both for the refresh to end and for the app to be in the grid before it
        // taps.
        assertTrue(AppDriver.until { page.srl.state == RefreshState.None && texts(page.recyclerview).contains("To-do") })
        textViews(page.recyclerview).first { it.text == "To-do" }.let { (it.parent as View).performClick() }

        val todo = AppDriver.followNext().get() as TodoActivity
        val list = todo.getBinding()!!.lc.rv
        assertTrue(AppDriver.until {
            texts(list) == listOf("Leave request from Li Si", "Leave", "Li Si", "2026-01-05",
                "Travel expenses of Wang Wu", "Expenses", "Wang Wu", "2026-01-06",
                "Leave request from Zhao Liu", "Leave", "Zhao Liu", "2026-01-07")
        })

        (list.getChildAt(1)).performClick()
        // Child 1 is the second to-do, so its task id t1002 ends up in the query of the page URL.
        val intent = AppDriver.nextStarted()
        assertEquals(H5Activity::class.java.name, intent.component!!.className)
        assertEquals(server.url() + "h5/todo/index.html?taskId=t1002", intent.getStringExtra("url"))
    }
}
