package com.selbelia.hrplus.common.widget

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.View
import com.selbelia.hrplus.common.R
import com.selbelia.hrplus.utils.ext.getDrawableRes
import com.selbelia.hrplus.utils.ext.resToString
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.state.SuccessState
import com.selbelia.resource.R.string as StringR

/**
 * 这个方法可以判断当前是否在显示错误态
 * @return true 是错误页, false 不是错误页
 */
fun MultiStateContainer.isError(): Boolean {
    // The state is found by the tag on the state view, for example "error" set in MyErrState. A
    // state view without its tag is not detected.
    return findViewWithTag<View>("error") != null
}


/**
 * 这个方法可以判断当前是否在显示加载态
 * @return true 是加载态, false 不是加载态
 */
fun MultiStateContainer.isLoading(): Boolean {
    return findViewWithTag<View>("loading") != null
}


/**
 * 这个方法可以判断当前是否在显示空态
 * @return true 是空态, false 不是空态
 */
fun MultiStateContainer.isNone(): Boolean {
    return findViewWithTag<View>("none") != null
}

/**
 * 这个方法可以判断当前是否在显示成功态
 * @return true 是成功态, false 不是成功态
 */
fun MultiStateContainer.isSuccess(): Boolean {
    // Success is inferred when none of the three tags is found, so any other shown state also
    // counts as success.
    return !isLoading() && !isNone() && !isError()
}

/**
 * 显示错误态
 */
@SuppressLint("UseCompatLoadingForDrawables")
fun MultiStateContainer.showErr(
    img: Drawable? = R.mipmap.common_state_err.getDrawableRes(),
    text: CharSequence?= StringR.net_err2.resToString(),
    nestedScroll: Boolean = false,
    callback: () -> Unit
) {
    // The default image and text are read from resources on each call that omits them. The
    // callback runs on a retry tap.
    show(MyErrState(img, text, nestedScroll, callback))
}

/**
 * 显示加载中状态
 */
fun MultiStateContainer.showLoading(nestedScroll: Boolean = false) {
    show(MyLoadingState(nestedScroll))
}

/**
 * 显示空态
 *
 * @param img 空态图片
 * @param text 空态文本
 * @param nestedScroll 是否在 NestedScrollView 中使用，默认不是
 */
fun MultiStateContainer.showNone(
    img: Drawable? = R.mipmap.common_state_empty.getDrawableRes(),
    text: CharSequence? = StringR.no_data.resToString(),
    nestedScroll: Boolean = false
) {
    show(MyNoneState(img, text, nestedScroll))
}

/**
 * 显示成功态
 */
fun MultiStateContainer.showSuccess() {
    show(SuccessState())
}
