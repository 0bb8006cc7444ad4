package com.selbelia.cloudshield.net

import com.selbelia.base.net.INetErrorCallBack
import com.selbelia.base.net.IRequestCallBack3
import com.selbelia.cloudshield.bo.DeviceListBo

/**
 * Keeps the two paths apart: failures go to onFailed, errors go to onError.
 */
internal class MainModelGetDevicesHistoryCallBack(val callBack: IRequestCallBack3<List<DeviceListBo>>) :
    INetErrorCallBack {
    override fun onFailed(code: String, msg: String?) {
        callBack.onFailed(code, msg)
    }

    override fun onError(code: String, msg: String?) {
        callBack.onError(code, msg)
    }
}
