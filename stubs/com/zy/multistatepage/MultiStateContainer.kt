// Stand-in for MultiStatePage's MultiStateContainer (the library is not served): a small working
// replacement written from this app's callers. It wraps the original content view and shows one
// MultiState view in its place; SuccessState shows the content again.
package com.zy.multistatepage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zy.multistatepage.state.SuccessState

class MultiStateContainer : FrameLayout {
    private var originTargetView: View? = null

    constructor(context: Context, originTargetView: View) : super(context) {
        this.originTargetView = originTargetView
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    /** Puts the wrapped content view inside this container. */
    fun initialization() {
        originTargetView?.let {
            if (it.parent == null) addView(it, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (originTargetView == null && childCount > 0) originTargetView = getChildAt(0)
    }

    /** Shows a new instance of the state class (enableAnimator: no animation is run here). */
    @JvmOverloads
    fun <T : MultiState> show(clazz: Class<T>, enableAnimator: Boolean = true, onNotifyListener: OnNotifyListener<T>? = null) =
        show(clazz.getDeclaredConstructor().newInstance(), onNotifyListener)

    @JvmOverloads
    fun <T : MultiState> show(multiState: T, onNotifyListener: OnNotifyListener<T>? = null) {
        for (i in childCount - 1 downTo 0) {
            if (getChildAt(i) !== originTargetView) removeViewAt(i)
        }
        if (multiState is SuccessState) {
            originTargetView?.visibility = View.VISIBLE
        } else {
            originTargetView?.visibility = View.GONE
            val view = multiState.onCreateMultiStateView(context, LayoutInflater.from(context), this)
            multiState.onMultiStateViewCreate(view)
            addView(view)
        }
        onNotifyListener?.onNotify(multiState)
    }
}
