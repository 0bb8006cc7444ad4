/*
 * Handles home-page app item taps. It drops taps closer than 500 ms to the previous one, then
 * reports the click and opens the app for AppBean items.
 */
package com.selbelia.space.easywork.module.homePage.adapter

import android.os.SystemClock
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.selbelia.hrplus.home.home.bean.AppBean
import com.selbelia.space.easywork.module.homePage.utils.AppBeanUtils
import com.selbelia.space.easywork.module.homePage.utils.ReportUtils

class AppItemClickListener : OnItemClickListener {
    companion object {
        /**
         * Shared by all instances.
         */
        var lastClickTime: Long = 0
        /**
         * Records the time on every call, whether the tap is rejected or not. Taps at 0, 300 and
         * 600 ms pass only the first, because each gap is 300.
         */
        fun isValidClick(): Boolean {
            val nowTime = SystemClock.elapsedRealtime()
            val diff = nowTime - lastClickTime
            lastClickTime = nowTime
            return diff > 500
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (!isValidClick()) return
        val appBean: AppBean = adapter.getItem(position) as? AppBean ?: run {
            LogUtils.d("itemClick:obj isn't AppBean")
            return
        }
        ReportUtils.reportAppClick(appBean, ReportUtils.SOURCE_OTHER)
        AppBeanUtils.openApp(appBean)
    }
}
