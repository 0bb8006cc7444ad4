/*
 * Shows one salary slip: an amount header, then a container rebuilt from scratch with one totals
 * card followed by two item cards of three rows each, all filled with fixed text. The page draws
 * under a transparent status bar, so the amount and the back button are pushed down by its height.
 * Scrolling the NestedScrollView maps the first 10 dp to a 0–1 progress, which applyScrollProgress
 * uses to fade in a white mask behind the title, darken the title and back icon, and switch the
 * status bar mode.
 */
package com.selbelia.hrplus.salary.ui

import android.animation.ArgbEvaluator
import android.graphics.Color
import android.view.LayoutInflater
import androidx.core.widget.NestedScrollView
import com.blankj.utilcode.util.BarUtils
import com.sankuai.waimai.router.annotation.RouterUri
import com.selbelia.hrplus.common.base.BaseActivity
import com.selbelia.hrplus.salary.databinding.SalaryActivitySalaryDetailBinding
import com.selbelia.hrplus.salary.databinding.SalaryItemSalaryCardBinding
import com.selbelia.hrplus.salary.databinding.SalaryViewSalaryCardAllBinding
import com.selbelia.hrplus.salary.databinding.SalaryViewSalaryCardBinding
import com.selbelia.hrplus.salary.vm.SalaryViewModel
import com.selbelia.hrplus.utils.StatusBarUtil
import com.selbelia.hrplus.utils.ext.alpha
import com.selbelia.hrplus.utils.ext.color
import com.selbelia.hrplus.utils.ext.dp
import com.selbelia.hrplus.utils.ext.dpF
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.setMarginTop
import com.selbelia.hrplus.utils.ext.setShapeBackground
import com.selbelia.hrplus.utils.ext.setTint
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The route is registered from ROUTE_PATH, so other code can refer to the same constant.
 */
@RouterUri(path = [SalaryDetailActivity.ROUTE_PATH])
class SalaryDetailActivity : BaseActivity<SalaryActivitySalaryDetailBinding>() {

    companion object {
        const val ROUTE_PATH = "/home/salary/detail"
    }

    // region Member
    private val viewModel by viewModel<SalaryViewModel>()
    /**
     * One ArgbEvaluator is created on first use and reused for every color blend.
     */
    private val evaluator by lazy { ArgbEvaluator() }
    // endregion

    // region Life Cycle
    override fun updateStatusBar() {
        // The transparent status bar is why initView adds the status bar height to the top
        // margins.
        StatusBarUtil.setTransparentStatusBar(this)
    }

    override fun initData() {
        super.initData()
        val vm = viewModel
        binding?.run {
            // 工资数据
            tvSalary.text = "232100.01"
            tvSalaryInfo.text = "重机标准工资账套测试"
            tvSalaryTime.text = "2022年08月"
            // 动态渲染
            llSalaryContainer.run {
                // 清空所有子布局
                removeAllViewsInLayout()
                // 第1个卡片，总计发放
                run {
                    // 生成卡片布局
                    val allBinding = SalaryViewSalaryCardAllBinding.inflate(
                        LayoutInflater.from(this@SalaryDetailActivity),
                        this,
                        false
                    )
                    allBinding.run {
                        tvNum1.text = "12321"
                        tvNum2.text = "12321"
                        tvText1.text = "本期收入"
                        tvText2.text = "代扣税"
                    }
                    // The card is inflated with the container as parent but not attached, so it
                    // takes its layout params from it; addView does the attaching here.
                    addView(allBinding.root)
                }
                // 工资卡片
                repeat(2) {
                    // 生成卡片布局
                    val cardBinding = SalaryViewSalaryCardBinding.inflate(
                        LayoutInflater.from(this@SalaryDetailActivity),
                        this,
                        false
                    )
                    cardBinding.run {
                        tvTitle.text = "应发项目"
                        llContainer.run {
                            setShapeBackground(com.selbelia.hrplus.common.R.color.common_black_8.color)
                            // 清空所有项目列表
                            removeViewsInLayout(1, childCount - 1)
                            // The removeViewsInLayout call above keeps the item container's first
                            // child and drops the rest, so the three rows follow it.
                            repeat(3) {
                                // 子条目布局
                                val itemBinding = SalaryItemSalaryCardBinding.inflate(
                                    LayoutInflater.from(this@SalaryDetailActivity),
                                    this,
                                    false
                                )
                                itemBinding.run {
                                    tvText.text = "日实结工资合计"
                                    tvNum.text = "12321.01"
                                }
                                addView(itemBinding.root)
                            }
                        }
                    }
                    // Each item card goes after the totals card, so the container holds totals,
                    // then two item cards, in that order.
                    addView(cardBinding.root)
                }
            }
        }
    }

    /**
     * tvSalary gets a top margin of 56 dp plus the status bar height in pixels; at density 3 with
     * a 72 px bar that is 168 + 72 = 240 px.
     */
    override fun initView() {
        // 增加动态边距（补充状态条高度）
        binding?.tvSalary?.setMarginTop(56.dp + BarUtils.getStatusBarHeight())
        // 补充状态栏高度
        binding?.ivBack?.setMarginTop(BarUtils.getStatusBarHeight())
        binding?.ivBack?.onThrottledClick {
            finish()
        }
        // 滚动监听
        binding?.nsv?.setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            // 滚动多少距离 状态栏变黑
            val scrollProgress = (scrollY / 10.dpF).coerceAtMost(1F)
            // Progress is scrollY over 10 dp in pixels, capped at 1: at density 3, 10 dp is 30 px,
            // so scrollY 15 gives 0.5 and 30 or more gives 1. In applyScrollProgress the status
            // bar goes to light mode only above 0.5. The mask blends from 0 (fully transparent) to
            // opaque white, and the title and back icon blend from white to black at 0.9 alpha, so
            // at 1 the header is a white bar with dark content.
            applyScrollProgress(scrollProgress)
        }
    }


    // endregion


    // region Method
    private fun applyScrollProgress(scrollProgress: Float) {
        // 状态栏联动
        StatusBarUtil.setLightMode(this, scrollProgress > 0.5)
        // 覆蓋背景联动
        binding?.vTitleMask?.setBackgroundColor(
            evaluator.evaluate(scrollProgress, 0, Color.WHITE) as Int
        )
        // 标题文本联动
        binding?.tvTitle?.setTextColor(
            evaluator.evaluate(scrollProgress, Color.WHITE, Color.BLACK.alpha(0.9F)) as Int
        )
        // 返回按钮联动
        binding?.ivBack?.setTint(
            evaluator.evaluate(scrollProgress, Color.WHITE, Color.BLACK.alpha(0.9F)) as Int
        )
    }
    // endregion
}
