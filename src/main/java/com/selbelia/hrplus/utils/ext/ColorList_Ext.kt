/*
 * Collects pairs of a state array and a color; the Int extensions append pairs in call order, and
 * getColorPairs returns that same mutable list.
 */
package com.selbelia.hrplus.utils.ext

// 保持状态与颜色项的对应关系
class ColorList_Ext : ViewState {

    private val colorPairs: MutableList<Pair<IntArray, Int>> = mutableListOf()

    fun getColorPairs(): MutableList<Pair<IntArray, Int>> = colorPairs

    fun Int.addStateColor(state: Int) {
        colorPairs.add(arrayOf(state).toIntArray() to this)
    }

    fun Int.addStatesColor(state: IntArray) {
        colorPairs.add(state to this)
    }

}
