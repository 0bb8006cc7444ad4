/*
 * Forwards each TextWatcher call to an optional callback and does nothing when that callback is
 * unset. The callbacks can be set through the setters, usually inside the onTextChange block, or
 * assigned directly. @JvmField exposes them as plain fields to Java, and setting a callback again
 * replaces the earlier one.
 */
package com.selbelia.hrplus.utils.ext

import android.text.Editable
import android.text.TextWatcher

class MyTextWatcher : TextWatcher {
    @JvmField
    var beforeTextChangedCallback: ((CharSequence?, Int, Int, Int) -> Unit)? = null
    @JvmField
    var onTextChangedCallback: ((CharSequence?, Int, Int, Int) -> Unit)? = null
    @JvmField
    var afterTextChangedCallback: ((Editable?) -> Unit)? = null

    fun setAfterTextChanged(block: (Editable?) -> Unit) {
        afterTextChangedCallback = block
    }

    override fun afterTextChanged(s: Editable?) {
        afterTextChangedCallback?.invoke(s)
    }

    fun setBeforeTextChanged(block: (s: CharSequence?, start: Int, count: Int, after: Int) -> Unit) {
        beforeTextChangedCallback = block
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        beforeTextChangedCallback?.invoke(s, start, count, after)
    }

    fun setOnTextChanged(block: (s: CharSequence?, start: Int, before: Int, count: Int) -> Unit) {
        onTextChangedCallback = block
    }

    /**
     * As in TextWatcher, before is the length replaced and count is the new length. For example,
     * typing "a" over a three-character selection gives before 3 and count 1.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onTextChangedCallback?.invoke(s, start, before, count)
    }
}
