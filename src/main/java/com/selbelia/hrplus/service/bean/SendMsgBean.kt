package com.selbelia.hrplus.service.bean

import com.blankj.utilcode.util.TimeUtils
import com.selbelia.hrplus.domain.service.LoginService
import com.selbelia.hrplus.utils.SnowFlake

/**
 * 发送消息实体
 */
data class SendMsgBean(
  override val content: String?,
  var sendFailed: Boolean = false,
  override val id: String? = SnowFlake.nextId().toString(),
  val _time: Long? = null
) :
  BaseMsg(
    id,
    content = content,
    time = _time?.toLong() ?: TimeUtils.getNowMills(),
    avatar = LoginService.getUserInfoSync()?.picUrl
  )
