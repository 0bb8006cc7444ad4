/*
 * Builds the empty page for a MultiStateContainer in the same way as the loading page: it inflates
 * its own layout and, when nestedScroll is set, wraps it in a full-size NestedScrollView. The
 * returned view is tagged "none". After creation, the optional image and message are applied to
 * the inflated views. Either one can be left null to keep the layout's own content.
 */
package com.selbelia.hrplus.common.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import com.selbelia.hrplus.common.databinding.CommonStateNoneBinding
import com.selbelia.hrplus.utils.ext.matchParent
import com.zy.multistatepage.MultiState
import com.zy.multistatepage.MultiStateContainer

/**
 * EmptyState
 */
class MyNoneState(private val img: Drawable?, private val text: CharSequence?, private val nestedScroll: Boolean) : MultiState() {

    private lateinit var mBinding: CommonStateNoneBinding

    override fun onCreateMultiStateView(
        context: Context,
        inflater: LayoutInflater,
        container: MultiStateContainer
    ): View {
        // The binding is kept so that onMultiStateViewCreate can reach the image and text views
        // afterwards.
        mBinding = CommonStateNoneBinding.inflate(inflater)
        val view = mBinding.root
        return (if (nestedScroll) {
            val sv = NestedScrollView(context)
            sv.isFillViewport = true
            val layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
            layoutParams.gravity = Gravity.CENTER
            sv.layoutParams = layoutParams
            sv.addView(view)
            sv
        } else {
            view
        }).also {
            // When wrapped, the tag sits on the NestedScrollView, not on the inflated layout.
            it.tag = "none"
        }
    }

    /**
     * This relies on onCreateMultiStateView having assigned mBinding first; a null img or text
     * leaves that view unchanged.
     */
    override fun onMultiStateViewCreate(view: View) {
        img?.let {
            mBinding.imgEmpty.setImageDrawable(img)
        }
        text?.let {
            mBinding.tvEmptyMsg.text = text
        }
    }


}
