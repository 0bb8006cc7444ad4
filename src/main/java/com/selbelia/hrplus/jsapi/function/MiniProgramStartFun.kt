/*
 * Launches WeChat mini programs through the open SDK. launchMiniProgram gets an API instance from
 * WxHelper. If WeChat is absent, it shows an install prompt and stops. Otherwise it sends a
 * WXLaunchMiniProgram request with the given original ID, path and extra data.
 */
package com.selbelia.hrplus.jsapi.function

import android.content.Context
import com.selbelia.hrplus.jsapi.WxHelper
import com.selbelia.hrplus.utils.AppConfig
import com.selbelia.hrplus.utils.ToastUtil
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.resource.R
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram

class MiniProgramStartFun {

    fun startWithAppId(context: Context, appId: String,path:String,extra:String?) {

    }

    fun launchMiniProgram(context: Context, userName:String,path:String,extra:String?){
        val api = WxHelper.getApi()
        if (!api.isWXAppInstalled) {
            ToastUtil.showToastWithOffset(resToString(R.string.please_install_wx))
            return
        }
        val req = WXLaunchMiniProgram.Req().apply {
            this.userName = userName // 填小程序原始id
            this.path = path
            this.extData = extra                  // 可选参数：拉起小程序页面的可带参数,
            // Any environment other than prod, for example test, selects type 1, the development
            // build. The prod environment selects 0.
            this.miniprogramType = when (AppConfig.environment != "prod"){
                true -> 1  //非生产环境打开开发版
                else -> 0
            }
        }
        api.sendReq(req)
    }

}
