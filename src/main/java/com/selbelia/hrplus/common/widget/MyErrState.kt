/*
 * Error page state for MultiStateContainer: builds the error layout, optionally wrapped in a
 * filling NestedScrollView, tags the root so the container's error check can find it, then fills
 * in the image and message and wires the retry button to the callback. onCreateMultiStateView must
 * run before onMultiStateViewCreate, because the binding is only set in the first.
 */
package com.selbelia.hrplus.common.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import com.selbelia.hrplus.common.databinding.CommonStateErrBinding
import com.selbelia.hrplus.utils.ext.matchParent
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.zy.multistatepage.MultiState
import com.zy.multistatepage.MultiStateContainer

class MyErrState(
    private val img: Drawable?,
    private val text: CharSequence?,
    private val nestedScroll: Boolean,
    private val callback: () -> Unit,
) : MultiState() {
    private lateinit var mBinding: CommonStateErrBinding
    override fun onCreateMultiStateView(
        context: Context, inflater: LayoutInflater, container: MultiStateContainer,
    ): View {
        mBinding = CommonStateErrBinding.inflate(inflater)
        var root = mBinding.root as View
        if (nestedScroll) {
            val view = NestedScrollView(context)
            view.isFillViewport = true
            view.layoutParams = FrameLayout.LayoutParams(matchParent, matchParent).also {
                it.gravity = Gravity.CENTER
            }
            view.addView(root)
            root = view
        }
        // The tag goes on the outermost view, wrapper included, since the error check searches for
        // this tag.
        root.tag = "error"
        return root
    }

    override fun onMultiStateViewCreate(view: View) {
        // A null image or text leaves the layout's own defaults in place.
        img?.run {
            mBinding.imgError.setImageDrawable(this)
        }

        text?.run {
            mBinding.tvErrorMsg.text = text
        }

        mBinding.tvRetry.onThrottledClick {
            callback()
        }
    }
}
