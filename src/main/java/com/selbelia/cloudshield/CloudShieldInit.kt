/*
 * Sets up MMKV storage, AppManager and the network Koin modules at startup through androidx App
 * Startup, after its declared dependency has been initialized.
 */
package com.selbelia.cloudshield

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.selbelia.base.koin.netModule
import com.selbelia.base.utils.AppManager
import com.selbelia.cloudshield.net.appNetModule
import com.selbelia.face.net.faceNetModule
import com.selbelia.hrplus.common.initializer.declareModule
import com.selbelia.hrplus.utils.InitUtil
import com.tencent.mmkv.MMKV
import org.koin.core.context.loadKoinModules

class CloudShieldInit : Initializer<Unit> {
    fun initApp(context: Context) {
        MMKV.initialize(context)
        // The cast throws ClassCastException if a Context that is not an Application is passed in.
        AppManager.initialize(context as Application)
        declareModule {
            loadKoinModules(
                listOf(
                    netModule,
                    appNetModule,
                    faceNetModule
                )
            )
        }
    }

    override fun create(context: Context) {
        initApp(context)
    }

    /**
     * App Startup runs the initializer returned by InitUtil.initializerClass() before calling
     * create here.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf(InitUtil.initializerClass())
    }

}
