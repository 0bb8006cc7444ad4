/*
 * Returns a new year-to-second SimpleDateFormat on each call, using the default locale.
 */
package com.selbelia.hrplus.map.checkin.ui

import java.text.SimpleDateFormat

internal object DateFormatFactory : () -> SimpleDateFormat {
    override fun invoke(): SimpleDateFormat {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    }
}
