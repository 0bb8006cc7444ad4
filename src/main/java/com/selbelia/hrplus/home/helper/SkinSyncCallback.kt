/*
 * Receives long-link sync messages and switches the app skin mode from the newest message. msgData
 * is a JSON array, and only its last object is read. Its pl payload is Base64-decoded when isB is
 * "1", then parsed as JSON, and its iSanySkin integer goes to SkinUtils.setMode. Receipt is
 * reported to MPSync only when every step succeeds.
 */
package com.selbelia.hrplus.home.helper

import android.text.TextUtils
import android.util.Base64
import com.alipay.mobile.rome.longlinkservice.ISyncCallback
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage
import com.mpaas.mss.adapter.api.MPSync
import com.selbelia.hrplus.domain.service.SLog
import com.selbelia.hrplus.skin.utils.SkinUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.nio.charset.Charset

/*
 * 长连接监听
 * */
class SkinSyncCallback : ISyncCallback {

    override fun onReceiveMessage(syncMessage: SyncMessage?) {
        if (syncMessage == null) {
            return
        }
        SLog.i(
            SyncLifeDelegate.TAG,
            "SyncCallback onReceiveMessage:" + syncMessage.msgData + "/" + syncMessage.userId + "/" + syncMessage.biz
        )
        if (TextUtils.isEmpty(syncMessage.msgData)) {
            return
        }
        try {
            val mSyncMessages = JSONArray(syncMessage.msgData)
            if (mSyncMessages.length() == 0) {
                return
            }
            val lastMessage =
                mSyncMessages[mSyncMessages.length() - 1] as JSONObject
            var payload = lastMessage.optString("pl")
            val isB = lastMessage.optString("isB")
            if ("1" == isB) { // base64
                val decode = Base64.decode(payload, Base64.DEFAULT)
                payload = String(decode, Charset.defaultCharset())
            }
            val mockedData = JSONObject(payload)
            // optInt gives 0 when the key is missing or not numeric, so such a payload still sets
            // mode 0.
            val skin = mockedData.optInt("iSanySkin")
            SLog.i(SyncLifeDelegate.TAG, "SyncCallback onReceiveMessage skin : $skin")

            SkinUtils.setMode(skin)

            // This call is skipped whenever decoding or parsing throws above.
            MPSync.reportMsgReceived(syncMessage)
        } catch (je: JSONException) {
            SLog.d(
                SyncLifeDelegate.TAG,
                "SyncCallback onReceiveMessage JSONException" + syncMessage.msgData + "/" + syncMessage.userId + "/" + syncMessage.biz
            )
        } catch (e: Exception) {
            SLog.d(SyncLifeDelegate.TAG, "SyncCallback onReceiveMessage : $e")
        }
    }
}
