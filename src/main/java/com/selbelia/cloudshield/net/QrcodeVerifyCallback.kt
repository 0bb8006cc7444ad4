package com.selbelia.cloudshield.net

import com.selbelia.base.bo.BaseNetBo
import com.selbelia.base.net.INetErrorCallBack
import com.selbelia.base.net.IRequestCallBack3

class QrcodeVerifyCallback(val callBack: IRequestCallBack3<BaseNetBo<Any>>) : INetErrorCallBack {
    override fun onFailure(code: String, msg: String?) {
        callBack.onFailure(code, msg)
    }

    /**
     * Unlike most callbacks here, errors stay separate and are forwarded to onError.
     */
    override fun onError(code: String, msg: String?) {
        callBack.onError(code, msg)
    }
}
