/*
 * Turns an epoch-millisecond timestamp into a short label measured against the current clock,
 * picking minutes, hours or days by the size of the gap and falling back to formatted dates for
 * future or older times.
 */
package com.selbelia.hrplus.circle.utils

import com.blankj.utilcode.util.StringUtils
import com.selbelia.hrplus.utils.FormatUtils
import com.selbelia.hrplus.utils.ext.str
import com.selbelia.resource.R

object TimeUtils {

    /**
    格式化为相对时间
     */
    fun formatRelativeTime(millis: Long?): String {
        // A null input yields an empty string.
        millis?.let {
            //默认差值小于1分钟为「不久前」
            //超过1分钟小于1小时，显示为X分钟前
            //超过1小时小于1天，显示为X小时前
            //超过1天小于30天，显示为X天前
            //超过30天小于1年，显示为「月/日」
            //超过1年，显示为「年/月/日」
            val dValue = System.currentTimeMillis() - millis

            //时间在未来时直接输出完整日期时间
            if (dValue < 0L){
                // %tc prints the full date and time in the default locale.
                return String.format("%tc", millis)
            }

            if (dValue < 60 * 1000L) return R.string.recently.str

            // Integer division truncates, so a gap of 150000 ms reads as 2 minutes.
            if (dValue < 60 * 60 * 1000L) return StringUtils.getString(
                R.string.minutes_ago,
                "${dValue / 60_000}"
            )

            if (dValue < 24 * 60 * 60 * 1000L) return StringUtils.getString(
                R.string.hours_ago,
                "${dValue / 3600_000}"
            )

            if (dValue < 30 * 24 * 60 * 60 * 1000L) return StringUtils.getString(
                R.string.days_ago,
                "${dValue / 86400_000}"
            )

            val yearMillis = FormatUtils.currentYearMillis()
            // Gaps of 30 days or more are split by FormatUtils.currentYearMillis: later times use
            // format_mmdd, earlier ones format_yyyymmdd.
            return if (millis > yearMillis)
                com.blankj.utilcode.util.TimeUtils.millis2String(millis, R.string.format_mmdd.str)
            else
                com.blankj.utilcode.util.TimeUtils.millis2String(millis, R.string.format_yyyymmdd.str)

        } ?: return ""
    }

}
