/*
 * Starts Koin through Jetpack App Startup and lets other code register Koin modules before or
 * after Koin is running. Modules declared early wait in the companion's shared list and are handed
 * to startKoin in create. Once koinApplication is set, registerModule loads each new module
 * straight into the running application.
 */
package com.selbelia.hrplus.common.initializer

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.core.module.Module
import org.koin.dsl.ModuleDeclaration
import org.koin.dsl.module

class KoinInitializer : Initializer<Unit> {

    companion object {
        /**
         * Null until create runs; registerModule checks it to choose between queuing a module and
         * loading it directly.
         */
        var koinApplication: KoinApplication? = null

        // Modules declared before Koin has started; loaded once it starts
        val modules = mutableListOf<Module>()
    }

    override fun create(context: Context) {
        koinApplication = org.koin.core.context.startKoin {
            androidLogger(Level.ERROR)
            androidContext(context.applicationContext)
            modules(modules)
        }

        // Runs after startKoin has set koinApplication, so this module loads immediately instead
        // of being queued.
        declareModule {
            single<Context> { context }
            single<Application> { context as Application }
        }
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }
}

/**
 * Builds a module that is not created eagerly at start and registers it at once.
 */
fun declareModule(moduleDeclaration: ModuleDeclaration) =
    module(createdAtStart = false, moduleDeclaration).registerModule()

fun Module.registerModule() {
    if (KoinInitializer.koinApplication == null) {
        KoinInitializer.modules.add(this)
    } else {
        KoinInitializer.koinApplication?.modules(this)
    }
}
