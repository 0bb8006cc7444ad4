/*
 * Installs itself once as the default uncaught-exception handler, logs each crash, then passes the
 * crash to the handler it found at install.
 */
package com.selbelia.cloudshield.lancher.module

import com.selbelia.hrplus.domain.service.SLog

/**
 * 未捕获异常处理：记录崩溃日志后交给系统原有的处理器
 */
object CrashHandler : Thread.UncaughtExceptionHandler {

    private var defaultHandler: Thread.UncaughtExceptionHandler? = null

    fun init() {
        val current = Thread.getDefaultUncaughtExceptionHandler()
        // Without this check, a second init would store this object as defaultHandler, and
        // uncaughtException would then call itself without end.
        if (current === this) return
        defaultHandler = current
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            SLog.e("CrashHandler", "uncaught exception in ${thread.name}: ${throwable.stackTraceToString()}")
        } catch (ignored: Throwable) {
        }
        defaultHandler?.uncaughtException(thread, throwable)
    }
}
