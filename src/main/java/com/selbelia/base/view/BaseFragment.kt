/*
 * Base fragment that inflates its view binding in onCreateView, then runs initView followed by
 * onPostViewCreated once the view exists. It keeps a foreground flag in step with onPause and
 * onResume and then calls the onPagePause and onPageResume hooks. It also reports itself for page
 * tracking under its class name. timerToRefresh starts a repeating coroutine tied to the
 * fragment's lifecycle that runs its block only while this fragment is resumed and its outermost
 * parent fragment is not hidden.
 */
package com.selbelia.base.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.alipay.mobile.monitor.track.TrackPageConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * @description fragment基类
 */
abstract class BaseFragment<VB : ViewBinding> : com.mpaas.mas.adapter.api.BaseFragment(), TrackPageConfig {

    var rootView: View? = null

    private var viewAttached = false

    val isForeground: Boolean
        get() = foreground

    /**
     * Starts true, becomes false in onPause and true again in onResume, each time before the page
     * hook runs.
     */
    private var foreground = true

    lateinit var activity: Activity

    private lateinit var _binding: VB

    val binding: VB
        get() = _binding

    companion object {
        const val refreshInterval = 15000L
    }

    abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun initView()

    open fun onPostViewCreated() {}

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        this.activity = activity
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Assumes the host context is an Activity; any other context makes this cast throw
        // ClassCastException.
        this.activity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is assigned only here, so reading binding before onCreateView throws because
        // the field is lateinit.
        _binding = createViewBinding(inflater, container)
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewAttached = false
    }

    override fun onPause() {
        super.onPause()
        foreground = false
        onPagePause()
    }

    override fun onResume() {
        super.onResume()
        foreground = true
        onPageResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        onPostViewCreated()
    }

    open fun onPagePause() {}

    open fun onPageResume() {}

    /**
     * 默认为true,表示所有fragment默认参与埋点.
     */
    override fun isTrackPage(): Boolean {
        return true
    }

    /**
     * 覆盖实现该方法,表示参与埋点的fragment页面的唯一标识.
     */
    override fun getPageSpmId(): String? {
        // The fully qualified class name gives each subclass its own identifier unless a subclass
        // overrides it.
        return javaClass.name
    }

    override fun getExtParam(): Map<String, String>? {
        return null
    }

    /**
     * 切换子Fragment
     *
     * @param curFragment 当前正在显示的
     * @param toFragment  要切换的Fragment
     */
    fun switchChildFragment(curFragment: Fragment, toFragment: Fragment) {
        childFragmentManager.beginTransaction()
            .hide(curFragment)
            .show(toFragment)
            .commit()
    }

    /**
     * 使用Coroutines定时执行任务
     * @param duration 执行的时间间隔
     * @param block 实际要执行的事项
     */
    fun timerToRefresh(duration: Long = refreshInterval, block: () -> Unit) {
        // lifecycleScope stops this loop when the fragment's lifecycle is destroyed.
        lifecycleScope.launch {
            while (isActive) {
                // The wait comes first, so with the default 15000 ms the block first runs 15
                // seconds after the call; a tick where the fragment is not resumed or its root is
                // hidden is skipped.
                delay(duration)
                if (isResumed && withRootFragment { !isHidden }) {
                    block()
                } else continue
            }
        }
    }

    private fun <T> withRootFragment(block: Fragment.() -> T): T {
        var fragment: Fragment = this
        // Climbs parentFragment links to the outermost fragment; only that root's hidden state is
        // checked, not the hidden state of parents in between.
        while (fragment.parentFragment != null) {
            fragment = fragment.parentFragment ?: fragment
        }
        return block(fragment)
    }
}
