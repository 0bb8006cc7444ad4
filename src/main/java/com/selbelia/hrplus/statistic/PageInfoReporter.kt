/*
 * Registers one Activity lifecycle listener for the whole app. For a matching activity it applies
 * a layout workaround, and it reports BIZ_DURATION statistic events: one with a start time on each
 * resume and one with an end time on each pause. Page details come from resolvePageInfo. It checks
 * a per-class cache first, then the Activity itself, then the "page_info" Intent extra, then the
 * fragment tagged "root_fragment". The first non-null result is cached. An Activity that yields no
 * PageInfo reports nothing.
 */
package com.selbelia.hrplus.statistic

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.selbelia.hrplus.common.helper.ActivityLifecycleCallbacksAdapter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.TimeUtils
import com.selbelia.hrplus.domain.service.SLog
import com.selbelia.hrplus.fix.AndroidBug5497Workaround
import com.selbelia.hrplus.statistic.StatisticConst.Key
import com.selbelia.hrplus.statistic.bean.PageInfo

object PageInfoReporter {

    /**
     * 初始化, 监听Activity生命周期, 上报页面信息
     */
    fun init(application: Application?) {
        // Without an Application nothing is registered, so no page events are ever reported.
        if (application == null) return
        application.registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacksAdapter() {
            // Keyed by Activity class name, so live instances of the same class share one entry.
            // Only lifecycle callbacks touch it, and Android delivers them on the main thread.
            private val pageInfos = hashMapOf<String, PageInfo>()

            override fun onActivityPostCreated(activity: Activity, savedInstanceState: Bundle?) {
                super.onActivityPostCreated(activity, savedInstanceState)
                val regList = arrayOf(
                    ".*H5Activity",
                    ".*CheckInActivity"
                )
                // The regex must match the whole class name. For example, a class ending in
                // H5Activity matches, but one ending in H5ActivityHost does not.
                val needAssist = regList.any { it.toRegex().matches(activity.javaClass.name) }
                if (needAssist) {
                    AndroidBug5497Workaround.assistActivity(activity, BarUtils.getStatusBarHeight())
                }
                SLog.i("AppLife", "onActivityPostCreated: ${activity::class.java.name}")
            }

            override fun onActivityResumed(activity: Activity) {
                super.onActivityResumed(activity)
                SLog.i("AppLife", "onActivityResumed: ${activity::class.java.name}")
                // 尝试从Activity, Intent, Fragment中获取PageInfo
                val pageInfo = resolvePageInfo(activity) ?: return
                // 上报页面进入事件
                StatisticUtil.trackEvent(
                    StatisticConst.Event.BIZ_DURATION,
                    mapOf(
                        StatisticConst.Key.BIZ_START_TIME to TimeUtils.getNowMills().toString(),
                        Key.BIZ_ID to pageInfo.id,
                        Key.BIZ_NAME to pageInfo.name,
                        Key.BIZ_URL to pageInfo.url,
                        Key.BIZ_TAG to pageInfo.tag,
                        Key.BIZ_CATEGORY to pageInfo.category
                    )
                )
            }

            override fun onActivityPaused(activity: Activity) {
                super.onActivityPaused(activity)
                SLog.i("AppLife", "onActivityPaused: ${activity::class.java.name}")
                // This uses the same resolution as on resume, so the end event usually hits the
                // cached entry and carries the same page fields as its start event.
                val pageInfo = resolvePageInfo(activity) ?: return
                // 上报页面离开事件
                StatisticUtil.trackEvent(
                    StatisticConst.Event.BIZ_DURATION,
                    mapOf(
                        Key.BIZ_END_TIME to TimeUtils.getNowMills().toString(),
                        Key.BIZ_ID to pageInfo.id,
                        Key.BIZ_NAME to pageInfo.name,
                        Key.BIZ_URL to pageInfo.url,
                        Key.BIZ_TAG to pageInfo.tag,
                        Key.BIZ_CATEGORY to pageInfo.category
                    )
                )
            }

            override fun onActivityDestroyed(activity: Activity) {
                super.onActivityDestroyed(activity)
                SLog.i("AppLife", "onActivityDestroyed: ${activity::class.java.name}")
                // Dropping the entry makes the next instance of this class resolve its PageInfo
                // afresh.
                pageInfos.remove(activity::class.java.name)
            }

            private fun resolvePageInfo(activity: Activity): PageInfo? {
                // 尝试从缓存中获取PageInfo
                if (pageInfos.containsKey(activity::class.java.name)) {
                    // A cached entry wins even if the Activity could now supply different data.
                    return pageInfos[activity::class.java.name]
                }
                // 尝试从Activity, Intent, Fragment中获取PageInfo
                var pageInfo = (activity as? IPageInfoProvider)?.getPageInfo()
                if (pageInfo == null) {
                    pageInfo = activity.intent?.getParcelableExtra("page_info")
                }
                if (pageInfo == null) {
                    // Only a fragment added with exactly this tag is checked. Other fragments are
                    // ignored even if they implement IPageInfoProvider.
                    val rootFragment = (activity as? FragmentActivity)?.supportFragmentManager
                        ?.findFragmentByTag("root_fragment")
                    if (rootFragment is IPageInfoProvider) {
                        pageInfo = rootFragment.getPageInfo()
                    }
                }
                // Null results are not cached, so an Activity without PageInfo is probed again on
                // every resume and pause.
                pageInfo?.let {
                    pageInfos[activity::class.java.name] = it
                }
                return pageInfo
            }
        })
    }
}
