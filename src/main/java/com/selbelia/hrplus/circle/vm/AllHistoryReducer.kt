/*
 * Reducer that replaces the state's history with the list given at construction.
 */
package com.selbelia.hrplus.circle.vm

class AllHistoryReducer(private val allHistory: ArrayList<String>) :
    (MomentState) -> MomentState? {
    override fun invoke(state: MomentState): MomentState? = state.copy(history = allHistory)
}
