/*
 * Immutable value holder that groups five values of independent types.
 */
package com.selbelia.hrplus.common.base

data class Tuple5<A, B, C, D, E>(
    val a: A,
    val b: B,
    val c: C,
    val d: D,
    val e: E
)
