/*
 * Signs in as a department leader with password and slider, then opens the fourth home tab. It
 * checks the overview the replacement server returns for the leader's own department and for one
 * picked in a dialog. It also checks the error view for a user who leads none, and a blessing card
 * built from an overridden overview route. serviceTab must run before the picker is reached, since
 * it sets the fragment field the picker is found under.
 */
package com.selbelia.hrplus.manager

import android.view.View
import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.contact.databinding.ContactFragmentManagerServiceBinding
import com.selbelia.hrplus.contact.databinding.ContactItemSelectDepartmentBinding
import com.selbelia.hrplus.home.home.ui.MainActivity
import com.selbelia.hrplus.home.openHome
import com.selbelia.hrplus.home.texts
import com.selbelia.hrplus.login.openLoginScreen
import com.selbelia.hrplus.login.submitPassword
import com.selbelia.hrplus.login.verifyJs
import com.selbelia.hrplus.manager.ui.ManagerServiceFragment
import com.selbelia.hrplus.manager.ui.SelectDepartmentFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.ReplacementServer

/** The service tab /manager/service: a leader's overview of a department, and another picked. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class ManagerServiceTest {

    /**
     * Set by serviceTab; the picker dialog's fragment lives in its child fragment manager.
     */
    private lateinit var fragment: ManagerServiceFragment

    private fun serviceTab(home: MainActivity): ContactFragmentManagerServiceBinding {
        home.getBinding()!!.rlTab4.performClick()
        AppDriver.idle()
        // "f3" is the tag of the page that tab 4 selects; the idle above lets that page be created
        // first.
        fragment = home.supportFragmentManager.findFragmentByTag("f3") as ManagerServiceFragment
        return fragment.getBinding()!!
    }

    /** The service tab of Chen Qi, who leads a department, signed in with password and slider. */
    private fun leadersServiceTab(): ContactFragmentManagerServiceBinding {
        val login = openLoginScreen()
        login.submitPassword("chenqi", "Passw0rd!")
        // Completes the slider step through the login screen's verifyJs object.
        login.verifyJs.processSignInfo("standin-k3x9", "k3x9")
        // The intent the sign-in starts is only taken; the launcher is then started again, and the
        // activity it opens is followed as the home screen.
        AppDriver.nextStarted()
        AppDriver.launcher()
        return serviceTab(AppDriver.followNext().get() as MainActivity)
    }

    @Test
    fun aLeaderSeesTheOverviewOfTheirDepartmentAndOfOneTheyPick() {
        AppDriver.server()
        val tab = leadersServiceTab()
        assertTrue(AppDriver.until {
            tab.tvDepartment.text == "Company Example" && texts(tab.lc.rv) == listOf("Team", "Members", "6", "Departments", "3", "Heads", "4")
        })

        tab.llTitle.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        val picker = (fragment.childFragmentManager.findFragmentByTag("view") as SelectDepartmentFragment).getBinding()!!
        // Rows are bound from the list's visible children, and the check of the IT Department row
        // is tapped.
        assertTrue(AppDriver.until { texts(picker.lc.rv).contains("IT Department") })
        (0 until picker.lc.rv.childCount).map { ContactItemSelectDepartmentBinding.bind(picker.lc.rv.getChildAt(it)) }
            .first { it.tvName.text == "IT Department" }.ivCheck.performClick()
        picker.tvConfirm.performClick()
        assertTrue(AppDriver.until {
            tab.tvDepartment.text == "IT Department" && texts(tab.lc.rv) == listOf("Team", "Members", "1", "Departments", "0", "Heads", "1")
        })
    }

    @Test
    fun aUserWhoLeadsNoDepartmentGetsTheErrorView() {
        AppDriver.server()
        // The user openHome starts with leads no department, so the list's status view shows the
        // view tagged "error".
        val tab = serviceTab(openHome())
        assertTrue(AppDriver.until { tab.lc.msc.findViewWithTag<View>("error") != null })
    }

    @Test
    fun aBlessingCardShowsAFourthEntryAndOneWithoutAContent() {
        val server = AppDriver.server()
        // The second entry has no content, the case the test is named for.
        val entries = listOf(mapOf("title" to "Birthdays", "content" to "2"), mapOf("title" to "Anniversaries"),
            mapOf("title" to "Newcomers", "content" to "1"), mapOf("title" to "Retirements", "content" to "1"))
        // Replaces the server's overview answer with a single card whose contentType is
        // bossViewBlessing.
        server.route("POST", "galaxy/boss-view/overview") {
            ReplacementServer.Reply.ok(mapOf("list" to listOf(mapOf("title" to "Blessings", "contentType" to "bossViewBlessing", "listObj" to entries))))
        }
        val tab = leadersServiceTab()
        assertTrue(AppDriver.until { texts(tab.lc.rv).containsAll(listOf("Blessings", "Anniversaries", "Retirements")) })
    }
}
