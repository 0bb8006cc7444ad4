package com.selbelia.cloudshield.net

import com.selbelia.base.bo.BaseNetBo
import com.selbelia.base.net.INetErrorCallBack
import com.selbelia.base.net.IRequestCallBack3

/**
 * 修改登录密码
 */
class UpdatePwdCallback(
    val callBack: IRequestCallBack3<BaseNetBo<Any>>,
) : INetErrorCallBack {
    override fun onNetError(code: String, msg: String?) {
        callBack.loadNetFailed(code, msg)
    }

    /**
     * Errors are kept apart from failures and forwarded to loadBusinessFailed of IRequestCallBack3.
     */
    override fun onError(code: String, msg: String?) {
        callBack.loadBusinessFailed(code, msg)
    }

}
