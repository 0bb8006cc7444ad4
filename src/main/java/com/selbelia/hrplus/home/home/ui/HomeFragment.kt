/*
 * Shows the home screen through Compose, sized around the status bar, and signals each resume to
 * other listeners.
 */
package com.selbelia.hrplus.home.home.ui

import androidx.compose.runtime.Composable
import com.blankj.utilcode.util.BarUtils
import com.selbelia.hrplus.common.base.ComposeFragment
import com.selbelia.hrplus.utils.LiveDataBus

class HomeFragment : ComposeFragment() {

    @Composable
    override fun render() {
        HomeScreen(statusBarHeight = BarUtils.getStatusBarHeight())
    }

    override fun onResume() {
        super.onResume()
        // Posts on every resume, so listeners on this key hear each return to this tab.
        LiveDataBus.get().with("main_tab_resume").postValue(true)
    }

}
