package com.selbelia.hrplus.circle.bean

/**
 * 话题类
 */
data class TopicBean(
    val code: String,
    val createBy: String,
    val createByName: String,
    val createTime: String,
    val id: Int,
    val name: String,
    val reward: String? = null,
    val postCount: Int,
    val postNo: Int,
    val pv: String?=null,
    val pvStr: String?= null,
    val sorted: Int,
    val status: Int,
    val tenantId: String,
    val type: Int,
    val updateBy: String,
    val updateByName: String,
    val updateTime: String,
    val fillSubTitle: String? = null
)
