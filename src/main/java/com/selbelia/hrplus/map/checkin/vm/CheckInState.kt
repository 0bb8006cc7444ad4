/*
 * Holds check-in screen state: each remote result is an Async that starts Uninitialized, plus two
 * mutable auto-sign flags.
 */
package com.selbelia.hrplus.map.checkin.vm

import com.selbelia.hrplus.common.base.Async
import com.selbelia.hrplus.domain.service.bean.UserInfo
import com.selbelia.hrplus.map.checkin.bean.AttachmentReq
import com.selbelia.hrplus.map.checkin.bean.CheckInInfoBean
import com.selbelia.hrplus.map.checkin.bean.SignWifiInfo

data class CheckInState(
    val userInfo: Async<UserInfo?> = Async.Uninitialized,
    val addressList: Async<CheckInInfoBean> = Async.Uninitialized,
    val signInResult: Async<Any> = Async.Uninitialized,
    val uploadResult: Async<List<AttachmentReq>> = Async.Uninitialized,
    val wifiList: Async<List<SignWifiInfo>> = Async.Uninitialized,
    @Volatile
    var inAutoSign: Boolean = false,
    @Volatile
    var isAutoSign: Boolean = false,
) {
    /**
     * Recomputed on each read; true only when neither flag is set.
     */
    val isIdle: Boolean
        get() = !inAutoSign && !isAutoSign
}
