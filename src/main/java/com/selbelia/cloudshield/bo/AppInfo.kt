/*
 * Holds release data for one app build on one platform: names, download and store links, content
 * in two languages, version code and name, and force-update fields. Only app_file_url and
 * isForceFlag are mutable; each Any-typed field accepts a value of any type.
 */
package com.selbelia.cloudshield.bo

class AppInfo(
    var app_file_url: String,
    val app_name: String,
    val app_name_en: String,
    val appstore_url: Any,
    val content_en: String,
    val content: String,
    val forceVersion: String,
    val detail: String,
    val extra_data1: Any,
    val extra_data2: Any,
    val extra_data3: Any,
    val extra_data4: Any,
    val extra_data5: Any,
    val force_flag: Int,
    var isForceFlag: Boolean,
    val fsappid: Any,
    val fslink_url: Any,
    val fsmode: Any,
    val fspath: Any,
    val fspath_android: Any,
    val fspath_ios: Any,
    val fspath_pc: Any,
    val ios_plist_url: String,
    val platform_en: Any,
    val platform_name: String,
    val platform_type: String,
    val version_code: Int,
    val version_name: String,
    val webapp_url: Any,
    val wxid: Any,
    val wxpath: String
)
