/*
 * Holds one activity entry. Its img string is parsed as JSON into an ActivityShowBean, and the raw
 * string becomes img1 when parsing throws.
 */
package com.selbelia.hrplus.home.activity.bean

import com.google.gson.Gson

/**
 * 活动 Bean
 */
data class ActivityBean(
    val actionType: Int? = null,
    val id: String? = null,
    val activityId: String? = null,
    val img: String? = null,
    val url: String? = null,
) {
    /**
     * A new Gson parse runs on every read of this property.
     */
    val imgConfig: ActivityShowBean?
        get() {
            return try {
                Gson().fromJson(img, ActivityShowBean::class.java)
            } catch (e: Exception) {
                ActivityShowBean(img)
            }
        }

    fun isActivity(): Boolean {
        return actionType == 1
    }

    fun iSkin(): Boolean {
        return actionType == 2
    }
}
