/*
 * Logging facade with five levels, each taking a nullable tag and any message object. The INSTANCE
 * companion resolves the SLog implementation registered in WMRouter under "default" on each call
 * and forwards tag and msg unchanged.
 */
package com.selbelia.hrplus.domain.service

import com.sankuai.waimai.router.Router

interface SLog {
    fun d(tag: String?, msg: Any?)
    fun i(tag: String?, msg: Any?)
    fun w(tag: String?, msg: Any?)
    fun e(tag: String?, msg: Any?)
    fun v(tag: String?, msg: Any?)

    companion object INSTANCE : SLog {

        override fun d(tag: String?, msg: Any?) {
            // Assigning to the non-null type SLog makes Kotlin check the router's platform-typed
            // result, so if nothing is registered this throws NullPointerException instead of
            // skipping the call as the ?. calls elsewhere do.
            val impl: SLog = Router.getService(
                /* clazz = */ SLog::class.java, /* key = */ "default"
            )
            impl.d(tag, msg)
        }

        override fun e(tag: String?, msg: Any?) {
            val impl: SLog = Router.getService(
                /* clazz = */ SLog::class.java, /* key = */ "default"
            )
            impl.e(tag, msg)
        }

        override fun i(tag: String?, msg: Any?) {
            val impl: SLog = Router.getService(
                /* clazz = */ SLog::class.java, /* key = */ "default"
            )
            impl.i(tag, msg)
        }

        override fun v(tag: String?, msg: Any?) {
            val impl: SLog = Router.getService(
                /* clazz = */ SLog::class.java, /* key = */ "default"
            )
            impl.v(tag, msg)
        }

        override fun w(tag: String?, msg: Any?) {
            val impl: SLog = Router.getService(
                /* clazz = */ SLog::class.java, /* key = */ "default"
            )
            impl.w(tag, msg)
        }

    }

}
