/*
 * Registers CallShowPhoneStateListener for call-state events when the service is created and keeps
 * an alive flag in the companion. onCreate sets the flag and subscribes, and onDestroy clears it.
 * onStartCommand only logs outgoing-call numbers and returns START_STICKY, so the system recreates
 * the service after killing it. isCallShowEnabled reads the same MMKV switch the listener checks
 * before each lookup.
 */
package com.selbelia.hrplus.contact

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import com.selbelia.hrplus.domain.service.SLog
import com.selbelia.space.easywork.module.common.utils.MMKVUtils

/**
 * 电话呼叫显示
 */
class CallShowService : Service() {
    /**
     * Lazy, so one listener instance is shared for the service's lifetime.
     */
    private val listener: PhoneStateListener by lazy { CallShowPhoneStateListener() }
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        running = true
        val telephonyManager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
        telephonyManager.listen(
            this.listener, PhoneStateListener.LISTEN_CALL_STATE
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        running = false
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (Intent.ACTION_NEW_OUTGOING_CALL == intent?.action) {
            //拨出电话
            val extra = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER)
            SLog.i(TAG, "Calling..." + extra)
        }
        return START_STICKY
    }

    companion object {
        private const val TAG = "CallShowService"
        /**
         * Process-wide flag; setRunning can change it apart from the service lifecycle.
         */
        private var running = false

        fun isCallShowEnabled(): Boolean {
            return MMKVUtils.isSwitchIncoming()
        }

        fun isRunning(): Boolean {
            return running
        }

        fun setRunning(running: Boolean) {
            Companion.running = running
        }
    }
}
