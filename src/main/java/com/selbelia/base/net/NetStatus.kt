package com.selbelia.base.net

/**
 * 请求的结果状态: exception 为 null 表示成功, handled 表示异常已被 markHandled 标记
 */
class NetStatus(val exception: Exception?, val handled: Boolean = false)
