package com.selbelia.cloudshield.net

import com.selbelia.base.net.INetErrorCallBack
import com.selbelia.base.net.IRequestCallBack
import com.selbelia.cloudshield.bo.LoginBo
import com.selbelia.hrplus.domain.service.SLog

internal class MainModelLoginCallBack(val callBack: IRequestCallBack<LoginBo>) : INetErrorCallBack {
    /**
     * Both paths log a tag that separates network failures from business errors, then call
     * loadNetFailed.
     */
    override fun onNetError(code: String, msg: String?) {
        SLog.e("MainModel", "[NAIPIQ]login-OnFailed: 网络异常 $code $msg")
        callBack.loadNetFailed(code, msg)
    }

    override fun onError(code: String, msg: String?) {
        SLog.e("MainModel", "[NAIPIQ]login-onError: 业务异常 $code $msg")
        callBack.loadNetFailed(code, msg)
    }
}
