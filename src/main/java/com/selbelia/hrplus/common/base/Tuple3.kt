/*
 * Three-value tuple; withFourth copies all three values into a new Tuple4 with the given fourth
 * value.
 */
package com.selbelia.hrplus.common.base

/**
 * 三元元组适用于包含三个成员的元组（函数返回多个值）
 */
data class Tuple3<A, B, C>(
    val a: A,
    val b: B,
    val c: C,
) {
    fun <D> withFourth(d: D): Tuple4<A, B, C, D> =
        Tuple4(
            a = a,
            b = b,
            c = c,
            d = d,
        )
}
