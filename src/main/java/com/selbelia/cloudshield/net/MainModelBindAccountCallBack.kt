package com.selbelia.cloudshield.net

import com.selbelia.base.bo.BaseNetBo
import com.selbelia.base.net.INetErrorCallBack
import com.selbelia.base.net.IRequestCallBack3

/**
 * Keeps the two paths apart: failures go to onFailed, errors go to onError.
 */
internal class MainModelBindAccountCallBack(val callBack: IRequestCallBack3<BaseNetBo<Any>?>) :
    INetErrorCallBack {
    override fun onFailed(code: String, msg: String?) {
        callBack.onFailed(code, msg)
    }

    override fun onError(code: String, msg: String?) {
        callBack.onError(code, msg)
    }
}
