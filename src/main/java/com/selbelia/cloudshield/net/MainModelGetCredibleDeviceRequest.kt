package com.selbelia.cloudshield.net

import com.selbelia.base.net.IRequestCallBack3
import com.selbelia.base.net.RequestNetData
import com.selbelia.cloudshield.bo.CredibleDeviceBo
import com.selbelia.hrplus.domain.service.LoginService

/**
 * 获取受信任设备列表
 */
suspend fun MainModel.getCredibleDeviceRequest(callBack: IRequestCallBack3<List<CredibleDeviceBo>>){
    val info = LoginService.getUserInfo()
    val result = info?.userId?.let { getUrlService().listCredibleDevices(it) }
    // Throws NullPointerException when there is no user info or userId, so loadSuccess is skipped.
    val data = RequestNetData.requestData(result!!)
    callBack.loadSuccess(data)
}
