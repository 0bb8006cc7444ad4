package com.selbelia.hrplus.common.widget.rationel

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils

/**
 * 由 DialogLayoutCallback 提供布局、主题和视图初始化的对话框
 */
open class BaseDialogFragment : AppCompatDialogFragment() {

    private var activity: FragmentActivity? = null
    private var layoutCallback: DialogLayoutCallback? = null

    fun init(context: Context, layoutCallback: DialogLayoutCallback): BaseDialogFragment {
        this.activity = (context as? FragmentActivity) ?: (ActivityUtils.getTopActivity() as? FragmentActivity)
        this.layoutCallback = layoutCallback
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (a rotation or a restored process) without init: the callback
        // that builds the content is gone, so the empty dialog is closed.
        if (layoutCallback == null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val callback = layoutCallback ?: return super.onCreateDialog(savedInstanceState)
        return Dialog(requireContext(), callback.bindTheme()).also { dialog ->
            dialog.window?.let { callback.setWindowStyle(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val callback = layoutCallback ?: return null
        return inflater.inflate(callback.bindLayout(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutCallback?.initView(this, view)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        layoutCallback?.onCancel(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        layoutCallback?.onDismiss(this)
    }

    fun show() {
        val manager = activity?.supportFragmentManager ?: return
        if (!manager.isStateSaved) {
            show(manager, javaClass.simpleName)
        }
    }
}
