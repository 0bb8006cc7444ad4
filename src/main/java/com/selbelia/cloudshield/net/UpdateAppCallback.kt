package com.selbelia.cloudshield.net

import com.selbelia.base.net.INetErrorCallBack
import com.selbelia.base.net.IRequestCallBack
import com.selbelia.cloudshield.bo.VersionBo

/**
 * 应用更新请求的错误回调
 */
class UpdateAppCallback(val callBack: IRequestCallBack<VersionBo>) : INetErrorCallBack {
    override fun onNetError(code: String, msg: String?) {
        callBack.loadNetFailed(code, msg)
    }

    /**
     * Errors are also reported through loadNetFailed, so VersionBo callers have no separate error
     * path.
     */
    override fun onError(code: String, msg: String?) {
        callBack.loadNetFailed(code, msg)
    }
}
