/*
 * Defines the two skin modes, which SkinUtils accepts as 0..1, and the skin package name.
 */
package com.selbelia.hrplus.skin.constants

object SkinConstants {
    /** 系统默认皮肤模式 (不加载任何皮肤) */
    const val MODE_SYSTEM: Int = 0

    /** 加载皮肤包模式 */
    const val MODE_SKIN = 1

    /** 默认模式 */
    const val MODE_DEFAULT = MODE_SYSTEM

    /** 自定义皮肤名称 */
    const val SKIN_NAME = "spring.skin"
}
