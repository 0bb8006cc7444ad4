/*
 * Callback that receives a MultiState of type T when notified.
 */
package com.zy.multistatepage

interface OnNotifyListener<T : MultiState> {
    fun onNotify(multiState: T)
}
