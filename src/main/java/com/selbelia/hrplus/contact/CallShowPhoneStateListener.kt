/*
 * Reacts to call-state changes by showing a contact window for known callers. On ringing, a
 * non-empty number is looked up in the contact table on the IO dispatcher when the incoming-call
 * switch is on, and CallWindowHelper shows the match on the main thread. Idle and off-hook hide
 * the window and cancel any pending lookup. lookupJob holds at most one lookup, because each
 * ringing event cancels the previous one first. contactMatched records whether the last finished
 * lookup found a contact.
 */
package com.selbelia.hrplus.contact

import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import com.blankj.utilcode.util.Utils
import com.selbelia.hrplus.contact.helper.CallWindowHelper
import com.selbelia.hrplus.db.AppDb
import com.selbelia.hrplus.domain.service.SLog
import com.selbelia.hrplus.utils.ext.launchCoroutine
import com.selbelia.space.easywork.module.common.utils.MMKVUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * 电话呼叫监听
 *
 */
class CallShowPhoneStateListener : PhoneStateListener() {
    private var contactMatched: Boolean = false
    private var lookupJob: Job? = null
    override fun onCallStateChanged(state: Int, incomingNumber: String?) {
        super.onCallStateChanged(state, incomingNumber)
        when (state) {
            TelephonyManager.CALL_STATE_IDLE -> {
                //待机状态
                SLog.i("PhoneReceiver", "CALL IDLE")
                //停止联系人数据库的查询
                CallWindowHelper.getInstance().hide()
                // Cancelling stops a slow lookup at its next suspension point, so it cannot show
                // the window after the call ends.
                lookupJob?.apply {
                    if (!isCancelled) {
                        cancel()
                    }
                }
                lookupJob = null
            }

            // Answering hides the window the same way as going idle.
            TelephonyManager.CALL_STATE_OFFHOOK -> {
                //通话状态
                SLog.i("PhoneReceiver", "CALL IN ACCEPT :$incomingNumber")
                CallWindowHelper.getInstance().hide()
                lookupJob?.apply {
                    if (!isCancelled) {
                        cancel()
                    }
                }
                lookupJob = null
            }

            TelephonyManager.CALL_STATE_RINGING -> {

                //停止联系人数据库的查询
                SLog.i("PhoneReceiver", "CALL IN RINGING :$incomingNumber")
                // A null or empty number returns early, leaving any earlier job and contactMatched
                // as they were.
                if (incomingNumber.isNullOrEmpty()) return
                // With the switch off, contactMatched is cleared, but a running lookup is not
                // cancelled.
                if (!MMKVUtils.isSwitchIncoming()) {
                    contactMatched = false
                    return
                }
                lookupJob?.apply {
                    if (!isCancelled) {
                        cancel()
                    }
                }
                // The query runs off the main thread; only the window call switches back to Main.
                lookupJob = launchCoroutine {
                    val it = withContext(Dispatchers.IO) {
                        AppDb.getInstance().contactTelDao().findByPhone(incomingNumber)
                    }
                    // With no matching contact, nothing is shown.
                    if (it == null) {
                        contactMatched = false
                        return@launchCoroutine
                    }
                    contactMatched = true
                    withContext(Dispatchers.Main) {
                        CallWindowHelper.getInstance()
                            .show(Utils.getApp(), it)
                    }
                }
            }
        }
    }

}
