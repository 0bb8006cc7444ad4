/*
 * Shows a bottom sheet for picking a reminder time and weekdays, editing either the in or the out
 * fields of a SignConfigBean as chosen by is_in. initData fills the hour and minute wheels and
 * preselects weekday children from the bean's stored strings. The toolbar's right button writes
 * the picks back into that bean, blocks closing when no weekday is chosen, then hands the bean to
 * the callback from setCallback.
 */
package com.selbelia.hrplus.map.checkin.ui

import android.view.Gravity
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import com.selbelia.hrplus.common.base.BaseDialog
import com.selbelia.hrplus.common.base.BaseFragment
import com.selbelia.hrplus.map.checkin.bean.SignConfigBean
import com.selbelia.hrplus.map.databinding.MapFragmentDateSelectBinding
import com.selbelia.hrplus.utils.ToastUtil
import com.selbelia.hrplus.utils.ext.matchParent
import com.selbelia.hrplus.utils.ext.wrapContent
import com.selbelia.hrplus.utils.ext.intOrDefault
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.resource.R

class DateSelectFragment : BaseFragment<MapFragmentDateSelectBinding>() {
    /**
     * Read once and cached by its delegate; the confirm handler mutates this bean in place and
     * passes the same object to the callback.
     */
    private var data by SignConfigArgumentDelegate("data", SignConfigBean())
    private var isIn by BooleanArgumentDelegate("is_in", true)
    private var callback: ((SignConfigBean) -> Unit)? = null

    /**
     * Ignores the caller's attr and always shows full width, wrapped height, at the bottom,
     * cancelable.
     */
    public override fun showAsDialog(fm: FragmentManager, attr: BaseDialog.Attr) {
        super.showAsDialog(
            fm,
            BaseDialog.Attr(
                width = matchParent,
                height = wrapContent,
                gravity = Gravity.BOTTOM,
                cancelable = true
            )
        )
    }

    /**
     * 格式化数字为两位字符串
     * @param number 输入的数字
     */
    fun formatTwoDigits(number: Int?): String {
        // Null yields "00"; 7 becomes "07", 12 stays "12".
        number ?: return "00"
        return if (number > 9) "$number" else "0$number"
    }

    /**
     * 计算循环调整后的星期索引，使其在 [0,6] 范围内
     * @param originalIndex 原始索引（0-6）
     * @param offset 调整偏移量
     * @return 调整后的循环索引（范围 [0,6]）
     */
    fun cycleWeekday(originalIndex: Int, offset: Int = 1): Int {
        val size = 7 // 一周7天
        val rawNewIndex = originalIndex + offset
        // 处理负索引：(rawNewIndex + size) % size
        val safeNewIndex = (rawNewIndex + size) % size
        return safeNewIndex
    }

    fun setCallback(block: (SignConfigBean) -> Unit) {
        this.callback = block
    }

    override fun initListener() {
        super.initListener()
        binding?.tbTitle?.onLeftClick {
            dismissAsDialog(true)
        }

        binding?.tbTitle?.onRightClick {
            // Wheel positions equal the hour and minute values because initData fills them with
            // 0..23 and 0..59 labels.
            if (isIn) {
                data.noticeInFirst = "${formatTwoDigits(binding?.lvHour?.selectedItem)}:${
                    formatTwoDigits(
                        binding?.lvMinute?.selectedItem
                    )
                }"
                // Each selected child's index becomes cycleWeekday(index, -1) + 1, so child 0
                // gives 7, child 1 gives 1 and child 6 gives 6; selected children are joined in
                // order, e.g. children 0 and 2 give "72".
                data.noticeInDay = binding?.llWeek?.children?.withIndex()?.filter { (_, view) ->
                    view.isSelected
                }?.joinToString("") { (index, _) ->
                    val adjustedIndex =
                        cycleWeekday(index, -1) // 对子视图索引进行循环调整（-1）
                    (adjustedIndex + 1).toString()
                }
            } else {
                data.noticeOutFirst = "${formatTwoDigits(binding?.lvHour?.selectedItem)}:${
                    formatTwoDigits(
                        binding?.lvMinute?.selectedItem
                    )
                }"
                data.noticeOutDay = binding?.llWeek?.children?.withIndex()?.filter { (_, view) ->
                    view.isSelected
                }?.joinToString(separator = "") { (index, _) ->
                    val adjustedIndex =
                        cycleWeekday(index, -1) // 对子视图索引进行循环调整（-1）
                    (adjustedIndex + 1).toString()
                }

            }
            // The fields are already written, so an empty weekday string stays in the bean while
            // the tip shows and the dialog stays open without calling the callback.
            if (isIn && data.noticeInDay.isNullOrEmpty()) {
                ToastUtil.showToastWithOffset(
                    text = resToString(R.string.week_select_tip)
                )
                return@onRightClick
            }
            if (isIn.not() && data.noticeOutDay.isNullOrEmpty()) {
                ToastUtil.showToastWithOffset(
                    text = resToString(R.string.week_select_tip)
                )
                return@onRightClick
            }

            callback?.invoke(data)
            dismissAsDialog(true)
        }

        // Each weekday child toggles its selected state on a throttled click; the confirm handler
        // reads that state.
        binding?.llWeek?.let {
            val childCount = it.childCount
            repeat(childCount) { index ->
                val childView = it.getChildAt(index)
                childView.tag = index

                childView.onThrottledClick {
                    childView.isSelected = !childView.isSelected
                }
            }
        }
    }

    override fun initData() {
        super.initData()

        binding?.lvHour?.setItems(List(24) { "$it${resToString(R.string.hour)}" })
        binding?.lvMinute?.setItems(List(60) { "$it${resToString(R.string.minute)}" })
        if (isIn) {
            // A stored "HH:mm" string is split at the colon; a missing or non-numeric part falls
            // back to 8 (18 in the out case) for hours and 0 for minutes.
            val split: List<String>? = data.noticeInFirst?.split(":")
            binding?.lvHour?.setInitPosition(
                split?.getOrNull(0)?.toIntOrNull().intOrDefault(8)
            )
            binding?.lvMinute?.setInitPosition(split?.getOrNull(1)?.toIntOrNull().intOrDefault(0))

            data.noticeInDay?.forEach {
                // Reverses the confirm mapping: digit d selects child cycleWeekday(d - 1, 1) = d %
                // 7, so "7" selects child 0 and "1" selects child 1.
                val selectIndex = it.toString().toIntOrNull().intOrDefault(1) - 1
                binding?.llWeek?.getChildAt(cycleWeekday(selectIndex, 1))?.isSelected = true
            }
        } else {
            val split: List<String>? = data.noticeOutFirst?.split(":")
            binding?.lvHour?.setInitPosition(
                split?.getOrNull(0)?.toIntOrNull().intOrDefault(18)
            )
            binding?.lvMinute?.setInitPosition(split?.getOrNull(1)?.toIntOrNull().intOrDefault(0))

            data.noticeOutDay?.forEach {
                val selectIndex = it.toString().toIntOrNull().intOrDefault(1) - 1
                binding?.llWeek?.getChildAt(cycleWeekday(selectIndex, 1))?.isSelected = true
            }
        }
    }
}
