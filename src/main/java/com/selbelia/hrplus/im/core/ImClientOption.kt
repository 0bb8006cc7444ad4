/*
 * Connection settings that ImClientImpl passes unchanged to the protocol's connect. HttpImProtocol
 * ignores them.
 */
package com.selbelia.hrplus.im.core

data class ImClientOption(
    val timeout: Long = 15,
    val pingInterval: Long = 30
)
