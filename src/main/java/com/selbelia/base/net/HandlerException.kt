package com.selbelia.base.net

/**
 * 异常处理 标识
 */
const val  HANDLER_EXCEPTION = "HandlerException"
