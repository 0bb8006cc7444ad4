// Plain stand-in for the mPaaS framework class LoggerFactory (the framework is not served by any
// registry), written from how this app's callers use it.
package com.alipay.mobile.common.logging.api;

import android.content.Context;

public class LoggerFactory {

    private static final MpaasLogger MPAAS_LOGGER = new MpaasLogger();
    private static final LogContext LOG_CONTEXT = new LogContext();
    private static final TraceLogger TRACE_LOGGER = new TraceLogger();

    private static volatile Context context;

    /** Keeps the application context; MPInit looks this method up by reflection with a Context parameter. */
    public static void initQuinoxless(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    public static MpaasLogger getMpaasLogger() {
        return MPAAS_LOGGER;
    }

    public static LogContext getLogContext() {
        return LOG_CONTEXT;
    }

    public static TraceLogger getTraceLogger() {
        return TRACE_LOGGER;
    }
}
