/*
 * Robolectric tests of the domain account list screen against AppDriver's replacement server. They
 * open the list by route after the home screen, drive its rows and dialogs, and check both what is
 * shown and what the server keeps on later visits.
 */
package com.selbelia.cloudshield

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.selbelia.cloudshield.activity.AddDomainActivity
import com.selbelia.cloudshield.activity.DomainListActivity
import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.common.widget.isError
import com.selbelia.hrplus.common.widget.isSuccess
import com.selbelia.hrplus.home.openHome
import com.selbelia.hrplus.home.textViews
import com.selbelia.hrplus.home.texts
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.state
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.ReplacementServer

/** My domain accounts /domain/list, as the Me tab's row opens it: bound accounts and trusted devices. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w360dp-h1000dp")
class DomainListTest {

    /**
     * When there is no dialog, the null result compares unequal to true, so this returns false.
     */
    private fun dialogShows(text: String) = ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView).contains(text) } == true

    /**
     * The home screen opens first. The route then starts the list, and followNext launches the
     * activity started next and returns it.
     */
    private fun openDomainList(): DomainListActivity {
        openHome()
        RouterUtils.go("/domain/list")
        return AppDriver.followNext().get() as DomainListActivity
    }

    @Test
    fun theListShowsTheBoundAccountsAndTrustedDevicesAndRemovesADevice() {
        AppDriver.server()
        val list = openDomainList()
        val rv = list.binding.rcDoMainList
        // The load finishes when the last device appears. Until that happens, the exact text check
        // below would see a partial list.
        assertTrue(AppDriver.until { texts(rv).contains("HR-DESK-07") })
        // Accounts come first as domain, user and a password link, then the trusted-device header
        // and each device's name, system, login time and remove link.
        assertEquals(listOf("Head office：corp.example", "zhangsan", "Change password", "Research lab：lab.example", "zs.lab", "Change password",
            "Trusted devices", "ZS-LAPTOP", "系统：Windows 11", "登录时间：2026-01-08 09:12:30", "Remove",
            "HR-DESK-07", "系统：Windows 10", "登录时间：2026-01-06 17:45:02", "Remove"), texts(rv))

        // A device row is found as the parent of its name's TextView.
        val row = textViews(rv).first { it.text == "HR-DESK-07" }.parent as View
        row.findViewById<View>(com.selbelia.cloudshield.ui.R.id.tv_delete_device).performClick()
        // tv_right is the confirming button of the removal dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(com.selbelia.hrplus.common.R.id.tv_right).performClick()
        // The wait also covers the RecyclerView finishing its layout, so reading the texts does
        // not catch it mid-change.
        assertTrue(AppDriver.until { !texts(rv).contains("HR-DESK-07") && !rv.isComputingLayout })
        assertTrue(texts(rv).contains("ZS-LAPTOP"))

        // A new visit lists what the server keeps.
        list.finish()
        RouterUtils.go("/domain/list")
        val again = AppDriver.followNext().get() as DomainListActivity
        assertTrue(AppDriver.until { texts(again.binding.rcDoMainList).contains("ZS-LAPTOP") })
        assertFalse(texts(again.binding.rcDoMainList).contains("HR-DESK-07"))
    }

    @Test
    fun addingADomainAccountRefusesAWrongPasswordAndBindsWithTheRightOne() {
        AppDriver.server()
        val list = openDomainList()
        assertTrue(AppDriver.until { texts(list.binding.rcDoMainList).contains("zs.lab") })
        list.findViewById<View>(com.selbelia.cloudshield.ui.R.id.tv_add_domain).performClick()
        // The started intent is taken without being run, so it can be launched here and its result
        // later passed back to the list.
        val intent = AppDriver.nextStarted()
        val add = AppDriver.launch(intent).get() as AddDomainActivity
        val b = add.binding

        // The domain comes from the picker, filled from the server's domains.
        b.clAddDomainDomain.performClick()
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        // The picker fills itself from the server asynchronously, so the test waits for the entry
        // before clicking it.
        assertTrue(AppDriver.until { textViews(picker).any { it.text == "adviser.example（Advisers）" } })
        (textViews(picker).first { it.text == "adviser.example（Advisers）" }.parent as View).performClick()
        assertTrue(AppDriver.until { b.tvAddDomainDomain.text == "adviser.example（Advisers）" })

        b.etAddDomainUserName.setText("zs.adviser")
        b.etAddDomainPwd.setText("Adv1serWrong")
        b.tvAddDomainSubmit.performClick()
        // A wrong password shows an error dialog and keeps the screen open.
        assertTrue(AppDriver.until { dialogShows("Wrong domain account or password") })
        assertFalse(add.isFinishing)

        b.etAddDomainPwd.setText("Adv1serPass")
        b.tvAddDomainSubmit.performClick()
        assertTrue(AppDriver.until { add.isFinishing })
        val result = shadowOf(add)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The result is handed to the list by hand, the way the list would receive it from the add
        // screen.
        shadowOf(list).receiveResult(intent, result.resultCode, result.resultIntent)
        assertTrue(AppDriver.until { texts(list.binding.rcDoMainList).containsAll(listOf("Advisers：adviser.example", "zs.adviser")) })
    }

    @Test
    fun aRetryAfterTheErrorViewShowsTheTrustedDevicesOfAUserWithNoAccounts() {
        val server = AppDriver.server()
        // This removes the domainAccounts field from user 10001 in the server's state. It runs
        // again after reset, which brings that state back.
        val noAccounts = { server.state.getAsJsonArray("users").map { it.asJsonObject }.first { it.get("userId").asString == "10001" }.remove("domainAccounts") }
        noAccounts()
        // The accounts request gets plain text instead of JSON, which drives the list into its
        // error view.
        server.route("POST", "mod_base/accounts") { ReplacementServer.Reply.bytes("text/plain", "busy".toByteArray()) }
        val list = openDomainList()
        assertTrue(AppDriver.until { list.binding.msc.isError() })

        // reset puts the default routes back, so the retry gets a real reply.
        server.reset()
        noAccounts()
        list.binding.msc.findViewById<View>(com.selbelia.hrplus.common.R.id.tv_retry).performClick()
        // Four items show the list rebuilt after the retry, with both devices and no account rows.
        assertTrue(AppDriver.until { list.binding.rcDoMainList.adapter!!.itemCount == 4 })
        assertTrue(list.binding.msc.isSuccess())
        assertTrue(AppDriver.until { texts(list.binding.rcDoMainList).containsAll(listOf("ZS-LAPTOP", "HR-DESK-07")) })
    }
}
