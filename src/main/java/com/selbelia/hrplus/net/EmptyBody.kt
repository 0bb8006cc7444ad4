package com.selbelia.hrplus.net

/**
 * 空请求体，序列化为 {}
 */
class EmptyBody private constructor() {
    companion object {
        @JvmField
        val INSTANCE = EmptyBody()
    }
}
