package com.selbelia.base.net

/**
 * 网络错误统一回调方式定义
 */
interface INetErrorCallBack {
    /**
     * 网络错误回调
     */
    fun onNetError(code: String, msg: String?)

    /**
     * 异常回调
     */
    fun onError(code: String, msg: String?)

}
