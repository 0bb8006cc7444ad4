package com.selbelia.hrplus.common.base.ext

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.whenCreated
import androidx.lifecycle.whenResumed
import androidx.lifecycle.whenStarted
import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.FragmentUtils
import com.selbelia.hrplus.common.base.BaseDialog
import com.selbelia.hrplus.domain.service.SLog
import com.selbelia.hrplus.utils.ext.onFragmentViewCreated

import java.lang.reflect.ParameterizedType

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Base fragment whose view comes from the ViewBinding type T, given as the first generic argument
 * of its superclass. It also acts as a coroutine scope built on the fragment's lifecycle.
 */
abstract class BFragment<out T : ViewBinding> : Fragment(), CoroutineScope {

    /**
     * Set by inflateBinding during onCreateView. It stays null if T cannot be resolved by
     * reflection, and then the default fragment view is used.
     */
    var binding: @UnsafeVariance T? = null
    private var dialog: BaseDialog<ViewBinding>? = null

    /**
     * Set after the first onResume, so the three first-resume hooks run once per instance and not
     * again after later pauses.
     */
    private var firstResumed = false

    open val isAutoDismiss: Boolean
        get() = false

    open fun onFirstResume(){}

    open fun onFirstResumeEnd(){}

    open fun onFirstResumeLast(){}

    open val isResumeDeferred: Boolean
        get() = false


    /**
     * The dialog is only built inside the onFragmentViewCreated callback, and both null checks are
     * repeated there so an earlier pending call cannot leave two dialogs. An existing dialog only
     * gets the new attributes when they differ from its current ones.
     */
    open fun prepareDialog(manager: FragmentManager, attr: BaseDialog.Attr) {
        if (dialog == null) {
            onFragmentViewCreated(manager) {
                if (activity != null && dialog == null) {
                    // Wraps the already inflated binding, so it relies on onCreateView having set
                    // binding.
                    val newDialog = object : BaseDialog<ViewBinding>(requireActivity(), attr, binding) {}
                    dialog = newDialog
                }
            }
        } else if (attr != dialog?.attr) {
            dialog?.applyAttr(attr)
        }
    }

    /**
     * Does nothing while prepareDialog's callback has not yet created the dialog.
     */
    open fun showDialog() {
        dialog?.show()
    }

    /**
     * Removes this fragment through FragmentUtils and forgets the dialog, so the next
     * prepareDialog builds a new one.
     */
    fun releaseDialog() {
        FragmentUtils.remove(this)
        dialog = null
    }

    open fun showAsDialog(manager: FragmentManager, attr: BaseDialog.Attr) {
        prepareDialog(manager, attr)
        showDialog()
    }

    /**
     * Dismisses only when the dialog is showing. With release set to true, it also removes the
     * fragment and drops the dialog.
     */
    fun dismissAsDialog(release: Boolean = false)  {
        if (dialog?.isShowing == true){
            dialog?.dismiss()
        }
        if (release){
            releaseDialog()
        }
    }

    fun hasDialog() = dialog != null

    open fun onLoading(show: Boolean) {
    }

    /**
     * Coroutines started from this scope share the lifecycle coroutine scope's context, so they
     * are cancelled when that lifecycle is destroyed.
     */
    override val coroutineContext: CoroutineContext
        get() = lifecycle.coroutineScope.coroutineContext

    @Suppress("WeakerAccess")
    val handler = object : Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            onHandleMessage(msg)
        }

    }

    open fun onHandleMessage(msg: Message){

    }

    /**
     * Each launchWhen helper starts a coroutine at once, but the block only runs while the
     * lifecycle is at least in the named state.
     */
    fun launchWhenCreated(block: suspend CoroutineScope.() -> Unit) = launch {
        lifecycle.whenCreated(block)
    }

    fun launchWhenStarted(block: suspend CoroutineScope.() -> Unit) = launch {
        lifecycle.whenStarted(block)
    }

    fun launchWhenResumed(block: suspend CoroutineScope.() -> Unit) = launch {
        lifecycle.whenResumed(block)
    }

    /**
     * Uses the view lifecycle instead of the fragment's. Reading viewLifecycleOwner throws when
     * there is no view, and the empty catch then means the block never runs.
     */
    fun launchWhenViewCreated(block: suspend CoroutineScope.() -> Unit) = launch {
        try {
            val viewLifecycleOwner = viewLifecycleOwner
            viewLifecycleOwner.whenCreated(block)
        } catch (e: Exception) {

        }
    }

    /**
     * Only the immediate superclass is inspected. For example, a class declared as
     * BFragment<FooBinding> resolves FooBinding and calls its static inflate(LayoutInflater). If
     * that first type argument is not a concrete Class, binding stays null.
     */
    fun inflateBinding(inflater: LayoutInflater) {
        (javaClass.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.let {
            it.getOrNull(0) as? Class<*>
        }?.let {
            @Suppress("UNCHECKED_CAST")
            // 通过反射创建View Binding实例
            val method = it.getDeclaredMethod("inflate", LayoutInflater::class.java)
            // The cast to T is unchecked at runtime, so it does not fail here.
            this@BFragment.binding = method.invoke(null, inflater) as? T
        }
    }

    open fun initView() {
    }

    open fun initData() {
    }

    open fun initListener() {
    }

    open fun onResumePosted() {
    }

    fun hideFragment() {
        fragmentManager?.beginTransaction()?.hide(this)?.commit()
    }

    fun showFragment() {
        fragmentManager?.beginTransaction()?.show(this)?.commit()
    }

    /**
     * The three init hooks run in this fixed order once the view exists, and then loading is
     * reported as shown.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initListener()
        onLoading(true)
        SLog.i("AppLife", "onViewCreated: ${javaClass.name}")
    }

    override fun onResume() {
        SLog.i("AppLife", "onResume: ${javaClass.name}")
        // When deferred, the activity's loading flag is switched off, and onResumePosted runs on a
        // later main-loop pass after this onResume returns.
        if (isResumeDeferred) {
            (activity as? BActivity<*>)?.loadingEnabled = false
            handler.post {
                onResumePosted()
            }
        }
        super.onResume()
        if (!firstResumed){
            onFirstResume()
            onFirstResumeEnd()
            onFirstResumeLast()
            firstResumed = true
        }
    }

    /**
     * Stores the hidden flag so it can be applied again after the fragment is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("hidden", isHidden)
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState ?: return
        // A show or hide transaction is only committed when the saved value differs from the
        // current isHidden.
        savedInstanceState["hidden"]?.let {
            if (it != isHidden) {
                if (it == true) {
                    hideFragment()
                } else {
                    showFragment()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        SLog.i("AppLife", "onPause: ${javaClass.name}")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        SLog.i("AppLife", "onCreateView: ${javaClass.name}")
        inflateBinding(inflater)
        return binding?.root ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        SLog.i("AppLife", "onDestroy: ${javaClass.name}")
    }

    override fun onDestroyView() {
        // Drops pending posts, including a queued onResumePosted, so none of them run after the
        // view is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
        SLog.i("AppLife", "onDestroyView: ${javaClass.name}")
    }


}
