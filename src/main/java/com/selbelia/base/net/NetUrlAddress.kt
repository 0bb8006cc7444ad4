/*
 * Returns NetUtils.baseUrl, read again on every getBaseUrl call.
 */
package com.selbelia.base.net

import com.selbelia.hrplus.net.NetUtils

/**
 * 云盾服务地址：取应用的服务器设置（NetUtils 的服务根地址）
 */
class NetUrlAddress {
    companion object {
        fun getBaseUrl(): String = NetUtils.baseUrl
    }
}
