/*
 * Carries a server time value as a Long, defaulting to zero.
 */
package com.selbelia.base.bo

//系统时间
class ServiceTimeBo {
    var time: Long = 0
}
