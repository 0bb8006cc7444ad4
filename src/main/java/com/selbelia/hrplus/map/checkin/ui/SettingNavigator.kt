/*
 * Click handler that ignores the clicked view and routes to the /map/setting path.
 */
package com.selbelia.hrplus.map.checkin.ui

import android.view.View
import com.selbelia.hrplus.router.RouterUtils

internal object SettingNavigator : (View) -> Unit {
    override fun invoke(view: View) {
        RouterUtils.go("/map/setting")
    }
}
