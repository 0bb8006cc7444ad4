/*
 * Base for dialogs whose content is a ViewBinding, either passed in or inflated from the
 * subclass's first type argument. Construction sets the content view, clears the window
 * background, and then copies the Attr size, position, dim and cancel settings into the window.
 * applyAttr can be called again later to change them.
 */
package com.selbelia.hrplus.common.base

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

open class BaseDialog<B : ViewBinding>(context: Context, val attr: Attr, val viewBinding: B? = null) : Dialog(context) {

    // Uses the given binding, otherwise inflates the first type argument through its static inflate method
    val binding: B? by lazy {
        // The init block reads this value while the dialog is being constructed. Any reflection
        // failure gives null, and the dialog is then left with no content view.
        viewBinding ?: try {
            val bindClass = (javaClass.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.getOrNull(0) as? Class<*>
            val m = bindClass?.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            m?.invoke(null, LayoutInflater.from(context), null, false) as? B
        } catch (e: Exception) {
            null
        }
    }

    init {
        binding?.let { setContentView(it.root) }
        // Color 0 is fully transparent, so only the binding's own background shows.
        window?.setBackgroundDrawable(ColorDrawable(0))
        applyAttr(attr)
    }

    /**
     * The defaults -1 and -2 are MATCH_PARENT and WRAP_CONTENT, which give a full-width window
     * sized to its content.
     */
    data class Attr(
        val width: Int = -1,
        val height: Int = -2,
        val gravity: Int = Gravity.CENTER,
        val horizontalMargin: Float = 0f,
        val verticalMargin: Float = 0f,
        val horizontalWeight: Float = 0f,
        val verticalWeight: Float = 0f,
        val cancelable: Boolean = false,
        val cancelableOutside: Boolean = false,
        val dimAmount: Float = 0.5f,
    )

    fun applyAttr(attr: Attr) {
        setCancelable(attr.cancelable)
        setCanceledOnTouchOutside(attr.cancelableOutside)
        this.window?.attributes?.apply {
            width = attr.width
            height = attr.height
            horizontalMargin = attr.horizontalMargin
            verticalMargin = attr.verticalMargin
            horizontalWeight = attr.horizontalWeight
            verticalWeight = attr.verticalWeight
            gravity = attr.gravity
            dimAmount = attr.dimAmount
            // Setting the params back makes the window apply the new values.
            window?.attributes = this
        }
    }
}
