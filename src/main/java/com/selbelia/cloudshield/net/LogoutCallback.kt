/*
 * Adapts an IRequestCallBack<Any> to INetErrorCallBack by forwarding each network failure's code
 * and message unchanged to loadNetFailed.
 */
package com.selbelia.cloudshield.net

import com.selbelia.base.net.INetErrorCallBack
import com.selbelia.base.net.IRequestCallBack

class LogoutCallback(val callBack: IRequestCallBack<Any>) : INetErrorCallBack {
    override fun onNetError(code: String, msg: String?) {
        callBack.loadNetFailed(code, msg)
    }

    /**
     * Both errors and failures reach the caller through loadNetFailed.
     */
    override fun onError(code: String, msg: String?) {
        callBack.loadNetFailed(code, msg)
    }
}
