package com.selbelia.hrplus.common.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

internal object WidgetUtils {

    /**
     * 获取TypedArray？并在block中使用
     * @param context Context
     * @param set AttributeSet?
     * @param attrs IntArray
     * @param defStyleAttr Int
     * @param defStyleRes Int
     * @param block TypedArray.() -> Unit
     */
    fun obtainAttrs(
        context: Context,
        set: AttributeSet?,
        attrs: IntArray,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0,
        block: TypedArray.() -> Unit
    ) {
        // The TypedArray is recycled straight after block, so block must not keep a reference to
        // it.
        context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes).apply(
            block
        ).recycle()
    }
}
