/*
 * Reads and writes single typed values in one Preferences DataStore whose file name includes
 * AppConfig.env, reached through the application from Utils.getApp(). Both get and put build the
 * key from the runtime type of the value passed, so a value should be read with a default of the
 * same type it was written with. Unsupported types make get return the default and put do nothing.
 * get turns the DataStore flow into a suspending call by launching a GlobalScope coroutine and
 * resuming with the first value.
 */
package com.selbelia.hrplus.storage

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.blankj.utilcode.util.Utils
import com.selbelia.hrplus.utils.AppConfig
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

object DataStoreUtils {

    /**
     * The delegate returns the same DataStore on each access, and the environment in its name
     * gives each environment a separate file.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "plus_storage_${AppConfig.env}")

    /**
     * 获取当前上下文
     */
    private val appContext: Context
        get() {
            val app: Application = Utils.getApp()
            return app
        }

    /**
     * 通过值的类型生成key
     * @param name String 数据名称
     * @return Preferences.Key<out Any>?
     */
    private fun <T> createPreferencesKey(name: String, value: T): Preferences.Key<out Any>? {
        // For example ("age", 3) gives an Int key named "age" and ("age", "3") a String key; a
        // null or list value reaches else and yields null.
        return when (value) {
            is Int -> intPreferencesKey(name)
            is Double -> doublePreferencesKey(name)
            is String -> stringPreferencesKey(name)
            is Boolean -> booleanPreferencesKey(name)
            is Float -> floatPreferencesKey(name)
            is Long -> intPreferencesKey(name)
            else -> return null
        }
    }



    @Suppress("UNCHECKED_CAST")
    suspend fun <T> get(name: String?, defaultValue: T): T =
        suspendCancellableCoroutine { co ->
            // name 判空
            if (name == null) {
                co.resume(defaultValue) {}
                return@suspendCancellableCoroutine
            }
            // 生成key 取值
            val key = createPreferencesKey(name, defaultValue)
            // A null default also lands here, since it matches no type, so get returns it
            // unchanged.
            if (key == null) {
                // 生成失败 返回默认值
                co.resume(defaultValue) {}
            } else {
                // 获取数据 并获取返回值
                val job = GlobalScope.launch {
                    appContext.dataStore.data
                        // 读取出错时按空数据处理
                        .catch { emit(emptyPreferences()) }
                        .map { preferences ->
                            (preferences[key] ?: defaultValue)
                        }
                        .first {
                            // 将返回值返回给回调函数 只取第一个值
                            co.resume(it as T) {}
                            // Returning true makes first stop after this emission, so the
                            // continuation is resumed only once.
                            true
                        }
                }
                // The job runs in GlobalScope rather than the caller's scope, so cancelling the
                // caller must cancel the read here.
                co.invokeOnCancellation {
                    job.cancel("", it)
                }
            }

        }

    @Suppress("UNCHECKED_CAST")
    suspend fun <T> put(name: String?, value: T?) {
        if (name == null) return
        if (value == null) return
        // The cast lets value be stored under the key; an unsupported type leaves null and put
        // returns without writing.
        val key = createPreferencesKey(name, value) as? Preferences.Key<T> ?: return
        appContext.dataStore.edit { preferences ->
            preferences[key] = value
        }
    }


}
