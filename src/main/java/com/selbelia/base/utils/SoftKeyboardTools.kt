/*
 * Input helpers: copying text to the clipboard with a toast for success or failure, testing
 * whether a touch lies outside the focused EditText, and focusing an EditText while forcing the
 * soft keyboard open.
 */
@file:JvmName("SoftKeyboardTools")

package com.selbelia.base.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

//复制文本功能
fun copyToClipboard(context: Context, copyText: String) {
    try {
        val clipboard =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", copyText)
        clipboard.setPrimaryClip(clip)
        showShortToast("复制完成")
    } catch (e: Exception) {
        showShortToast("复制失败")
    }

}

/**
 * 点击屏幕时,判断点击位置是否在输入框内
 *
 * @param v 当前获得焦点的输入框
 * @param event 目前的事件
 * @return 是否点击在输入框之外
 */
fun isTouchOutsideEditText(v: View?, event: MotionEvent): Boolean {
    // 如果不是输入框,不作处理
    if (v is EditText) {
        val l = intArrayOf(0, 0)
        v.getLocationInWindow(l)
        // 输入框的上下位置
        val left = l[1]
        val top = l[1]
        val bottom = left + v.height
        // Only the vertical range is tested and x is ignored. A y exactly on the top or bottom
        // edge counts as outside.
        return !(event.y > top && event.y < bottom)
    }
    return false
}

//设置获取焦点时是否弹出软键盘
fun EditText.setShowSoftInputOnFocus(show: Boolean) {
    // A member function always wins over an extension with the same signature, so this calls the
    // View method rather than recursing.
    this.setShowSoftInputOnFocus(show)
}

fun EditText.focusAndShowKeyboard() {
    // requestFocus fails on a view that is not focusable, so both flags are set before it.
    this.isFocusable = true
    this.isFocusableInTouchMode = true
    this.requestFocus()

    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    //弹出软键盘
    imm.showSoftInput(this, InputMethodManager.SHOW_FORCED)
}
