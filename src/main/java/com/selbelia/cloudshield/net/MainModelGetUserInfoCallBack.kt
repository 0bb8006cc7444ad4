package com.selbelia.cloudshield.net

import com.selbelia.base.net.INetErrorCallBack
import com.selbelia.base.net.IRequestCallBack
import com.selbelia.cloudshield.bo.LoginBo

/**
 * Both failures and errors are reported to callBack.loadNetFailed; callers cannot tell them apart.
 */
internal class MainModelGetUserInfoCallBack(val callBack: IRequestCallBack<LoginBo>) :
    INetErrorCallBack {
    override fun onNetError(code: String, msg: String?) {
        callBack.loadNetFailed(code, msg)
    }

    override fun onError(code: String, msg: String?) {
        callBack.loadNetFailed(code, msg)
    }
}
