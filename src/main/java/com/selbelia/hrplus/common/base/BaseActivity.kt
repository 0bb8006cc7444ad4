/*
 * Builds a base screen that inflates its view binding by reflection from the subclass's type
 * argument, sets it as content, then runs the subclass hooks in a fixed order. Its coroutine scope
 * is the lifecycle's scope, so launched jobs are cancelled when the activity is destroyed, and the
 * launchWhen helpers hold a block until the given lifecycle state is reached. A main-looper
 * handler forwards messages to onHandleMessage and is cleared on destroy, which also drops the
 * binding.
 */
package com.selbelia.hrplus.common.base

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.whenCreated
import androidx.lifecycle.whenResumed
import androidx.lifecycle.whenStarted
import androidx.viewbinding.ViewBinding
import com.alipay.mobile.framework.app.ui.BaseAppCompatActivity
import com.selbelia.hrplus.fix.FragmentStateFixer
import com.selbelia.hrplus.utils.StatusBarUtil
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

abstract class BaseActivity<T : ViewBinding> : BaseAppCompatActivity(), CoroutineScope {
    /**
     * Null until initBinding succeeds and reset to null in onDestroy, so subclasses must
     * null-check it.
     */
    @JvmField protected var binding: T? = null
    var autoLoad = true

    override val coroutineContext: CoroutineContext
        get() = lifecycle.coroutineScope.coroutineContext

    fun launchWhenCreated(block: suspend CoroutineScope.() -> Unit): Job {
        return launch {
            lifecycle.whenCreated(block)
        }
    }

    fun launchWhenResumed(block: suspend CoroutineScope.() -> Unit): Job {
        return launch {
            lifecycle.whenResumed(block)
        }
    }

    fun launchWhenStarted(block: suspend CoroutineScope.() -> Unit): Job {
        return launch {
            lifecycle.whenStarted(block)
        }
    }

    val handler: Handler =
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                onHandleMessage(msg)
            }
        }

    open fun onHandleMessage(msg: Message) {}
    open fun initViews() {}
    open fun initView() {}
    open fun initListeners() {}
    open fun initData() {}
    open fun showLoading(showLoading: Boolean) {}

    /**
     * Inflates the binding class given as the first type argument through its static inflate(LayoutInflater).
     */
    @Suppress("UNCHECKED_CAST")
    fun initBinding() {
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            // Only the direct superclass's first type argument is read, so binding is inflated
            // only when that argument is a concrete class; otherwise binding stays null.
            val classType: Class<*>? = type.actualTypeArguments?.getOrNull(0) as? Class<*>
            if (classType != null) {
                val method: Method =
                    classType.getDeclaredMethod("inflate", LayoutInflater::class.java)
                // inflate is static, so the receiver is null; a binding class without
                // inflate(LayoutInflater) throws NoSuchMethodException here.
                binding = method.invoke(null, layoutInflater) as? T
            }
        }
    }

    fun getBinding(): T? {
        return binding
    }

    fun setBinding(binding: T?) {
        this.binding = binding
    }

    /**
     * The hooks run after setContentView so that views already exist, and showLoading(true) comes
     * last.
     */
    open fun init() {
        initBinding()
        binding?.root?.let { setContentView(it) }
        initViews()
        initView()
        initListeners()
        initData()
        showLoading(true)
    }

    /**
     * A result is set only when resultCode is given; a bundle travels as extras of a new Intent,
     * otherwise the result carries no data.
     */
    fun finishAct(resultCode: Int? = null, bundle: Bundle? = null) {
        resultCode?.let {
            var intent: Intent? = null
            bundle?.let {
                intent = Intent().putExtras(bundle)
            }
            setResult(resultCode, intent)
        }
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, which reads savedInstanceState.
        FragmentStateFixer.fixClassLoaders(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        val viewRoot = findViewById<View>(android.R.id.content)
        // Makes this activity the lifecycle owner of the content root so that views under it can
        // find one.
        viewRoot.setViewTreeLifecycleOwner(this)
        init()
    }

    override fun onDestroy() {
        // Drops pending messages so that onHandleMessage is not called after destruction.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
        binding = null
    }

    override fun onResume() {
        // With autoLoad false, the status bar color is left to the subclass.
        if (autoLoad) {
            updateStatusBar()
        }
        super.onResume()
    }

    open fun updateStatusBar() {
        StatusBarUtil.setStatusBarColor(this, Color.WHITE)
    }
}
