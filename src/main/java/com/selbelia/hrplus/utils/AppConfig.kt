/*
 * Holds the app's environment name and debug switches. Production builds report the in-memory
 * value, while other builds read a value saved in the private "hrplus" preferences, which setEnv
 * seeds only once.
 */
package com.selbelia.hrplus.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.blankj.utilcode.util.Utils
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object AppConfig {

    /**
     * The getter picks its source by nonProduction. The setter always commits synchronously, even
     * in production, where the stored value is then never read.
     */
    internal var env by object : ReadWriteProperty<Any, String> {
        override fun getValue(thisRef: Any, property: KProperty<*>): String {
            return if (nonProduction) {
                sp.getString("env", "").orEmpty()
            } else {
                currentEnv
            }
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
            sp.edit(commit = true) { putString("env", value) }
        }

    }

    const val PROD = "prod"
    const val TEST = "test"
    const val DEV = "dev"

    // 正式包使用此环境；非正式包从 SharedPreferences 读取可手动切换的环境
    private var currentEnv = PROD
    var nonProduction = false

    // 首次设置时将环境持久化
    fun setEnv(env: String) {
        currentEnv = env
        nonProduction = env != PROD
        if (this.env.isEmpty()) {
            this.env = env
        }
    }

    val environment get() = env

    // 保存手动切换的环境（非正式包重启后读取）
    fun persistEnv(env: String) {
        this.env = env
    }

    private val sp: SharedPreferences by lazy {
        Utils.getApp().getSharedPreferences("hrplus", Context.MODE_PRIVATE)
    }

    var debugFlag = false
    var verbose = false

}
