/*
 * Acts as a pull-to-refresh header for SmartRefreshLayout that shows the animation view lav. The
 * animation plays while the header is attached and is cancelled when it is detached. On each
 * refresh state change, lav swaps to the asset for that stage and keeps its current progress. When
 * the state returns to None, lav pauses and rewinds. When initialized, the header takes the height
 * given by the layout and pads lav below the status bar.
 */
package com.selbelia.hrplus.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.blankj.utilcode.util.BarUtils
import com.selbelia.hrplus.common.databinding.CommonViewRefreshBinding
import com.selbelia.hrplus.utils.ext.dpToPx
import com.selbelia.hrplus.utils.ext.setPaddingTop
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent

class MyRefreshHeader @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    SimpleComponent(context, attrs, defStyleAttr), RefreshHeader {
    /**
     * The binding inflates into this view on first use, which is either onAttachedToWindow or
     * onInitialized, whichever runs first.
     */
    private val mBinding by lazy { CommonViewRefreshBinding.inflate(LayoutInflater.from(context), this, true) }
    private var mRefreshKernel: RefreshKernel? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mBinding.lav.playAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mBinding.lav.cancelAnimation()
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // The layout waits this many milliseconds after a finished refresh before collapsing the
        // header.
        return 500
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
        super.onInitialized(kernel, height, maxDragHeight)
        mRefreshKernel = kernel
        // The height handed over by the refresh layout is copied into the header's own layout
        // params, and requestLayout below applies it.
        layoutParams.height = height
        // Top padding is the status bar height plus 5 dp.
        mBinding.lav.setPaddingTop(BarUtils.getStatusBarHeight() + dpToPx(5))
        requestLayout()
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        super.onStateChanged(refreshLayout, oldState, newState)
        when (newState) {
            RefreshState.PullDownToRefresh ->{
                // Progress is saved before setAnimation and restored after it, so the new asset
                // continues from the same point; at 0.4, refresh1 hands over to refresh2 at 0.4.
                val progress = mBinding.lav.progress
                mBinding.lav.setAnimation("refresh1.json")
                mBinding.lav.progress = progress
                mBinding.lav.resumeAnimation()
            }
            RefreshState.ReleaseToRefresh -> {
                val progress = mBinding.lav.progress
                mBinding.lav.setAnimation("refresh2.json")
                mBinding.lav.progress = progress
                mBinding.lav.resumeAnimation()
            }
            RefreshState.RefreshReleased -> {
                val progress = mBinding.lav.progress
                mBinding.lav.setAnimation("refresh3.json")
                mBinding.lav.progress = progress
                mBinding.lav.resumeAnimation()
            }
            // Rewinding to 0 makes the next pull start the animation from the beginning.
            RefreshState.None -> {
                mBinding.lav.pauseAnimation()
                mBinding. lav.progress = 0f
            }
            else -> {

            }
        }
    }

    /**
     * 设置更新时间格式化翻译接口（空实现）
     *
     * @param timeTransfer 接口
     */
    fun setTimeTransfer(timeTransfer: MyClassicsHeader.TimeTransfer) {
    }

    /**
     * Colours are only passed through to SimpleComponent; the header sets none of its own.
     */
    override fun setPrimaryColors(vararg colors: Int) {
        super.setPrimaryColors(*colors)
    }
}
