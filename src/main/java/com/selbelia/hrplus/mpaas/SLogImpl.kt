/*
 * Routes the app's SLog calls to the MPLogger method for the same level, always under the fixed
 * TAG, with the caller's tag written into the message as "tag: msg". Each method logs only after
 * the user has accepted the privacy prompt and otherwise drops the message.
 */
package com.selbelia.hrplus.mpaas

import com.alipay.mobile.framework.quinoxless.QuinoxlessPrivacyUtil
import com.blankj.utilcode.util.Utils
import com.mpaas.mas.adapter.api.MPLogger
import com.sankuai.waimai.router.annotation.RouterService
import com.selbelia.hrplus.domain.service.SLog

@RouterService(interfaces = [SLog::class], key = ["default"], singleton = true)
class SLogImpl : SLog{
    companion object {
        const val TAG = "iSany"
    }
    /**
     * Example: v("Net", 42) logs "Net: 42" at verbose level under TAG; a null tag or msg prints as
     * "null".
     */
    override fun v(tag: String?, msg: Any?) {
        if (QuinoxlessPrivacyUtil.isUserAgreed(Utils.getApp())) {
            MPLogger.verbose(TAG, "$tag: $msg")
        }
    }

    override fun d(tag: String?, msg: Any?) {
        if (QuinoxlessPrivacyUtil.isUserAgreed(Utils.getApp())) {
            MPLogger.debug(TAG, "$tag: $msg")
        }
    }

    override fun i(tag: String?, msg: Any?) {
        if (QuinoxlessPrivacyUtil.isUserAgreed(Utils.getApp())) {
            MPLogger.info(TAG, "$tag: $msg")
        }
    }

    override fun w(tag: String?, msg: Any?) {
        if (QuinoxlessPrivacyUtil.isUserAgreed(Utils.getApp())) {
            MPLogger.warn(TAG, "$tag: $msg")
        }
    }

    override fun e(tag: String?, msg: Any?) {
        if (QuinoxlessPrivacyUtil.isUserAgreed(Utils.getApp())) {
            MPLogger.error(TAG, "$tag: $msg")
        }
    }
}
