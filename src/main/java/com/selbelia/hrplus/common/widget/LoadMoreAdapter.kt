/*
 * Adapter that shows one load-more footer row and drives paging through a callback. When convert
 * runs for the footer, it calls onLoadMore unless no-more-data is set; a click on the footer
 * retries only after a failed load. The adapter keeps the most recently created Footer so
 * onLoading, onFinish and setNoMoreData can update its progress view and title; these calls do
 * nothing until a view holder has been created.
 */
package com.selbelia.hrplus.common.widget

import android.content.Context
import android.graphics.drawable.Animatable
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.selbelia.hrplus.common.base.BaseAdapter
import com.selbelia.hrplus.utils.ext.matchParent
import com.selbelia.hrplus.utils.ext.wrapContent
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.setGone
import com.scwang.smart.refresh.footer.ClassicsFooter

/**
 * 自定义加载更多刷新组件
 */
class LoadMoreAdapter : BaseAdapter<ViewBinding, LoadMoreAdapter.LoadMore>() {

    private var onLoadMore: (() -> Unit)? = null

    /**
     * Holds only the last Footer made by onCreateViewHolder; state calls go to it and are dropped
     * while it is null.
     */
    private var tmpFooter: Footer? = null
    fun onLoadMore(l: () -> Unit) {
        this.onLoadMore = l
    }

    override fun convert(binding: ViewBinding, item: LoadMore, position: Int) {
        (binding.root as? Footer)?.let {
            // Skipping the callback when no more data is set stops a new page request each time
            // the footer is rebound at the list end.
            if (!it.isNoMoreData) {
                onLoadMore?.invoke()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val footer = Footer(context).apply {
            onThrottledClick {
                // Clicks are ignored unless the last finish was a failure; clearing isFail first
                // means a second click cannot start a duplicate request.
                if (isFail) {
                    isFail = false
                    onLoadMore?.invoke()
                }
            }
            layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)
        }
        tmpFooter = footer
        return ViewHolder { footer }
    }

    fun onLoading() {
        tmpFooter?.onLoading()
    }

    fun onFinish(success: Boolean) {
        tmpFooter?.onFinish(success)
    }

    fun setNoMoreData(noMore: Boolean) {
        tmpFooter?.setNoMoreData(noMore)
    }

    object LoadMore
    override fun getItemType(): Int {
        // The view type is the identity hash of the single LoadMore object, so it is the same
        // value for every instance of this adapter.
        return System.identityHashCode(LoadMore)
    }

    class Footer(context: Context?) : ClassicsFooter(context) {
        var isFail = false
            set(value) {
                field = value
            }
        val isNoMoreData: Boolean
            get() = mNoMoreData

        init {
            mArrowView.setGone()
        }


        fun onFinish(success: Boolean) {
            isFail = !success
            mProgressView.setGone()

            // Once no-more-data is set the title keeps the nothing text, so finish results do not
            // overwrite it.
            if (!mNoMoreData) {
                mTitleText.setText(if (success) mTextFinish else mTextFailed)
            }
        }

        fun onLoading() {
            isFail = false
            if (!mNoMoreData) {
                if (!mProgressView.isVisible) {
                    mProgressView.isVisible = true
                    val drawable = mProgressView.drawable
                    if (drawable is Animatable) {
                        drawable.start()
                    } else {
                        // Non-animatable drawables get a slow view rotation instead: 36000 degrees
                        // over 100000 ms is 100 turns at one per second.
                        mProgressView.animate().rotation(36000f).duration = 100000
                    }
                }
                mTitleText.setText(mTextLoading)
            }
        }

        /**
         * Only a change of the flag rewrites the title; true is returned whatever the input.
         */
        override fun setNoMoreData(noMore: Boolean): Boolean {
            isFail = false
            mProgressView.setGone()
            if (mNoMoreData != noMore) {
                mNoMoreData = noMore
                if (noMore) {
                    mTitleText.setText(mTextNothing)
                } else {
                    mTitleText.setText(mTextLoading)
                }
            }
            return true
        }
    }
}
