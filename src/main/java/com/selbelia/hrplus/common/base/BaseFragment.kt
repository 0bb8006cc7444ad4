/*
 * Turns a fragment into a ViewBinding screen: the binding class is read from the subclass's first
 * type argument and inflated by reflection, then onViewCreated runs a fixed chain of setup hooks
 * and the first onResume runs a one-time data chain. Coroutines started here use the fragment
 * lifecycle's scope. A main-looper handler forwards messages to onHandleMessage and is cleared in
 * onDestroyView. The same fragment can be shown as a dialog wrapping its own binding:
 * prepareDialog builds it after the view exists, showAsDialog shows it, and dismissAsDialog and
 * releaseDialog take it down. The hidden flag is saved and applied again on restore.
 */
package com.selbelia.hrplus.common.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.whenCreated
import androidx.lifecycle.whenResumed
import androidx.lifecycle.whenStarted
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.FragmentUtils
import com.selbelia.hrplus.domain.service.SLog
import com.selbelia.hrplus.utils.StatusBarUtil
import com.selbelia.hrplus.utils.ext.onFragmentViewCreated
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

abstract class BaseFragment<T : ViewBinding> :
    com.mpaas.mas.adapter.api.BaseFragment(), CoroutineScope {

    /**
     * Stays null when inflateBinding cannot resolve a binding class, and onCreateView then falls
     * back to the superclass view.
     */
    @JvmField protected var binding: T? = null

    /**
     * The scope belongs to the fragment lifecycle, not the view lifecycle, so its jobs are
     * cancelled only when the fragment is destroyed.
     */
    override val coroutineContext: CoroutineContext
        get() = lifecycle.coroutineScope.coroutineContext

    private val handler: Handler =
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                onHandleMessage(msg)
            }
        }

    /**
     * Never reset, so the first-resume chain runs once per instance even if the view is rebuilt.
     */
    private var initialized = false

    fun getBinding(): T? = binding

    fun getRealBinding(): T? = binding

    protected open fun isLazyLoad(): Boolean {
        return false
    }

    protected open fun shouldResetAutoLoad(): Boolean {
        return false
    }

    private var dialog: BaseDialog<ViewBinding>? = null

    protected open fun onFirstResume() {}

    protected open fun initData() {}

    protected open fun onFirstResumeDone() {}

    protected open fun initBeforeViews() {}

    protected open fun initView() {}

    /** 视图就绪后、适配器与监听之前（initView 之后）的初始化 */
    protected open fun lazyInitView() {}

    /** onViewCreated 的各步（含 loadData）都完成之后 */
    protected open fun onViewReady() {}

    /** 首次可见（首次 onResume，initData 之后）时加载数据 */
    protected open fun lazyLoadData() {}

    /** 是否由本页拦截返回键 */
    open fun isBackIntercepted(): Boolean = false

    /** 宿主（ContainerActivity）先问本页：返回 true 表示返回键已被处理 */
    open fun onBackPressed(): Boolean = isBackIntercepted()

    protected open fun initListener() {}

    protected open fun initAdapter() {}

    protected open fun initDataSource() {}

    protected open fun onPostResume() {}

    protected open fun onHandleMessage(msg: Message) {}

    protected open fun loadData(showLoading: Boolean) {}

    /** A full-screen fragment hides its activity's status bar. */
    protected open fun isFullScreen(): Boolean = false

    /** Sets the status and navigation bars once the view exists. */
    protected open fun initStatusBar() {}

    protected fun handler(): Handler {
        return handler
    }

    protected val hasDialog: Boolean
        get() = dialog != null

    /**
     * viewLifecycleOwner throws when there is no view, and any exception from that or from block
     * is caught and dropped, so the block just does not run.
     */
    protected fun launchWhenViewCreated(block: suspend CoroutineScope.() -> Unit) = launch {
        try {
            viewLifecycleOwner.whenCreated(block)
        } catch (e: Exception) {
        }
    }

    /**
     * The launchWhen helpers suspend block until the fragment lifecycle reaches the named state.
     */
    protected fun launchWhenCreated(block: suspend CoroutineScope.() -> Unit) = launch {
        lifecycle.whenCreated(block)
    }

    protected fun launchWhenResumed(block: suspend CoroutineScope.() -> Unit) = launch {
        lifecycle.whenResumed(block)
    }

    protected fun launchWhenStarted(block: suspend CoroutineScope.() -> Unit) = launch {
        lifecycle.whenStarted(block)
    }

    protected open fun prepareDialog(
        fm: FragmentManager,
        attr: BaseDialog.Attr,
        ready: (() -> Unit)? = null
    ) {
        // An existing dialog is reused. Attr is applied only when it differs, and ready is invoked
        // at once, so showAsDialog shows an already built dialog again.
        val dialog = dialog
        if (dialog != null) {
            if (attr != dialog.attr) {
                dialog.applyAttr(attr)
            }
            ready?.invoke()
            return
        }
        // The dialog wraps the fragment's binding, so it is built once the view exists
        onFragmentViewCreated(fm) {
            // Without an activity, requireActivity would throw, so nothing is built.
            if (activity == null) {
                return@onFragmentViewCreated
            }

            // If prepareDialog was called twice before the view existed, only the first callback
            // builds the dialog and runs its ready.
            if (this.dialog == null) {
                this.dialog = object : BaseDialog<ViewBinding>(requireActivity(), attr, binding) {}
                ready?.invoke()
            }
        }
    }

    /**
     * Clearing the field makes the next prepareDialog build a new dialog.
     */
    protected fun releaseDialog() {
        FragmentUtils.remove(this)
        dialog = null
    }

    protected fun dismissAsDialog(clear: Boolean = false) {
        // Only a showing dialog is dismissed, and the dialog object is kept unless clear is true.
        dialog?.takeIf(BaseDialog<*>::isShowing)?.dismiss()

        if (clear) {
            releaseDialog()
        }
    }

    protected open fun showAsDialog(
        fm: FragmentManager,
        attr: BaseDialog.Attr = BaseDialog.Attr()
    ) = prepareDialog(fm, attr) { showDialog() }

    protected open fun showDialog() {
        dialog?.show()
    }

    protected fun hideFragment() {
        // When the fragment is not attached, fragmentManager is null and nothing happens; the same
        // holds for showFragment.
        fragmentManager?.beginTransaction()?.hide(this)?.commit()
    }

    protected fun showFragment() {
        fragmentManager?.beginTransaction()?.show(this)?.commit()
    }

    // Inflates the ViewBinding class given as the first type argument of the subclass
    @Suppress("UNCHECKED_CAST")
    private fun inflateBinding(inflater:LayoutInflater) {
        // For class A : BaseFragment<ABinding>, this yields ABinding. For class B : A, the
        // superclass is plain A and not parameterized, so cls is null and binding stays null.
        val cls = (javaClass.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.getOrNull(0)
        (cls as? Class<*>)?.let {
            // Calls the binding's static inflate(LayoutInflater) with a null receiver.
            val method = it.getDeclaredMethod("inflate", LayoutInflater::class.java)
            binding  = method.invoke(null, inflater) as? T
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        SLog.i("AppLife", "onCreateView: ${javaClass.name}")
        inflateBinding( inflater)
        return binding?.root ?: super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Status bar first, then the view hooks in order. loadData(true) runs before onViewReady.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isFullScreen()) StatusBarUtil.setFullScreen(activity)
        initStatusBar()
        initBeforeViews()
        initView()
        lazyInitView()
        initAdapter()
        initDataSource()
        initListener()
        loadData(true)
        onViewReady()
        SLog.i("AppLife", "onViewCreated: ${javaClass.name}")
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A hide or show is committed only when the saved flag differs from the current isHidden.
        savedInstanceState?.get(BUNDLE_HIDDEN)?.takeIf { it != isHidden }?.let {
            if (it == true) {
                hideFragment()
            } else {
                showFragment()
            }
        }
    }

    override fun onResume() {
        SLog.i("AppLife", "onResume: ${javaClass.name}")

        // Clears the host activity's autoLoad and posts onPostResume, so it runs on a later
        // main-looper turn, after the first-resume chain below.
        if (shouldResetAutoLoad()) {
            (activity as? BaseActivity<*>)?.autoLoad = false
            handler.post {
                onPostResume()
            }
        }

        super.onResume()

        // Runs in order: initData, onFirstResume, lazyLoadData, onFirstResumeDone. The flag is set
        // only afterwards, so a throw in the chain lets it run again on the next resume.
        if (!initialized) {
            initData()
            onFirstResume()
            lazyLoadData()
            onFirstResumeDone()
            initialized = true
        }
    }

    override fun onPause() {
        super.onPause()
        SLog.i("AppLife", "onPause: ${javaClass.name}")
    }

    override fun onDestroyView() {
        // Drops pending posts such as onPostResume so they do not run after the view is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
        SLog.i("AppLife", "onDestroyView: ${javaClass.name}")
    }

    override fun onDestroy() {
        super.onDestroy()
        SLog.i("AppLife", "onDestroy: ${javaClass.name}")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Read back in onViewStateRestored under BUNDLE_HIDDEN.
        outState.putBoolean(BUNDLE_HIDDEN, isHidden)
        super.onSaveInstanceState(outState)
    }

    companion object {
        private const val BUNDLE_HIDDEN = "hidden"
    }
}
