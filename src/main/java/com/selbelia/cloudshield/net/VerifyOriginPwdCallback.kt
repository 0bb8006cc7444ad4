package com.selbelia.cloudshield.net

import com.selbelia.base.bo.BaseNetBo
import com.selbelia.base.net.INetErrorCallBack
import com.selbelia.base.net.IRequestCallBack

/**
 * 验证原密码
 */
class VerifyOriginPwdCallback(
    val callBack: IRequestCallBack<BaseNetBo<Any>>,
) : INetErrorCallBack {
    override fun onNetError(code: String, msg: String?) {
        callBack.loadNetFailed(code, msg)
    }

    /**
     * onError is mapped to loadNetFailed, so the caller gets a single failure path.
     */
    override fun onError(code: String, msg: String?) {
        callBack.loadNetFailed(code, msg)
    }

}
