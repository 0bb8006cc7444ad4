package com.selbelia.cloudshield.net

import com.selbelia.base.bo.BaseNetBo
import com.selbelia.base.net.INetErrorCallBack
import com.selbelia.base.net.IRequestCallBack3

class QrcodeVerifyCallback(val callBack: IRequestCallBack3<BaseNetBo<Any>>) : INetErrorCallBack {
    override fun onNetError(code: String, msg: String?) {
        callBack.loadNetFailed(code, msg)
    }

    /**
     * Unlike most callbacks here, errors stay separate and are forwarded to loadBusinessFailed.
     */
    override fun onError(code: String, msg: String?) {
        callBack.loadBusinessFailed(code, msg)
    }
}
