/*
 * Hooks each Robolectric application start into AppDriver. onCreate clears the previous process
 * state and creates the providers before the base onCreate runs. onTerminate ends the process
 * before the base teardown runs.
 */
package com.selbelia.hrplus

import com.alipay.mobile.framework.quinoxless.QuinoxlessApplication

/**
 * The manifest's application as Robolectric creates it for each test (robolectric.properties),
 * started in a device's order: the previous test's static state is cleared first (a new process),
 * and the manifest's content providers (androidx.startup's initializers) are created after
 * attachBaseContext and before onCreate, as ActivityThread does. So what onCreate reads from
 * storage (privacy agreement, saved language) is this start's own.
 */
class ProcessStartApplication : QuinoxlessApplication() {
    override fun onCreate() {
        // Must come before bootProviders, so that the providers start on cleared state.
        AppDriver.newProcess()
        AppDriver.bootProviders()
        // Runs last, so the base application sees providers that already exist.
        super.onCreate()
    }

    override fun onTerminate() {
        AppDriver.endProcess()
        super.onTerminate()
    }
}
