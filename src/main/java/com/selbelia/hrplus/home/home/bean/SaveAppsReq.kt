package com.selbelia.hrplus.home.home.bean

import com.selbelia.hrplus.net.BaseReq

/**
 * 描述：
 * 保留应用编码数组	retainAppCodes	是	String 字符串列表
 * 移除应用编码数组	removeAppCodes	是	String 字符串列表
 */
data class SaveAppsReq(
    val retainAppCodes:List<String>,
    val removeAppCodes:List<String>
):BaseReq
