/*
 * Each entry point ends in a WXLaunchMiniProgram request handed to WXApiImplV10, whose sent()
 * lists the app id and request of each send. The first test installs the WeChat package. It then
 * opens mini-programs from a workbench app, a router link and a page's JS API, and checks their
 * user names, paths and extra data, all under the app's WeChat app id. The second test leaves
 * WeChat absent. It checks that a wx link only prompts for installation, and that an alipay link
 * is reported handled without anything being sent.
 */
package com.selbelia.hrplus.web

import android.content.pm.PackageInfo
import android.webkit.WebView
import com.alipay.mobile.nebulacore.ui.H5Activity
import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.home.openHome
import com.selbelia.hrplus.jsapi.constants.WxConstants
import com.selbelia.hrplus.login.toastShown
import com.selbelia.hrplus.router.RouterUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXApiImplV10
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * WeChat mini-programs: the workbench's mini-program app, a miniprogram:// link and a page's JS API
 * hand WeChat (another program, whose SDK stand-in records what it is sent) the request to open one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class MiniProgramTest {

    @Test
    fun theWorkbenchsMiniProgramALinkAndAPageOpenTheirMiniProgramsInWeChat() {
        AppDriver.server()
        val home = openHome()
        // WeChat installed, as on a phone.
        shadowOf(AppDriver.app.packageManager).installPackage(PackageInfo().apply { packageName = WXApiImplV10.WECHAT_PACKAGE })
        // Counting first lets only this test's requests be compared, whatever sent() already held.
        val before = WXApiImplV10.sent().size

        home.tapApp("Canteen")
        // The link's path is URL-encoded; the request carries it decoded.
        RouterUtils.go("miniprogram://wx/gh_news02?path=pages%2Fnews%2Findex")
        home.tapApp("Business trips")
        val page = AppDriver.followNext().get() as H5Activity
        val answer = PageScript(page.h5Page.contentView as WebView)
            .call("sy_easywork_miniprogram", """{"user_name":"gh_travel03","path":"pages/trip/index?id=T-7","extra":"from=h5"}""")
        assertEquals("ok", answer.getString("data"))

        val sent = WXApiImplV10.sent().drop(before)
        val requests = sent.map { it.value as WXLaunchMiniProgram.Req }
        assertEquals(
            listOf("gh_canteen01" to "pages/menu/index?site=hq", "gh_news02" to "pages/news/index", "gh_travel03" to "pages/trip/index?id=T-7"),
            requests.map { it.userName to it.path }
        )
        assertEquals("from=h5", requests.last().extData)
        // distinct() reduces the app ids of all three sends to one, so every request used the
        // app's own WeChat id.
        assertEquals(listOf(WxConstants.APP_ID), sent.map { it.key }.distinct())
    }

    @Test
    fun withoutWeChatAMiniProgramLinkAsksForItAndAnAlipayLinkOpensNothing() {
        AppDriver.server()
        openHome()
        val before = WXApiImplV10.sent().size

        RouterUtils.go("miniprogram://wx/gh_canteen01?path=pages%2Fmenu%2Findex")
        assertTrue(toastShown("请先安装微信"))
        var handled: Boolean? = null
        // The callback receives whether the router handled the link. It being true while nothing
        // is sent shows the alipay link is accepted yet opens nothing.
        RouterUtils.go("miniprogram://alipay/2021000000000001?page=pages%2Findex", callback = { handled = it })
        assertTrue(AppDriver.until { handled == true })
        assertEquals(before, WXApiImplV10.sent().size)
    }
}
