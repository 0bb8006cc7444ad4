/*
 * A centered XPopup dialog that shows the given message and, when its confirm text is tapped,
 * closes itself and, for pop type 0, sends an event through the app's LiveDataBus.
 */
package com.selbelia.base.net.pop

import android.content.Context
import android.content.Intent
import androidx.appcompat.widget.AppCompatTextView
import com.lxj.xpopup.core.CenterPopupView
import com.selbelia.base.R
import com.selbelia.hrplus.utils.LiveDataBus

class TokenPopupView(context: Context, val content: String, var popType: Int = 0) :
    CenterPopupView(context) {

    public override fun getImplLayoutId(): Int {
        return R.layout.pop_token_layout
    }

    public override fun onCreate() {
        super.onCreate()
        val tvContent = findViewById<AppCompatTextView>(R.id.tvPopContent)
        val tvConfirm = findViewById<AppCompatTextView>(R.id.tvPopConfirm)
        tvContent.text = content
        tvConfirm.setOnClickListener {
            dismiss()
            val intent = Intent()
            // Only type 0 has an action, and any other popType just dismisses. The String channel
            // named bad_token gets its value through postValue, which is callable from any thread.
            when (popType) {
                0 -> {
                    val bus = LiveDataBus.get()
                    var liveData = bus.with( "bad_token",String::class.java)
                    liveData.postValue("")
                }
            }

        }
    }


}
