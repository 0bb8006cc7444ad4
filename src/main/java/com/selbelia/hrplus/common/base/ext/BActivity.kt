/*
 * Provides a base activity that inflates a view binding by reflection, sets it as the content view
 * and runs the subclass setup hooks from onCreate. Its coroutine scope is the lifecycle's scope.
 * Messages posted to messageHandler reach dispatchMessage on the main thread until onDestroy drops
 * them and clears the binding.
 */
package com.selbelia.hrplus.common.base.ext

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.whenCreated
import androidx.lifecycle.whenResumed
import androidx.lifecycle.whenStarted
import androidx.viewbinding.ViewBinding

import com.selbelia.hrplus.fix.FragmentStateFixer
import com.selbelia.hrplus.utils.StatusBarUtil

import java.lang.reflect.ParameterizedType

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class BActivity<T : ViewBinding> : AppCompatActivity(), CoroutineScope {

    var binding: T? = null
    var loadingEnabled = true

    fun inflateBinding(){
        // 通过反射 inflate ViewBinding
        val type = javaClass.genericSuperclass
        // Reads the first type argument of the direct superclass. The binding is therefore found
        // only when a subclass extends BActivity directly with a concrete binding type; otherwise
        // binding stays null and no content view is set.
        val clazz = (type as? ParameterizedType)
            ?.actualTypeArguments
            ?.getOrNull(0)
                as? Class<T>

        if (clazz != null) {
            // Invokes the binding class's static inflate(LayoutInflater) with this activity's
            // inflater.
            binding = clazz.getDeclaredMethod(
                "inflate",
                LayoutInflater::class.java
            ).invoke(null, layoutInflater) as? T
        }

    }

    open fun onLoadingChanged(showLoading: Boolean) {}

    val messageHandler: Handler

    init {
        messageHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                this@BActivity.dispatchMessage(msg)
            }
        }
    }

    open fun dispatchMessage(msg: Message){

    }

    /**
     * Coroutines started with launch are cancelled when the lifecycle is destroyed.
     */
    override val coroutineContext: CoroutineContext
        get() = lifecycle.coroutineScope.coroutineContext

    /**
     * The hooks run after the content view is set, so initViews can use binding.
     * onLoadingChanged(true) runs last.
     */
    open fun init() {
        inflateBinding()
        binding?.root?.let{
            setContentView(it)
        }
        initViews()
        initData()
        initListeners()
        onLoadingChanged(true)

    }

    /**
     * 结束页面，可选设置返回结果
     * @param resultCode 结果标识（null表示不设置结果）
     * @param bundle 结果数据（不要太大）
     */
    fun finishAct(resultCode: Int? = null, bundle: Bundle? = null) {
        if (resultCode != null) {
            // A result code without a bundle sets the result with a null intent.
            val intent = if (bundle != null) {
                Intent().putExtras(bundle)
            } else {
                null
            }
            setResult(resultCode, intent)
        }

        finish()
    }

    open fun initViews() {}
    open fun initData() {}
    open fun initListeners() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        FragmentStateFixer.fixClassLoaders(this,savedInstanceState)
        super.onCreate(savedInstanceState)

        init()
    }

    override fun onDestroy() {
        // Drops pending messages so that dispatchMessage is not called after destruction.
        messageHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
        // 清除binding
        binding = null
    }



    // 在对应生命周期状态下启动协程
    fun launchWhenCreated(block: suspend CoroutineScope.() -> Unit) = launch {
        // The block runs only while the lifecycle is at least in the named state and pauses
        // otherwise.
        lifecycle.whenCreated(block)
    }

    fun launchWhenStarted(block: suspend CoroutineScope.() -> Unit) = launch {
        lifecycle.whenStarted(block)
    }

    fun launchWhenResumed(block: suspend CoroutineScope.() -> Unit) = launch {
        lifecycle.whenResumed(block)
    }

    open fun setupStatusBar() {
        StatusBarUtil.applyStatusBar(this, Color.WHITE)
    }

    override fun onResume() {
        // The status bar is restyled on every resume, but only while loadingEnabled is true.
        if (loadingEnabled){
            setupStatusBar()
        }

        super.onResume()
    }

}
