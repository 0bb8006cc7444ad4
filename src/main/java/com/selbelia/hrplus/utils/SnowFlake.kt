/*
 * Makes unique 64-bit ids within the process. Calls are synchronized, so lastTime and sequence
 * change together.
 */
package com.selbelia.hrplus.utils

/**
 * 雪花算法 id：41 位毫秒时间戳、10 位机器号、12 位序号，同一进程内递增且不重复
 */
object SnowFlake {
    private const val EPOCH = 1577836800000L // 2020-01-01
    private const val WORKER_BITS = 10
    private const val SEQUENCE_BITS = 12
    private const val MAX_SEQUENCE = (1L shl SEQUENCE_BITS) - 1
    private val workerId = (android.os.Process.myPid().toLong() and ((1L shl WORKER_BITS) - 1))

    private var lastTime = -1L
    private var sequence = 0L

    @JvmStatic
    @Synchronized
    fun nextId(): Long {
        var now = System.currentTimeMillis()
        // If the clock moves back, the last time is reused, so ids keep rising instead of
        // repeating.
        if (now < lastTime) now = lastTime
        if (now == lastTime) {
            sequence = (sequence + 1) and MAX_SEQUENCE
            if (sequence == 0L) {
                // 本毫秒序号用尽，等到下一毫秒
                while (now <= lastTime) now = System.currentTimeMillis()
            }
        } else {
            sequence = 0L
        }
        lastTime = now
        // With now - EPOCH = 1000, workerId 5 and sequence 3, the id is 1000 shl 22 (4194304000)
        // or 5 shl 12 (20480) or 3, which gives 4194324483.
        return ((now - EPOCH) shl (WORKER_BITS + SEQUENCE_BITS)) or (workerId shl SEQUENCE_BITS) or sequence
    }
}
