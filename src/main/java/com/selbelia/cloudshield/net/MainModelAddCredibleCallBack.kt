package com.selbelia.cloudshield.net

import com.selbelia.base.bo.BaseNetBo
import com.selbelia.base.net.INetErrorCallBack
import com.selbelia.base.net.IRequestCallBack

/**
 * Both failures and errors are reported to callBack.loadNetFailed; callers cannot tell them apart.
 */
internal class MainModelAddCredibleCallBack(val callBack: IRequestCallBack<BaseNetBo<Any>>) :
    INetErrorCallBack {
    override fun onNetError(code: String, msg: String?) {
        callBack.loadNetFailed(code, msg)
    }

    override fun onError(code: String, msg: String?) {
        callBack.loadNetFailed(code, msg)
    }

}
