/*
 * Starts the app's process from a link or a launcher shortcut, first when signed out and then when
 * signed in. It checks which activity each start opens. startedBy follows a cold start's order: a
 * new process, then the providers, then the launch. shortcuts reads the shortcut XML that the
 * launcher activity names in its meta-data, so the test uses exactly the intents a launcher would
 * build from it.
 */
package com.selbelia.hrplus.home

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.alipay.android.phone.scancode.export.adapter.MPScanActivity
import com.alipay.mobile.nebulacore.ui.H5Activity
import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.common.base.UriProxyActivity
import com.selbelia.hrplus.home.home.ui.MainActivity
import com.selbelia.hrplus.login.logIn
import com.selbelia.hrplus.login.ui.LoginActivity
import com.selbelia.hrplus.map.checkin.ui.CheckInActivity
import com.selbelia.hrplus.splash.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.selbelia.hrplus.home.todo.ui.TodoActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.xmlpull.v1.XmlPullParser

/** Links from other apps (isany://) and the launcher's shortcuts open their screens, signed in. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    private val app get() = AppDriver.app

    /** A start of the app's process by a link or a shortcut (not by the launcher icon). */
    private fun startedBy(intent: Intent) {
        // A new process comes first, then the content providers, then the launch, so the start
        // sees no state from an earlier one.
        AppDriver.newProcess()
        AppDriver.bootProviders()
        AppDriver.launch(intent)
    }

    /**
     * The !! throws if the started intent names no component.
     */
    private fun started() = AppDriver.nextStarted().component!!.className

    /** The shortcuts a launcher reads from the launcher activity's android.app.shortcuts: id -> intent. */
    private fun shortcuts(): Map<String, Intent> {
        // GET_META_DATA is needed, otherwise metaData would not hold the shortcuts resource id.
        val info = app.packageManager.getActivityInfo(ComponentName(app, SplashActivity::class.java), PackageManager.GET_META_DATA)
        val xml = app.resources.getXml(info.metaData.getInt("android.app.shortcuts"))
        val android = "http://schemas.android.com/apk/res/android"
        val found = LinkedHashMap<String, Intent>()
        // id keeps the last shortcut seen, so each intent is stored under the shortcut around it.
        var id = ""
        while (xml.next() != XmlPullParser.END_DOCUMENT) {
            // Only start tags are acted on. Text, end tags and other events are skipped.
            if (xml.eventType != XmlPullParser.START_TAG) continue
            when (xml.name) {
                "shortcut" -> id = xml.getAttributeValue(android, "shortcutId")
                "intent" -> found[id] = Intent(xml.getAttributeValue(android, "action"), Uri.parse(xml.getAttributeValue(android, "data")))
                    .setClassName(xml.getAttributeValue(android, "targetPackage"), xml.getAttributeValue(android, "targetClass"))
            }
        }
        // LinkedHashMap keeps the order of the XML, which the test checks as scan, then clock_in.
        return found
    }

    @Test
    fun aLinkFromAnotherAppOpensItsPageOverTheHomeScreenOnceSignedIn() {
        AppDriver.server()
        val page = "https://travel.corp.example/h5/index.html"
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("isany://app/web?url=" + Uri.encode(page))).addCategory(Intent.CATEGORY_BROWSABLE)
        // The link is resolved through the manifest, so this checks that UriProxyActivity claims
        // it.
        val handler = app.packageManager.resolveActivity(link, 0)!!.activityInfo.name
        assertEquals(UriProxyActivity::class.java.name, handler)
        // With its class set explicitly, the later launch does not depend on resolving the link
        // again.
        link.setClassName(app, handler)

        startedBy(link)
        // A signed-out start goes to login instead of the linked page.
        assertEquals(LoginActivity::class.java.name, started())

        logIn()
        startedBy(link)
        // The home screen and the page over it (routed once the home screen's start is on its way).
        val opened = mutableMapOf<String, Intent>()
        // Each poll stores the next started activity by class until two different ones are seen.
        // The result of the wait is not asserted, because the key check below reports what
        // arrived.
        AppDriver.until { shadowOf(app).nextStartedActivity?.let { opened[it.component!!.className] = it }; opened.size == 2 }
        assertEquals(setOf(MainActivity::class.java.name, H5Activity::class.java.name), opened.keys)
        // The URL extra matches the page, which was encoded into the link's url parameter.
        assertEquals(page, opened.getValue(H5Activity::class.java.name).getStringExtra("url"))
    }

    @Test
    fun linksWithoutTheAppHostOpenTheToDoListThroughTheAppsOwnRoute() {
        AppDriver.server()
        logIn()
        for (link in listOf("isany://todo_list", "hrplus://app/home/todo_list")) {
            // Both links, in two schemes, go to the same proxy activity.
            startedBy(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, UriProxyActivity::class.java))
            val opened = mutableSetOf<String>()
            AppDriver.until { shadowOf(app).nextStartedActivity?.let { opened += it.component!!.className }; TodoActivity::class.java.name in opened }
            // The link itself is the failure message, so a failing link is named.
            assertTrue(link, TodoActivity::class.java.name in opened)
        }
    }

    @Test
    fun theLaunchersShortcutsOpenTheScanAndTheCheckInOnceSignedIn() {
        AppDriver.server()
        val shortcuts = shortcuts()
        assertEquals(listOf("scan", "clock_in"), shortcuts.keys.toList())

        startedBy(shortcuts.getValue("scan"))
        // A signed-out start from a shortcut goes to login.
        assertEquals(LoginActivity::class.java.name, started())

        logIn()
        startedBy(shortcuts.getValue("scan"))
        assertEquals(MPScanActivity::class.java.name, started())
        // Location permissions are granted before the check-in shortcut starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        startedBy(shortcuts.getValue("clock_in"))
        assertEquals(CheckInActivity::class.java.name, started())
    }
}
