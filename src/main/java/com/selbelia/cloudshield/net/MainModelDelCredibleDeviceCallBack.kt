package com.selbelia.cloudshield.net

import com.selbelia.base.bo.BaseNetBo
import com.selbelia.base.net.INetErrorCallBack
import com.selbelia.base.net.IRequestCallBack

/**
 * Both failures and errors are reported to callBack.onFailed; callers cannot tell them apart.
 */
internal class MainModelDelCredibleDeviceCallBack(val callBack: IRequestCallBack<BaseNetBo<Any>?>) :
    INetErrorCallBack {
    override fun onFailed(code: String, msg: String?) {
        callBack.onFailed(code, msg)
    }

    override fun onError(code: String, msg: String?) {
        callBack.onFailed(code, msg)
    }
}
