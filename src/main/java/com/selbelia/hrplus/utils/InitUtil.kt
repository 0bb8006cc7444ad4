package com.selbelia.hrplus.utils

import androidx.startup.Initializer
import com.selbelia.hrplus.common.initializer.KoinInitializer
import com.selbelia.hrplus.common.initializer.PrivacyInitializer
import com.selbelia.hrplus.net.NetInitializer
import com.selbelia.hrplus.storage.StorageInitializer
import com.selbelia.space.easywork.module.common.utils.MMKVUtils

/**
 * 启动初始化：各模块的 Initializer 依赖的基础初始化，以及隐私协议同意前后的 SDK 初始化任务。
 * 隐私协议同意前，addInitTask/runInit 的任务只排队；同意后（initSdk）按添加顺序执行，
 * 之后再执行 runAfterInit 的任务。
 */
object InitUtil {

    private val initTasks = mutableListOf<() -> Unit>()
    private val afterInitTasks = mutableListOf<() -> Unit>()

    @Volatile
    private var initialized = false

    /**
     * 模块 Initializer 的依赖：工具、存储、隐私、Koin 与网络初始化
     */
    fun dependencies(): MutableList<Class<out Initializer<*>>> = mutableListOf(
        UtilsInitializer::class.java,
        StorageInitializer::class.java,
        PrivacyInitializer::class.java,
        KoinInitializer::class.java,
        NetInitializer::class.java
    )

    fun defaultDependencies(): MutableList<Class<out Initializer<*>>> = dependencies()

    fun baseDependencies(): MutableList<Class<out Initializer<*>>> = dependencies()

    /**
     * 依赖注入容器的 Initializer
     */
    fun initializerClass(): Class<out Initializer<*>> = KoinInitializer::class.java

    /**
     * 启动时检查隐私协议：已同意过则直接开始 SDK 初始化
     */
    fun initPrivacy() {
        if (MMKVUtils.isAgreePrivacy()) {
            initSdk()
        }
    }

    fun initAfterPrivacyAgreed() = initSdk()

    /**
     * 用户同意隐私协议后执行排队的初始化任务
     */
    fun initSdk() {
        val tasks: List<() -> Unit>
        val afterTasks: List<() -> Unit>
        synchronized(this) {
            if (initialized) return
            initialized = true
            tasks = initTasks.toList()
            afterTasks = afterInitTasks.toList()
            initTasks.clear()
            afterInitTasks.clear()
        }
        tasks.forEach { it() }
        afterTasks.forEach { it() }
    }

    fun addInitTask(task: () -> Unit) {
        synchronized(this) {
            if (!initialized) {
                initTasks.add(task)
                return
            }
        }
        task()
    }

    fun runInit(task: () -> Unit) = addInitTask(task)

    fun runAfterInit(task: () -> Unit) {
        synchronized(this) {
            if (!initialized) {
                afterInitTasks.add(task)
                return
            }
        }
        task()
    }

    /**
     * 一键登录 SDK 在初始化任务执行后才可用
     */
    fun isOnekeyInitialized(): Boolean = initialized
}
