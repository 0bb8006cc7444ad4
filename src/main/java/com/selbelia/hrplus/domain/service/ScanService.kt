/*
 * Starts a scan and manages scan handlers, forwarding through the companion INSTANCE to the
 * WMRouter implementation for key "default", or doing nothing if none is found. Results reach
 * callers as a String and an Int, and handlers return a Boolean whose effect is decided by the
 * implementation.
 */
package com.selbelia.hrplus.domain.service

import com.sankuai.waimai.router.Router

interface ScanService {


    //启动扫描
    fun scan(block: (String, Int) -> Unit)

    //注册处理器
    fun registerScanHandle(block: (String, Int) -> Boolean)

    //注销扫描处理器
    fun unRegisterScanHandle(block: (String, Int) -> Boolean)

    companion object INSTANCE : ScanService {

        // const val values are copied into calling code at compile time, so changing one requires
        // recompiling every caller that uses it.
        const val ZERO_VALUE = 0

        const val ONE_VALUE = 1

        const val TWO_VALUE = 2

        override fun scan(block: (String, Int) -> Unit) {
            Router.getService<ScanService, ScanService>(ScanService::class.java, "default")
                ?.scan(block)
        }

        override fun registerScanHandle(block: (String, Int) -> Boolean) {
            Router.getService<ScanService, ScanService>(ScanService::class.java, "default")
                ?.registerScanHandle(block)
        }

        override fun unRegisterScanHandle(block: (String, Int) -> Boolean) {
            Router.getService<ScanService, ScanService>(ScanService::class.java, "default")
                ?.unRegisterScanHandle(block)
        }


    }

}
