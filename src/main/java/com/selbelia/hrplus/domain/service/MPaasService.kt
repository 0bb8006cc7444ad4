/*
 * Declares the MPaasService operations and gives them a static entry point through the companion
 * object. Each companion method asks WMRouter for the implementation registered under key
 * "default" on every call and passes its arguments through unchanged. If the router returns null,
 * calls that return nothing are skipped and the string getters return an empty string. The
 * companion holds no state, so any link between setH5ResultCallback and sendH5Result lives in the
 * routed implementation.
 */
package com.selbelia.hrplus.domain.service

import android.content.Context
import com.sankuai.waimai.router.Router

interface MPaasService {

    /**
     * 获取设备号
     * */
    fun getDeviceId(): String


    /**
     * 获取mPaas配置信息
     *
     */
    fun getConfig(key: String?): String

    /**
     * 初始化mPaas配置信息
     */
    fun initConfig()

    /**
     * 同意隐私协议
     */
    fun agreePrivacy()

    /**
     * 上报用户登录
     */
    fun reportUserLogin(userId: String?)

    /**
     * 上报启动时长
     */
    fun reportLaunchTime(context: Context)

    /**
     * 扫描二维码
     */
    fun scan(block: (String) -> Unit)

    /**
     * 设置H5返回数据回调
     */
    fun setH5ResultCallback(callback: (String) -> Unit)

    /**
     * H5返回数据
     */
    fun sendH5Result(param: String)

    /**
     * Because the companion itself implements the interface, callers can write
     * MPaasService.getConfig(key) without holding an instance; it keeps no fields, so each call
     * resolves the implementation again.
     */
    companion object : MPaasService {

        override fun getDeviceId(): String {
            // The ?: "" fallback means callers cannot tell a missing implementation from an empty
            // device id.
            return Router.getService<MPaasService, MPaasService>(
                MPaasService::class.java, "default"
            )?.getDeviceId() ?: ""
        }

        override fun getConfig(key: String?): String {
            // key is forwarded as-is, including null, and the same empty-string fallback applies.
            return Router.getService<MPaasService, MPaasService>(
                MPaasService::class.java, "default"
            )?.getConfig(key) ?: ""
        }

        override fun initConfig() {
            Router.getService<MPaasService, MPaasService>(
                MPaasService::class.java, "default"
            )?.initConfig()
        }

        override fun agreePrivacy() {
            Router.getService<MPaasService, MPaasService>(
                MPaasService::class.java, "default"
            )?.agreePrivacy()
        }

        override fun reportUserLogin(userId: String?) {
            Router.getService<MPaasService, MPaasService>(
                MPaasService::class.java, "default"
            )?.reportUserLogin(userId)
        }

        override fun reportLaunchTime(context: Context) {
            Router.getService<MPaasService, MPaasService>(
                MPaasService::class.java, "default"
            )?.reportLaunchTime(context)
        }

        override fun scan(block: (String) -> Unit) {
            // With no implementation registered, block is never invoked, so a caller waiting on a
            // scan result gets no callback.
            Router.getService<MPaasService, MPaasService>(
                MPaasService::class.java, "default"
            )?.scan(block)
        }

        override fun setH5ResultCallback(callback: (String) -> Unit) {
            Router.getService<MPaasService, MPaasService>(
                MPaasService::class.java, "default"
            )?.setH5ResultCallback(callback)
        }

        override fun sendH5Result(param: String) {
            Router.getService<MPaasService, MPaasService>(
                MPaasService::class.java, "default"
            )?.sendH5Result(param)
        }
    }
}
