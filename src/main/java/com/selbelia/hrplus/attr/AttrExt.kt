/*
 * Keeps one shared list of attribute handlers and runs each newly created view through them.
 * Callers register handlers once with addHandler, then call createView. createView asks each
 * handler in registration order whether it accepts the tag name and view.
 */
package com.selbelia.hrplus.attr

import android.content.Context
import android.util.AttributeSet
import android.view.View

@Suppress("unused")
object AttrExt {
    val handlers = arrayListOf<Handler>()
    fun addHandler(handler: Handler) {
        // contains uses the handler's equals, so a handler with no equals override is skipped only
        // if it is the same instance.
        if (handlers.contains(handler)) {
            return
        }
        handlers.add(handler)
    }

    // Every accepting handler works on the original view; the last one's result is returned
    fun createView(
        view: View?,
        parent: View?,
        name: String?,
        context: Context?,
        attrs: AttributeSet?
    ): View? {
        var child = view
        handlers.forEach {
            if (it.accepts(name, view)) {
                child = it.applyAttributes(context, attrs, view)
            }
        }

        return child
    }

    interface Handler {
        fun applyAttributes(context: Context?, attrs: AttributeSet?, view: View?): View?

        fun accepts(name: String?, view: View?): Boolean
    }
}
