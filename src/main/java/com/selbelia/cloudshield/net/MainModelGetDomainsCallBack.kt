/*
 * Routes network failures for the domain list to loadNetFailed, while business errors are only
 * logged.
 */
package com.selbelia.cloudshield.net

import com.selbelia.base.net.INetErrorCallBack
import com.selbelia.base.net.IRequestCallBack
import com.selbelia.cloudshield.bo.DomainBo
import com.selbelia.hrplus.domain.service.SLog

internal class MainModelGetDomainsCallBack(val callBack: IRequestCallBack<List<DomainBo>>) :
    INetErrorCallBack {
    override fun onNetError(code: String, msg: String?) {
        callBack.loadNetFailed(code, msg)
    }

    /**
     * The caller's callback hears nothing on a business error.
     */
    override fun onError(code: String, msg: String?) {
        SLog.e("MainModel", "getDomains_error=$msg")
    }
}
