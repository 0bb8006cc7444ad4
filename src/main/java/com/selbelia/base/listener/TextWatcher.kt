/*
 * Configures a SimpleTextWatcher through init, attaches it, and returns it, e.g. for
 * removeTextChangedListener.
 */
package com.selbelia.base.listener

import android.text.TextWatcher
import android.widget.TextView

/**
 * 添加TextChangeWatcher
 */
fun TextView.addTextChangedListener(init: SimpleTextWatcher.() -> Unit): TextWatcher {
    val s = SimpleTextWatcher()
    s.init()
    addTextChangedListener(s)
    return s
}
