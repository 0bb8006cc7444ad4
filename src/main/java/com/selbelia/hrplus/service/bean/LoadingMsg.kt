/*
 * A single shared loading placeholder whose id is Long.MAX_VALUE as text.
 */
package com.selbelia.hrplus.service.bean

object LoadingMsg : BaseMsg(Long.MAX_VALUE.toString())
