/*
 * Keeps app preferences in the default MMKV store. Each property or get/set pair reads and writes
 * one fixed key and returns a fixed default when the key is absent. The store is opened lazily on
 * first use, so initMmkv should run before that. If it has not, the lazy block recovers by
 * initializing with the app from Utils.
 */
package com.selbelia.space.easywork.module.common.utils

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.selbelia.space.easywork.module.common.constants.LaunchType
import com.tencent.mmkv.MMKV

object MMKVUtils {

    /**
     * If defaultMMKV throws because MMKV was never initialized, this initializes with
     * Utils.getApp() and retries. An exception on the retry escapes to the caller, and the next
     * access to kv tries again.
     */
    private val kvLazy: Lazy<MMKV> = lazy {
        try {
            MMKV.defaultMMKV()
        } catch (e: Exception) {
            MMKV.initialize(Utils.getApp())
            MMKV.defaultMMKV()
        }
    }

    val kv: MMKV
        get() = kvLazy.value

    fun initMmkv(application: Application?) {
        MMKV.initialize(application)
    }

    /**
     * 隐私协议的 key
     */
    private const val spAgreePrivacy = "isAgreePrivacy"

    /**
     * 是否接听来电的 key
     */
    private const val spSwitchIncomingTel = "switchIncoming"

    /**
     * 是否已经同意隐私协议
     */
    fun isAgreePrivacy(): Boolean {
        return kv.decodeBool(spAgreePrivacy, false)
    }

    /**
     * 隐私协议是否同意
     */
    fun setAgreePrivacy(isAgreePrivacy: Boolean) {
        kv.encode(spAgreePrivacy, isAgreePrivacy)
    }


    private const val keyLastVersion = "lastVersion"
    private const val keyIsanyType = "isany_skin"

    /**
     * decodeInt without a default gives 0 when the key is missing.
     */
    var lastVersion: Int
        get() = kv.decodeInt(keyLastVersion)
        set(lastVersion) {
            kv.encode(keyLastVersion, lastVersion)
        }

    /**
     * 获取 launchAlias
     */
    var launchAlias: String
        get() = kv.decodeString("launchAlias", "com.selbelia.hrplus.splash.ui.SplashActivity")
            ?: "com.selbelia.hrplus.splash.ui.SplashActivity"

    /**
     * 设置 launchAlias
     *
     * @param alias 启动 Activity 的别名
     */
        set(alias) {
            kv.encode("launchAlias", alias)
        }

    /**
     * app 启动类型
     *
     *  @see com.selbelia.space.easywork.module.common.constants.LaunchType
     */
    var launchType: Int
        get() = kv.decodeInt("launchType", LaunchType.typeFirst)
        set(launchType) {
            kv.encode("launchType", launchType)
        }

    private const val keyRelaunchApp: String = "relaunch_app"
    /**
     * False until first set.
     */
    var isRelaunchApp: Boolean
        get() = kv.decodeBool(keyRelaunchApp)
        set(value) {
            kv.encode(keyRelaunchApp, value)
        }

    /**
     * 获取皮肤的值
     */
    fun getIsanySkin(): Int {
        return kv.decodeInt(keyIsanyType, 0)
    }

    /**
     * 更新皮肤的主题
     */
    fun setIsanySkin(skin: Int) {
        kv.encode(keyIsanyType, skin)
    }


    /**
     * getLastUpdateContactTime returns 0 until a time has been saved.
     */
    private const val spLastUpdateContactTime = "lastUpdateContactTime"
    //获取上次更新联系人的时间
    fun getLastUpdateContactTime(): Long {
        return kv.decodeLong(spLastUpdateContactTime, 0)
    }
    //set上次更新联系人的时间
    fun setLastUpdateContactTime(lastUpdateContactTime: Long) {
        kv.encode(spLastUpdateContactTime, lastUpdateContactTime)
    }


    /**
     * 获取是否接受接听来电
     */
    fun isSwitchIncoming(): Boolean {
        return kv.decodeBool(spSwitchIncomingTel, false)
    }

    /**
     * 设置是否接受接听来电
     */
    fun setSwitchIncoming(switchIncomingTel: Boolean) {
        kv.encode(spSwitchIncomingTel, switchIncomingTel)
    }
}
