/*
 * Two-value tuple; withThird copies both values into a new Tuple3 with the given third.
 */
package com.selbelia.hrplus.common.base

/**
 * 二元元组适用于包含两个成员的元组（函数返回多个值）
 */
data class Tuple2<A, B>(
    val a: A,
    val b: B,
) {
    fun <C> withThird(c: C): Tuple3<A, B, C> =
        Tuple3(
            a = a,
            b = b,
            c = c,
        )
}
