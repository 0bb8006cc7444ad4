/*
 * Returns a new hour-and-minute SimpleDateFormat on each call, giving text such as 09:05.
 */
package com.selbelia.hrplus.map.checkin.ui

import java.text.SimpleDateFormat

internal object TimeFormatFactory : () -> SimpleDateFormat {
    override fun invoke(): SimpleDateFormat {
        return SimpleDateFormat("HH:mm")
    }
}
