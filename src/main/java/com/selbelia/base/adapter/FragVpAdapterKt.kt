/*
 * Builds a SimpleCreator, runs the block to configure it, then hands it to setCreator.
 */
package com.selbelia.base.adapter

fun FragVpAdapter.Builder.applyCreator(init: SimpleCreator.() -> Unit): FragVpAdapter.Builder {
    val simpleCreator = SimpleCreator()
    simpleCreator.init()
    return setCreator(simpleCreator)
}
