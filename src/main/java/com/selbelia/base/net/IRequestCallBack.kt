package com.selbelia.base.net

/**
 * 简单的网络请求回调
 * [loadSuccess] 调用成功的回调
 * [loadNetFailed] 调用失败的回调
 */
interface IRequestCallBack<T> {
    /**
     * 调用成功的回调
     * [resultBo]返回请求结果
     */
    fun loadSuccess(resultBo: T?)
    /**
     * 失败的回调
     * [code] ： 错误码
     * [msg] 错误的详情
     */
    fun loadNetFailed(code: String, msg: String? = "")
}
