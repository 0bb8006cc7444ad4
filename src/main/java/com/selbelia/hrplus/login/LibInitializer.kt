/*
 * Registers the login module when App Startup calls create: it subscribes to the bad_token bus
 * event and declares the login repository and ViewModel. The observer is attached with
 * observeForever, so it stays active for the whole process. InitUtil supplies the dependencies,
 * and those initializers run first.
 */
package com.selbelia.hrplus.login

import android.content.Context
import androidx.startup.Initializer
import com.blankj.utilcode.util.ActivityUtils
import com.selbelia.hrplus.common.initializer.declareModule
import com.selbelia.hrplus.domain.service.LoginService
import com.selbelia.hrplus.domain.service.SLog
import com.selbelia.hrplus.login.repository.LoginRepository
import com.selbelia.hrplus.login.vm.LoginViewModel
import com.selbelia.hrplus.net.NetUtils
import com.selbelia.hrplus.utils.InitUtil
import com.selbelia.hrplus.utils.LiveDataBus

class LibInitializer : Initializer<Unit> {

    private fun setup(context: Context) {

        // token 失効の通知を監視します
        LiveDataBus.get()
            .with("bad_token", String::class.java)
            .observeForever { message ->
                SLog.i("LoginRepository", "bad_token $message")
                // ログイン画面以外で token 失効 -> ログアウトします.
                val curActivity = ActivityUtils.getTopActivity()
                // The check is by simple class name, so the logout is skipped only while
                // LoginActivity is on top. A null top activity gives null here, which counts as
                // not the login screen and logs out.
                if ("LoginActivity" != curActivity?.javaClass?.simpleName) {
                    LoginService.forceLoginOut()
                    LoginService.login(msg = message)
                }
            }

        declareModule {
            single {
                LoginRepository(
                    get(),
                    get(NetUtils.SECOND_RETROFIT)
                )
            }

            factory {
                LoginViewModel(get())
            }
        }

    }


    override fun create(context: Context) {
        setup(context)
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> = InitUtil.dependencies()


}
