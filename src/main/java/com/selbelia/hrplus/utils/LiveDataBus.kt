/*
 * An event bus: every caller that asks for the same key gets the same MutableLiveData from a
 * single shared instance.
 */
package com.selbelia.hrplus.utils

import androidx.lifecycle.MutableLiveData
import java.util.concurrent.ConcurrentHashMap

/**
 * 基于 LiveData 的事件总线：同一个 key 共用一个 MutableLiveData
 */
class LiveDataBus private constructor() {

    /**
     * ConcurrentMap.getOrPut never replaces a value that is already stored, so threads racing on a
     * new key end up with the same LiveData.
     */
    private val bus = ConcurrentHashMap<String, MutableLiveData<Any?>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> with(key: String, type: Class<T>): MutableLiveData<T> =
        bus.getOrPut(key) { MutableLiveData() } as MutableLiveData<T>

    fun with(key: String): MutableLiveData<Any?> = with(key, Any::class.java) as MutableLiveData<Any?>

    companion object {
        // This is the single bus that every get() call returns.
        private val bus = LiveDataBus()

        @JvmStatic
        fun get(): LiveDataBus = bus
    }
}
