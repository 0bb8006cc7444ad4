/*
 * App Startup initializer whose create step calls initMPaas, which currently does nothing.
 */
package com.selbelia.space.esaywork.module.mpaas

import android.content.Context

import androidx.startup.Initializer

class MPaasInit: Initializer<Unit> {
    override fun create(context: Context) {
        initMPaas(context)
    }

    fun initMPaas(context: Context) {
        // Nothing is initialized here at present.
    }

    /**
     * With no dependencies, App Startup may run it in any order relative to other initializers.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }
}
