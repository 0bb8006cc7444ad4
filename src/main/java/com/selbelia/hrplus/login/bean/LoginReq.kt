package com.selbelia.hrplus.login.bean

import com.selbelia.hrplus.net.BaseReq

/**
 * Every field defaults to null, so one class covers password, one-key and SMS login. Set the
 * fields for the chosen flow and its flag.
 */
data class LoginReq(
    val fmsn: String? = null,// 工号
    val password: String? = null, //密码
    val uuid: String? = null,//登陆加密
    val captcha: String? = null,//验证码
    val ticket: String? = null,//滑块验证
    val randStr: String? = null,//滑块验证
    val phoneLoginFlag: Boolean? = null,//是否一键登录
    val carrier: String? = null,//运营商
    val phoneToken: String? = null,//手机号token
    val phoneMsgLoginFlag: Boolean? = null,//是否短信验证码登陆
    val phoneCode: String? = null,//短信验证码
    val phone: String? = null,//手机号

    ) : BaseReq {
    override fun toMap() = super.toMap()
}
