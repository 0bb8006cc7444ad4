package com.selbelia.cloudshield.net

import com.selbelia.base.bo.BaseNetBo
import com.selbelia.base.net.INetErrorCallBack
import com.selbelia.base.net.IRequestCallBack

/**
 * 超时上报请求的错误回调
 */
class PostTimeoutCallback(val callBack: IRequestCallBack<BaseNetBo<Any>>) : INetErrorCallBack {
    override fun onNetError(code: String, msg: String?) {
        callBack.loadNetFailed(code, msg)
    }

    /**
     * onError is folded into loadNetFailed, so the caller sees a single failure path.
     */
    override fun onError(code: String, msg: String?) {
        callBack.loadNetFailed(code, msg)
    }
}
