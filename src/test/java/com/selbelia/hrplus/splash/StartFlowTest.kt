/*
 * Covers the app's first starts: the guide pages on a new install, then the privacy dialog on the
 * login screen and what agreeing or refusing does. AppDriver's launcher and followNext run the
 * splash activity and whatever it starts. openLoginScreen begins a fresh process and stores the
 * current version code and a normal launch type in MMKV before launching, so that start ends on
 * the login screen. The refusal test catches the app's exit through withExitTrap and checks that
 * nothing was stored.
 */
package com.selbelia.hrplus.splash

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.alipay.mobile.framework.quinoxless.QuinoxlessPrivacyUtil
import com.blankj.utilcode.util.AppUtils
import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.ExitTrap
import com.selbelia.hrplus.withExitTrap
import com.selbelia.hrplus.login.ui.LoginActivity
import com.selbelia.hrplus.login.ui.dialog.PrivacyDialog
import com.selbelia.hrplus.splash.ui.GuideActivity
import com.selbelia.hrplus.splash.ui.SplashActivity
import com.selbelia.hrplus.utils.InitUtil
import com.selbelia.space.easywork.module.common.constants.LaunchType
import com.selbelia.space.easywork.module.common.utils.MMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartFlowTest {

    @Test
    fun firstStartShowsTheGuidePagesThenTheLoginScreen() {
        assertTrue(AppDriver.launcher().get() is SplashActivity)
        val guide = AppDriver.followNext().get() as GuideActivity
        val pager = guide.findViewById<ViewPager2>(com.selbelia.hrplus.splash.R.id.viewpager)
        val pages = pager.adapter!!.itemCount
        // Page 0 is shown first, so the loop moves through pages 1 to pages - 1, idling after each
        // so that page's fragment is created and resumed.
        for (page in 1 until pages) {
            pager.currentItem = page
            AppDriver.idle()
        }
        assertEquals(pages - 1, pager.currentItem)
        // With ViewPager2's fragment adapter only the current page's fragment reaches resumed, so
        // last { isResumed } picks the final page.
        val lastPage = guide.supportFragmentManager.fragments.last { it.isResumed }
        lastPage.requireView().performClick()
        AppDriver.idle()

        val login = AppDriver.followNext().get() as LoginActivity
        assertEquals(View.VISIBLE, login.binding!!.ivAccount.visibility)
        assertEquals(View.VISIBLE, login.binding!!.ivPwd.visibility)
        assertEquals(View.VISIBLE, login.binding!!.tvSubmit.visibility)
        assertTrue(ShadowDialog.getLatestDialog() is PrivacyDialog)
    }

    @Test
    fun agreeingToThePrivacyPolicyStoresItStartsTheSdksAndIsNotAskedAgain() {
        val login = openLoginScreen()
        val dialog = ShadowDialog.getLatestDialog() as PrivacyDialog
        assertTrue(dialog.isShowing)
        // The one-key SDK is expected to start only after agreement, so it must not be initialized
        // before the tap.
        assertFalse(InitUtil.isOnekeyInitialized())

        dialog.mBinding.tvAgree.performClick()
        AppDriver.idle()

        assertFalse(dialog.isShowing)
        assertTrue(MMKVUtils.isAgreePrivacy())
        assertTrue(QuinoxlessPrivacyUtil.isUserAgreed(AppDriver.app))
        assertTrue(InitUtil.isOnekeyInitialized())

        // Clears the recorded dialogs so that the null check below sees only what the second start
        // shows.
        ShadowDialog.reset()
        // The first login screen is torn down before starting again, so the second start runs on
        // its own.
        login.pause().stop().destroy()
        openLoginScreen()
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun refusingThePrivacyPolicyExitsTheApp() {
        openLoginScreen()
        val dialog = ShadowDialog.getLatestDialog() as PrivacyDialog
        // runCatching keeps whatever the trapped exit throws, so the check below can inspect it.
        val exit = runCatching { withExitTrap { dialog.mBinding.tvCancel.performClick() } }
        assertTrue(exit.exceptionOrNull() is ExitTrap.Exit)
        assertFalse(MMKVUtils.isAgreePrivacy())
    }

    /** A second start (guide already seen) from the launcher, ending on the login screen. */
    private fun openLoginScreen() = run {
        AppDriver.newProcess()
        MMKVUtils.lastVersion = AppUtils.getAppVersionCode()
        MMKVUtils.launchType = LaunchType.typeNormal
        AppDriver.launcher()
        AppDriver.followNext()
    }
}
