/*
 * Pairs the common-app list with the full app list, and neither may be null.
 */
package com.selbelia.hrplus.home.home.bean

data class HomeApps(
    val commonApps : List<AppBean>,
    val allApps : List<AppBean>
)
