/*
 * Runs InitUtil.initPrivacy during App Startup, with no other initializer declared as a
 * prerequisite.
 */
package com.selbelia.hrplus.common.initializer

import android.content.Context
import androidx.startup.Initializer
import com.selbelia.hrplus.utils.InitUtil

class PrivacyInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        InitUtil.initPrivacy()
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }
}
