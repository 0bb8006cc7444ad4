/*
 * Checks the push path end to end against the test server: the device's channel token, its binding
 * to the user at sign-in, and a pushed message turned into a notification. The login screen is
 * opened once so the privacy policy is agreed, and restart then brings push up. MyPushMsgService
 * is run by hand through runStartedService each time it is started. The notification's tap intent
 * is resolved through the package manager and then launched explicitly, ending on the web page.
 */
package com.selbelia.hrplus.mpaas

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.alipay.mobile.nebulacore.ui.H5Activity
import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.common.base.UriProxyActivity
import com.selbelia.hrplus.login.openLoginScreen
import com.selbelia.hrplus.login.submitPassword
import com.selbelia.hrplus.login.ui.LoginActivity
import com.selbelia.hrplus.login.verifyJs
import com.selbelia.hrplus.mpaas.push.MyPushMsgService
import com.selbelia.hrplus.storage.DataStoreUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** mPaaS push: the device's channel token, the user bound to it at sign-in, a message sent to the user. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class PushTest {

    /**
     * runBlocking is needed because DataStoreUtils.get suspends; the "" default while nothing is
     * stored is why isNotEmpty means a token arrived.
     */
    private fun storedToken() = runBlocking { DataStoreUtils.get("push-Ad-token", "") }

    @Test
    fun aMessageSentToTheSignedInUserShowsAsANotificationWhoseTapOpensItsLink() {
        val server = AppDriver.server()
        // The first run agrees to the privacy policy; push starts with the app's next start.
        openLoginScreen()
        AppDriver.restart()
        val login = AppDriver.followNext().get() as LoginActivity
        assertTrue(AppDriver.runStartedService() is MyPushMsgService)
        assertTrue(AppDriver.until { storedToken().isNotEmpty() })

        login.submitPassword("zhangsan", "Passw0rd!")
        login.verifyJs.processSignInfo("standin-k3x9", "k3x9")
        AppDriver.followNext()
        // The server's list for the user must be exactly this device's token, so a missing binding
        // or a second token both fail.
        assertTrue(AppDriver.until { server.push.tokensOf("10001") == listOf(storedToken()) })

        val page = server.url() + "h5/todo/index.html?taskId=t1003"
        // push returns how many devices received the message, which is one here because a single
        // token is bound.
        assertEquals(1, server.push.push("10001", "Leave approved", "Your leave request was approved", page))
        assertTrue(AppDriver.runStartedService() is MyPushMsgService)
        val notifications = shadowOf(AppDriver.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // single fails if no notification, or more than one, carries this title.
        val shown = notifications.allNotifications.single { it.extras.getString(Notification.EXTRA_TITLE) == "Leave approved" }
        assertEquals("Your leave request was approved", shown.extras.getString(Notification.EXTRA_TEXT))

        // The tap opens the link through the app's link handler.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals("isany://app/web?url=$page", tap.dataString)
        val handler = AppDriver.app.packageManager.resolveActivity(tap, 0)!!.activityInfo.name
        assertEquals(UriProxyActivity::class.java.name, handler)
        // The resolved handler is set as the explicit class so the launch runs that activity,
        // which is then expected to start the web page with the link's url.
        AppDriver.launch(Intent(tap).setClassName(AppDriver.app, handler))
        val opened = AppDriver.nextStarted()
        assertEquals(H5Activity::class.java.name, opened.component!!.className)
        assertEquals(page, opened.getStringExtra("url"))
    }
}
