/*
 * Builds the loading page for a MultiStateContainer by inflating the loading layout. When
 * nestedScroll is set, it wraps that layout in a full-size, centred NestedScrollView that fills
 * its viewport. The returned view is tagged "loading", and nothing further is done once it is
 * created.
 */
package com.selbelia.hrplus.common.widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import com.selbelia.hrplus.common.databinding.CommonStateLoadingBinding
import com.selbelia.hrplus.utils.ext.matchParent
import com.zy.multistatepage.MultiState
import com.zy.multistatepage.MultiStateContainer

/**
 * LoadingState
 */
class MyLoadingState(private val nestedScroll: Boolean) : MultiState() {

    /**
     * This is assigned only in onCreateMultiStateView, so it must not be read before that runs.
     */
    private lateinit var mBinding: CommonStateLoadingBinding

    override fun onCreateMultiStateView(
        context: Context,
        inflater: LayoutInflater,
        container: MultiStateContainer
    ): View {
        mBinding = CommonStateLoadingBinding.inflate(inflater)
        val view = mBinding.root
        return (if (nestedScroll) {
            val sv = NestedScrollView(context)
            // Filling the viewport stretches the child to the scroll view's height, so the content
            // lays out as if unscrolled.
            sv.isFillViewport = true
            val layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
            layoutParams.gravity = Gravity.CENTER
            sv.layoutParams = layoutParams
            sv.addView(view)
            sv
        } else {
            view
        }).also {
            // When wrapping happens, the tag goes on the wrapper rather than on the inflated
            // layout.
            it.tag = "loading"
        }
    }

    override fun onMultiStateViewCreate(view: View) {
    }


}
