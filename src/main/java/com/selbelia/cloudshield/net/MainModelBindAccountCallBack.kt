package com.selbelia.cloudshield.net

import com.selbelia.base.bo.BaseNetBo
import com.selbelia.base.net.INetErrorCallBack
import com.selbelia.base.net.IRequestCallBack3

/**
 * Keeps the two paths apart: failures go to loadNetFailed, errors go to loadBusinessFailed.
 */
internal class MainModelBindAccountCallBack(val callBack: IRequestCallBack3<BaseNetBo<Any>>) :
    INetErrorCallBack {
    override fun onNetError(code: String, msg: String?) {
        callBack.loadNetFailed(code, msg)
    }

    override fun onError(code: String, msg: String?) {
        callBack.loadBusinessFailed(code, msg)
    }
}
