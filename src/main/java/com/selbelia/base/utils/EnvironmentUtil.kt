/*
 * Exposes the base URL currently returned by NetUrlAddress.
 */
package com.selbelia.base.utils

import com.selbelia.base.net.NetUrlAddress

fun getEnvironmentUrl():String? = NetUrlAddress.getBaseUrl()
