package com.selbelia.hrplus.utils

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
object Logger {
    // Only the message text is built; nothing is written out.
    fun logDebug(tag: String?, msg: Any?) {
            if (AppConfig.verbose)
                msg.toString()
    }

    // Only the message text is built; nothing is written out.
    fun logInfo(tag: String?, msg: Any?) {
            if (AppConfig.verbose)
                msg.toString()
    }

    // Only the message text is built; nothing is written out.
    fun logError(tag: String?, msg: Any?) {
            if (AppConfig.verbose)
                msg.toString()
    }
}
