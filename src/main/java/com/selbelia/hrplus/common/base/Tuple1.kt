package com.selbelia.hrplus.common.base

/**
 * 单值元组适用于只有一个成员的元组（简单函数返回单个值）
 */
data class Tuple1<A>(
    val a: A,
)
