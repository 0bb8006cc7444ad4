/*
 * Extends the library's classic pull-to-refresh header so callers can replace its status texts and
 * format the last-update time through a TimeTransfer. With no transfer set, the parent class
 * handles the time. Once a transfer is set, every update goes through it and is still saved to the
 * header's shared preferences.
 */
package com.selbelia.hrplus.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import com.scwang.smart.refresh.header.ClassicsHeader
import java.util.Date

/**
 * 经典下拉刷新头：可设置各状态文案和“最近更新”时间的格式化方式
 */
open class MyClassicsHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ClassicsHeader(context, attrs) {

    /**
     * 把最近更新时间转换为显示文案
     */
    fun interface TimeTransfer {
        fun transfer(date: Date): CharSequence
    }

    private var timeTransfer: TimeTransfer? = null

    fun setTimeTransfer(timeTransfer: TimeTransfer) {
        this.timeTransfer = timeTransfer
        // Reapplies the stored time so the label switches to the new format at once.
        mLastTime?.let { setLastUpdateTime(it) }
    }

    override fun setLastUpdateTime(time: Date): ClassicsHeader {
        val transfer = timeTransfer ?: return super.setLastUpdateTime(time)
        mLastTime = time
        mLastUpdateText.text = transfer.transfer(time)
        // Skipped in the layout editor and when no preferences are available.
        if (mShared != null && !isInEditMode) {
            mShared.edit().putLong(KEY_LAST_UPDATE_TIME, time.time).apply()
        }
        return this
    }

    /**
     * 初始显示下拉状态的文案
     */
    fun initText() {
        mTitleText.text = mTextPulling
        mLastTime?.let { setLastUpdateTime(it) }
    }

    fun setTextPulling(text: String) {
        // Refreshes the shown title right away; the other text setters only store their text.
        mTextPulling = text
        initText()
    }

    fun setTextPulling(@StringRes res: Int) = setTextPulling(context.getString(res))

    fun setTextRefreshing(text: String) {
        mTextRefreshing = text
    }

    fun setTextRefreshing(@StringRes res: Int) = setTextRefreshing(context.getString(res))

    fun setTextRelease(text: String) {
        mTextRelease = text
    }

    fun setTextRelease(@StringRes res: Int) = setTextRelease(context.getString(res))

    fun setTextFinish(text: String) {
        mTextFinish = text
    }

    fun setTextFinish(@StringRes res: Int) = setTextFinish(context.getString(res))
}
