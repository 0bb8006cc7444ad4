/*
 * A startup Initializer with no dependencies whose create forwards to initialize, which has an
 * empty body.
 */
package com.selbelia.hrplus.upgrade

import android.content.Context
import androidx.startup.Initializer

class UpgradeInit : Initializer<Unit> {
    override fun create(context: Context) {
        initialize(context)
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }

    fun initialize(context: Context) {

    }
}
