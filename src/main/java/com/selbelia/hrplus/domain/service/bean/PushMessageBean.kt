/*
 * Holds the fields of one push message, such as title, content, action target, images and extra
 * string payloads.
 */
package com.selbelia.hrplus.domain.service.bean

/**
 * Every property is nullable and defaults to null, so any subset may be present.
 */
data class PushMessageBean (
    val id: String? = null,
    val isSilent: Boolean? = null, //是否静默推送
    val title: String? = null,
    val content: String? = null,
    val action: String? = null,
    val url: String? = null,
    val pushStyle: Int? = null,
    val iconUrl: String? = null,
    val imageUrl: String? = null,
    val customId: String? = null, //功能id
    val params: String? = null, //参数
    val analytics: String? = null,
    val extensions: String? = null,
)
