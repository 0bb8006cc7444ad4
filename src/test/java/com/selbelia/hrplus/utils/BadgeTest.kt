/*
 * Sets the device brand and manufacturer so the app's badge code sends its count as a broadcast.
 * launcherBadge reads the count from the last such broadcast. The expected counts add up. Three
 * to-dos come first. Once the messages tab loads, 3 + 4 unread gives 7. Opening the Notices
 * account lowers the launcher count to 6 and the tab's badge to 3, so that account held exactly
 * one unread message.
 */
package com.selbelia.hrplus.utils

import android.view.View
import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.home.openHome
import com.selbelia.hrplus.home.texts
import com.selbelia.hrplus.message.databinding.MessageFragmentMsgAccountListBinding
import com.selbelia.hrplus.message.databinding.MessageItemMsgAccountBinding
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild

/** The unread counts (BadgeUtils) on the messages tab and on the launcher's icon of a vivo phone. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class BadgeTest {

    /** The count the app last gave the launcher (vivo's launcher takes it as a broadcast). */
    private fun launcherBadge() = shadowOf(AppDriver.app).broadcastIntents
        .lastOrNull { it.action == "launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM" }?.getIntExtra("notificationNum", -1)

    @Test
    fun theLauncherBadgeCountsTheToDosAndUnreadMessagesAndFollowsAMessageRead() {
        ShadowBuild.setBrand("vivo")
        ShadowBuild.setManufacturer("vivo")
        AppDriver.server()
        val home = openHome()
        // Three to-dos on the workbench.
        assertTrue(AppDriver.until { launcherBadge() == 3 })

        home.getBinding()!!.rlTab2.performClick()
        AppDriver.idle()
        // Only the fragment tagged f1's view is needed, so it is bound to the message-list binding
        // directly.
        val tab = MessageFragmentMsgAccountListBinding.bind(home.supportFragmentManager.findFragmentByTag("f1")!!.requireView())
        val tabBadge = home.getBinding()!!.tvMsgCount
        // And four unread messages.
        assertTrue(AppDriver.until { launcherBadge() == 7 && tabBadge.visibility == View.VISIBLE && tabBadge.text == "4" })

        (0 until tab.lc.rv.childCount).map { MessageItemMsgAccountBinding.bind(tab.lc.rv.getChildAt(it)) }
            .first { texts(it.root).contains("Notices") }.root.performClick()
        assertTrue(AppDriver.until { launcherBadge() == 6 && tabBadge.text == "3" })
    }
}
