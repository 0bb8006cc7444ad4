/*
 * Adapts TextWatcher to optional lambdas: each override forwards its arguments to the matching
 * nullable property and does nothing while that property is null. The setter functions only store
 * a lambda, so a later call replaces an earlier one.
 */
package com.selbelia.base.listener

import android.text.Editable
import android.text.TextWatcher

/**
 * 简单TextWatcher封装
 * 提供kotlin函数式独立适配方案
 */
open class SimpleTextWatcher : TextWatcher {

    /* -------------- 监听的回调 -------------- */
    var beforeTextChanged: ((s: CharSequence, start: Int, count: Int, after: Int) -> Unit)? =
        null
    var onTextChanged: ((s: CharSequence, start: Int, before: Int, count: Int) -> Unit)? = null
    var afterTextChanged: ((s: Editable) -> Unit)? = null

    /* -------------- 设置回调 -------------- */
    fun doAfterTextChanged(afterTextChanged: (s: Editable) -> Unit) {
        this.afterTextChanged = afterTextChanged
    }

    fun doBeforeTextChanged(beforeTextChanged: (s: CharSequence, start: Int, count: Int, after: Int) -> Unit) {
        this.beforeTextChanged = beforeTextChanged
    }

    /**
     * Shares its name with the override below but takes a lambda, so calling it registers a
     * callback instead of firing one.
     */
    fun onTextChanged(onTextChanged: (s: CharSequence, start: Int, before: Int, count: Int) -> Unit) {
        this.onTextChanged = onTextChanged
    }

    /* -------------- 监听 -------------- */
    override fun afterTextChanged(s: Editable) {
        afterTextChanged?.invoke(s)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        beforeTextChanged?.invoke(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        onTextChanged?.invoke(s, start, before, count)
    }
}
