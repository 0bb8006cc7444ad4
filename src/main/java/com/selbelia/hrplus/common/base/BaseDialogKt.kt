/*
 * Wraps a ViewBinding in a Dialog or PopupWindow and returns the window, first handing binding and
 * window to an optional callback. dialog lets a BaseDialog subclass supply the binding.
 * createPopupWindow uses the given binding or inflates B itself, then sizes the popup from
 * PopUpAttr. Both default to the top activity as context.
 */
package com.selbelia.hrplus.common.base

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils

/**
 * @param [block] 返回的一个binding类型和Dialog对象
 */
inline fun <reified B : ViewBinding> dialog(
    context: Context = ActivityUtils.getTopActivity(),
    attr: BaseDialog.Attr = BaseDialog.Attr(),
    viewBinding: B? = null,
    noinline block: ((vb: B, dialog: Dialog) -> Unit)? = null
): Dialog {
    val dialog = object : BaseDialog<B>(context, attr, viewBinding) {}
    val vb = dialog.binding
    val realDialog = dialog

    // The callback is skipped when BaseDialog exposes no binding, so the dialog is returned
    // without setup.
    if (vb != null && block != null) {
        block(vb as B, realDialog)
    }
    return realDialog
}


inline fun <reified B : ViewBinding> createPopupWindow(
    context: Context = ActivityUtils.getTopActivity(),
    attr: PopUpAttr = PopUpAttr(),
    viewBinding: B? = null,
    noinline block: ((vb: B, popupWindow: PopupWindow) -> Unit)? = null
): PopupWindow {
    var vb: B? = viewBinding
    if (vb == null) {
        // Inflate the binding through the generated static inflate(LayoutInflater, ViewGroup, boolean)
        vb = try {
            val bindingClass = B::class.java
            val inflateMethod = bindingClass.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            )
            // The receiver is null because inflate is static; with no parent and false, the root
            // is not attached anywhere.
            inflateMethod.invoke(null, LayoutInflater.from(context), null, false) as? B
        } catch (e: Exception) {
            // Any reflection failure leaves vb null, so the popup gets no content view.
            null
        }
    }
    val pop = PopupWindow(context).apply {
        contentView = vb?.root
        width = attr.width
        height = attr.height
        setBackgroundDrawable(BitmapDrawable())
        isFocusable = attr.focusable
    }
    // The callback runs only when a binding exists.
    if (vb != null && block != null) {
        block(vb, pop)
    }
    return pop
}
