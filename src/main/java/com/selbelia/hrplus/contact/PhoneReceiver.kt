/*
 * Reacts to each broadcast by trying to start CallShowService when call show is enabled and the
 * service is not already running. Only if that start throws does it handle the call itself. For
 * outgoing calls it logs the dialled number. For any other action it registers a call-state
 * listener.
 */
package com.selbelia.hrplus.contact

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import com.selbelia.hrplus.domain.service.SLog

class PhoneReceiver : BroadcastReceiver() {
    companion object {
        const val TAG = "PhoneReceiver"
    }

    lateinit var appContext: Context
    /**
     * Created on first use, then reused for every listen call this receiver instance makes.
     */
    val listener: PhoneStateListener by lazy { CallShowPhoneStateListener() }
    override fun onReceive(context: Context, intent: Intent) {
        appContext = context.applicationContext
        if (CallShowService.isCallShowEnabled() && !CallShowService.isRunning()) {
            runCatching {
                context.startService(Intent(context, CallShowService::class.java))
            }.onFailure {
                it.printStackTrace()
                if (intent.action == Intent.ACTION_NEW_OUTGOING_CALL) {
                    // 呼出电话监听
                    val phoneNum = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER)
                    // getStringExtra gives null when the extra is absent, so this may log
                    // "phoneNum: null".
                    SLog.i(TAG, "phoneNum: $phoneNum")
                } else {
                    // 其他电话状态监听
                    val telephonyManager =
                        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    telephonyManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE)
                }
            }
        }
    }
}
