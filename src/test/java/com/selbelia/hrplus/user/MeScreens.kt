/*
 * Shared steps for the Me-tab tests. Each one ends in AppDriver.idle or AppDriver.until, so the
 * caller's next step finds the screen settled. meTab, confirmHintDialog and homeSettledAfterLogout
 * are meant to run in a test's order: open the tab, tap a button that raises a dialog, confirm it,
 * then, after a logout, wait out the home screen's reaction.
 */
package com.selbelia.hrplus.user

import android.view.View
import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.common.widget.HintDialogV2
import com.selbelia.hrplus.home.home.ui.MainActivity
import com.selbelia.hrplus.home.texts
import com.selbelia.hrplus.user.databinding.UserFragmentMineBinding
import com.selbelia.hrplus.user.mine.ui.MineFragment
import com.selbelia.hrplus.utils.LiveDataBus
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The Me tab (the sixth) of the home screen, once it shows the user. */
fun MainActivity.meTab(): UserFragmentMineBinding {
    getBinding()!!.rlTab5.performClick()
    AppDriver.idle()
    // The tab's fragment is found by its tag f5. The user's name is awaited because the profile
    // arrives from the server after the tab is shown.
    val me = (supportFragmentManager.findFragmentByTag("f5") as MineFragment).getBinding()!!
    assertTrue(AppDriver.until { me.tvName.text == "Zhang San" })
    return me
}

/** Taps the right-hand (confirming) button of the question dialog that is showing. */
fun confirmHintDialog() {
    val dialog = ShadowDialog.getLatestDialog() as HintDialogV2
    assertTrue(dialog.isShowing)
    dialog.findViewById<View>(com.selbelia.hrplus.common.R.id.tv_right).performClick()
    AppDriver.idle()
}

/** Waits for the app's latest toast (a custom view) to say [text]. */
fun toastSays(text: String) = AppDriver.until { ShadowToast.getLatestToast()?.view?.let(::texts)?.contains(text) == true }

/**
 * After a logout while the home screen lives: its bus still holds this run's sign-in (the bus keeps
 * each key's last event), so the home screen goes back to its first tab and asks for its to-do
 * count with the ended session. The 401 that answers is awaited, so that it is handled in this test.
 */
fun homeSettledAfterLogout() {
    // Only a non-null value on bad_token is awaited. Its content is not checked.
    AppDriver.until { LiveDataBus.get().with("bad_token", String::class.java).value != null }
    AppDriver.idle()
}
