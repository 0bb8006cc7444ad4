/*
 * Holds one order or to-do record whose fields are all nullable. `showDocList` turns the
 * `docContent` JSON string into `DocContent` items, keeping only entries whose label and value
 * flags both equal 1. The lazy delegate parses on first access and caches that result, even null.
 */
package com.selbelia.hrplus.user.mine.bean

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken

/**
 * Every field defaults to null, so an instance can be built from any subset of values.
 */
data class Orders(
    // 申请人ID
    val applyUserId: String? = null,
    // 申请人名称
    val applyUserName: String? = null,
    // 申请人头像
    val applyUserImg: String? = null,
    // 申请人工号
    val applyUserNo: String? = null,
    val callbackJson: String? = null,
    val createTime: String? = null,
    val dataSource: String? = null,
    // 申请人部门
    val dept: String? = null,
    // json字符串
    val docContent: String? = null,
    val docNum: String? = null,
    val groupType: Int? = null,
    val id: Int? = null,
    // 申请时间
    val orderCreateTime: String? = null,
    val orderEndTime: String? = null,
    val orderStartTime: String? = null,
    val orderStatus: Int? = null,
    val orderType: Int? = null,
    // 待办名称
    val orderTypeName: String? = null,
    val status: Int? = null,
    val tenant: Int? = null,
    val title: String? = null,
    val updateTime: String? = null,
    val timeFormat: String? = null,
    val url: String? = null,
    val userId: String? = null,
    val userName: String? = null,
    val userNo: String? = null
) {
    // 解析 docContent，只保留标签和值都显示的项
    val showDocList: List<DocContent>? by lazy {
        // Null or empty content gives null, not an empty list.
        if (docContent.isNullOrEmpty()) return@lazy null
        try {
            // The anonymous `TypeToken` subclass keeps the `DocContent` element type for parsing.
            val list: List<DocContent>? = GsonUtils.fromJson(docContent, object : TypeToken<List<DocContent>>() {}.type)
            // An entry with flags (1, 1) is kept, and one with (1, 0) is dropped.
            list?.filter { it.isShowLable == 1 && it.isShowValues == 1 }
        } catch (e: Exception) {
            // Malformed JSON is logged and yields null, and the lazy value caches that null.
            e.printStackTrace()
            null
        }
    }
}
