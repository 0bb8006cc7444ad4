/*
 * Serializable generic page of items with offset, total and the caller's like status.
 */
package com.selbelia.hrplus.circle.bean

import java.io.Serializable

data class MomentsListBean<T>(
    var list: List<T>? = null,
    val offSet:String?=null,
    var likeStatus:Boolean?=null,//是否点过赞
    var total:Int?=null
) : Serializable
