package com.selbelia.hrplus.login

import android.view.View
import android.widget.TextView
import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.ExitTrap
import com.selbelia.hrplus.common.R
import com.selbelia.hrplus.common.widget.EnvDialog
import com.selbelia.hrplus.common.widget.HintDialog
import com.selbelia.hrplus.login.ui.LoginActivity
import com.selbelia.hrplus.splash.ui.SplashActivity
import com.selbelia.hrplus.tap
import com.selbelia.hrplus.user.mine.ui.SelectLanguageActivity
import com.selbelia.hrplus.utils.AppConfig
import com.selbelia.hrplus.withExitTrap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LanguageAndEnvironmentTest {

    @Test
    fun theLanguageChosenFromTheLoginScreenChangesItsTextsAndIsKeptForTheNextStart() {
        val login = openLoginScreen()
        assertEquals("English", login.binding!!.tvLanguage.text)
        assertEquals(View.GONE, login.binding!!.tvAccountWarn.visibility)

        login.binding!!.tvLanguage.performClick()
        val screen = AppDriver.followNext().get() as SelectLanguageActivity
        tap(screen, "简体中文")
        tap(screen, "Done")
        AppDriver.idle()

        assertTrue(screen.isFinishing)
        assertEquals("简体中文", login.binding!!.tvLanguage.text)
        assertEquals("我已阅读并同意用户协议和隐私政策", login.binding!!.tvPrivacy.text.toString())
        assertEquals(View.VISIBLE, login.binding!!.tvAccountWarn.visibility)

        // The next start begins in the system's language; the stored choice brings Chinese back.
        RuntimeEnvironment.setQualifiers("en-rUS")
        AppDriver.launcher()
        val again = AppDriver.followNext().get() as LoginActivity
        assertEquals("欢迎", again.binding!!.tvTitle.text)
        assertEquals("简体中文", again.binding!!.tvLanguage.text)
    }

    @Test
    fun aLanguageChosenLaterLeavesTheTextsOfADestroyedLoginScreenAlone() {
        val closed = openLoginScreen()
        val title = closed.binding!!.tvTitle
        assertEquals("Welcome", title.text.toString())
        AppDriver.destroy(closed)

        val login = openLoginScreen()
        login.binding!!.tvLanguage.performClick()
        val screen = AppDriver.followNext().get() as SelectLanguageActivity
        tap(screen, "简体中文")
        tap(screen, "Done")
        AppDriver.idle()

        assertEquals("欢迎", login.binding!!.tvTitle.text.toString())
        assertEquals("Welcome", title.text.toString())
    }

    @Test
    fun twoTapsOnTheLogoOfAStartBeforeThePrivacyAgreementSwitchTheEnvironment() {
        val login = openLoginScreen()
        assertTrue(AppConfig.debugFlag)
        login.binding!!.ivLogo.performClick()
        login.binding!!.ivLogo.performClick()
        AppDriver.idle()

        val envDialog = ShadowDialog.getLatestDialog() as EnvDialog
        envDialog.findViewById<View>(R.id.test).performClick()
        val confirm = ShadowDialog.getLatestDialog() as HintDialog
        assertEquals("切换至测试环境？", confirm.findViewById<TextView>(R.id.tv_content).text)
        val exit = runCatching { withExitTrap { confirm.findViewById<View>(R.id.tv_right).performClick() } }

        assertTrue(exit.exceptionOrNull() is ExitTrap.Exit)
        assertEquals("test", AppDriver.app.getSharedPreferences("hrplus", 0).getString("env", null))
        assertEquals(SplashActivity::class.java.name, shadowOf(AppDriver.app).nextStartedActivity.component!!.className)
    }
}
