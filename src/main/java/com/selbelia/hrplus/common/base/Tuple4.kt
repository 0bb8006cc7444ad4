/*
 * Four-value tuple; withFifth builds a Tuple5 from positional arguments, so their order maps a
 * through d, then e.
 */
package com.selbelia.hrplus.common.base

/**
 * 四元元组适用于包含四个成员的元组（函数返回多个值）
 */
data class Tuple4<A, B, C, D>(
    val a: A,
    val b: B,
    val c: C,
    val d: D,
) {
    fun <E> withFifth(e: E): Tuple5<A, B, C, D, E> =
        Tuple5(
            a,
            b,
            c,
            d,
            e,
        )
}
