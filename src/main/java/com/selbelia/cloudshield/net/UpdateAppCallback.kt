package com.selbelia.cloudshield.net

import com.selbelia.base.net.INetErrorCallBack
import com.selbelia.base.net.IRequestCallBack
import com.selbelia.cloudshield.bo.VersionBo

/**
 * 应用更新请求的错误回调
 */
class UpdateAppCallback(val callBack: IRequestCallBack<VersionBo>) : INetErrorCallBack {
    override fun onFailure(code: String, msg: String?) {
        callBack.onFailure(code, msg)
    }

    /**
     * Errors are also reported through onFailure, so VersionBo callers have no separate error
     * path.
     */
    override fun onError(code: String, msg: String?) {
        callBack.onFailure(code, msg)
    }
}
