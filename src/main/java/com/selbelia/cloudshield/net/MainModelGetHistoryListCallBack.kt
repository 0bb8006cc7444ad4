package com.selbelia.cloudshield.net

import com.selbelia.base.net.INetErrorCallBack
import com.selbelia.base.net.IRequestCallBack3
import com.selbelia.cloudshield.bo.HistoryBo

/**
 * Keeps the two paths apart: failures go to loadNetFailed, errors go to loadBusinessFailed.
 */
internal class MainModelGetHistoryListCallBack(val callBack: IRequestCallBack3<List<HistoryBo>>) :
    INetErrorCallBack {
    override fun onNetError(code: String, msg: String?) {
        callBack.loadNetFailed(code, msg)
    }

    override fun onError(code: String, msg: String?) {
        callBack.loadBusinessFailed(code, msg)
    }

}
