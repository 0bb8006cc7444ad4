/*
 * Starts the RichAuth one-key login SDK when App Startup runs this initializer, but defers the
 * actual init through InitUtil.runAfterInit. It declares no startup dependencies, so its order
 * relative to other setup rests on that deferral. Init failures are only logged.
 */
package com.selbelia.hrplus.login

import android.content.Context
import androidx.startup.Initializer
import com.rich.oauth.callback.InitCallback
import com.rich.oauth.core.RichAuth
import com.selbelia.hrplus.domain.service.SLog
import com.selbelia.hrplus.utils.InitUtil

class OneKeyStartup : Initializer<Unit> {


    private fun initSdk(context: Context) {
        InitUtil.runAfterInit {
            RichAuth.getInstance()
                .init(context, "YOUR_APP_ID", object : InitCallback {
                    override fun onInitFailure(errorMsg: String) {
                        SLog.d("OnekeyLoginHelper", "onInitFailure:$errorMsg")
                    }

                    override fun onInitSuccess() {
                    }
                }, 1000 * 10L)// 超时时间10s
        }
    }

    override fun create(context: Context) {
        initSdk(context)
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> = mutableListOf()
}
