package com.selbelia.cloudshield.net

import com.selbelia.base.bo.BaseNetBo
import com.selbelia.base.net.INetErrorCallBack
import com.selbelia.base.net.IRequestCallBack

/**
 * 验证码接口
 */
class VerifyCodeCallback(val callBack: IRequestCallBack<BaseNetBo<Any>>) : INetErrorCallBack {
    override fun onNetError(code: String, msg: String?) {
        callBack.loadNetFailed(code, msg)
    }

    /**
     * Errors and failures both reach the caller as loadNetFailed and cannot be told apart there.
     */
    override fun onError(code: String, msg: String?) {
        callBack.loadNetFailed(code, msg)
    }

}
