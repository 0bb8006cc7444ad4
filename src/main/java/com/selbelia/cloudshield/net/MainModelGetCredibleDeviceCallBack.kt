package com.selbelia.cloudshield.net

import com.selbelia.base.net.INetErrorCallBack
import com.selbelia.base.net.IRequestCallBack3
import com.selbelia.cloudshield.bo.CredibleDeviceBo

/**
 * Keeps the two paths apart: failures go to onFailed, errors go to onError separately.
 */
internal class MainModelGetCredibleDeviceCallBack(val callBack: IRequestCallBack3<List<CredibleDeviceBo>>) :
    INetErrorCallBack {
    override fun onFailed(code: String, msg: String?) {
        callBack.onFailed(code, msg)
    }

    override fun onError(code: String, msg: String?) {
        callBack.onError(code, msg)
    }

}
