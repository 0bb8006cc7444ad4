/*
 * Keeps a floating shortcut bubble in step with the number of stored float apps. The insert and
 * delete methods change the database on the IO dispatcher, then refreshFloat recounts rows on IO
 * and hands the count to setFloatNum on the main thread, which builds the bubble on demand,
 * updates its number, or removes it at zero. The cached mFloatNum is the shared state: the cap
 * check in insertFloatApp reads the last refreshed count rather than querying again. The router
 * registers it as a singleton, so one bubble and one counter serve every caller.
 */
package com.selbelia.hrplus.home.home.impl

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.sankuai.waimai.router.annotation.RouterService
import com.selbelia.hrplus.common.widget.HintDialogV2
import com.selbelia.hrplus.db.AppDb
import com.selbelia.hrplus.db.entity.FloatApp
import com.selbelia.hrplus.domain.service.FloatAppService
import com.selbelia.hrplus.home.R
import com.selbelia.hrplus.home.home.ui.FloatAppActivity
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.utils.ext.dpToPx
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.hrplus.utils.ext.launchGlobal
import com.selbelia.space.easywork.module.homePage.widget.floatingview.DkFloatingView
import com.selbelia.space.easywork.module.homePage.widget.floatingview.FloatWindow
import com.selbelia.space.easywork.module.homePage.widget.floatingview.IFloatingView

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@RouterService(interfaces = [FloatAppService::class], key = ["default"], singleton = true)
class FloatAppServiceImpl : FloatAppService{

    // 处理IO线程
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Cap on stored entries; insertFloatApp refuses new ones once mFloatNum reaches this value.
     */
    private val MAX_COUNT = 9
    /**
     * Null means no bubble is on screen; initFloat sets it and recycle clears it.
     */
    private var appFloat: IFloatingView? = null
    internal var mFloatNum = 0

    /**
     * Creates views, so it is reached from refreshFloat on the main dispatcher; the bubble stays
     * hidden while FloatAppActivity is the current screen.
     */
    private fun initFloat() {
        val builder = FloatWindow.with(Utils.getApp())
            .setLayoutId(R.layout.float_floatapp)
            .setHideFilter { it -> it is FloatAppActivity }
        builder.setLayoutParams(FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply {
                this.gravity = Gravity.END or Gravity.BOTTOM
                // 底部导航栏高度悬浮球初始位移
                this.setMargins(0, this.topMargin, dpToPx(-4), SizeUtils.dp2px(200f))
            })
        appFloat = builder.build()
        appFloat?.apply {
            this.setOnClick {
                RouterUtils.go("/home/float_apps")
            }
        }
        // Only a DkFloatingView gets the matching -4dp edge margin for snapping.
        if (appFloat?.getView() is DkFloatingView) {
            (appFloat?.getView() as DkFloatingView).setMarginEdge(dpToPx(-4))
        }
        appFloat?.show()
    }

    /**
     * Clearing the reference after hiding lets the next non-zero count build a fresh bubble.
     */
    internal fun recycle() {
        appFloat?.hide()
        appFloat = null
    }

    /**
     * Does nothing when no bubble exists, because every step uses safe calls.
     */
    private fun setNum(num: Int) {
        appFloat?.getView()?.findViewById<TextView>(R.id.tv_floatapp_num)
            ?.apply {
                this.text = num.toString()
            }
    }

    override fun hideFloat() {
        recycle()
    }

    /**
     * A count of 0 removes the bubble; a count of 3 with no bubble calls initFloat first, then
     * shows "3".
     */
    override  fun setFloatNum(num: Int) {
        if (num == 0) {
            recycle()
            return
        }
        if (appFloat == null) {
            initFloat()
        }
        setNum(num)
    }



    /**
     * Launches and returns at once; if the count query fails, mFloatNum keeps its previous value
     * and that value is still shown.
     */
    override fun refreshFloat() {
        launchGlobal {
            // 1. 在IO线程查询数据库
            withContext(ioDispatcher) {
                try {
                    // 统计悬浮应用数量
                    mFloatNum = AppDb.getInstance().floatAppDao().count()
                } catch (e: Exception) {
                }
            }
            withContext(Dispatchers.Main) {
                setFloatNum(mFloatNum)
            }
        }


    }

    /**
     * Returns false and shows a "full" dialog on the top activity when at the cap; otherwise
     * returns true, even if the insert threw, since that error is swallowed.
     */
    override suspend fun insertFloatApp(clientId: String, title: String, url: String, appIcon:String?): Boolean {
        if (mFloatNum >= MAX_COUNT) {
            withContext(Dispatchers.Main) {
                val ac = ActivityUtils.getTopActivity()
                val dialog = HintDialogV2(ac)
                dialog.apply {
                    setTitle(resToString(com.selbelia.resource.R.string.floating_is_full))
                    onRightClick {
                        RouterUtils.go("/home/float_apps")
                        dismiss()
                    }
                    setCanceledOnTouchOutside(true)
                    show()
                }
            }
            return false
        }

        // 1. 在IO线程处理数据库操作
        withContext(ioDispatcher) {
            try {
                // 执行数据库更新
                AppDb.getInstance().floatAppDao().insert(
                    FloatApp(
                        clientId,
                        title,
                        url,
                        appIcon
                    )
                )
                // 注意：这里不需要返回值
            } catch (e: Exception) {
            }
        }
        // The recount runs asynchronously, so mFloatNum may still hold the old value when this
        // method returns.
        refreshFloat()
        return true
    }

    override suspend fun deleteFloatApp(clientId: String) {
        // 1. 在IO线程处理数据库操作
        withContext(ioDispatcher) {
            try {
                // 执行数据库更新
                AppDb.getInstance().floatAppDao().deleteByClientId(clientId)
                // 注意：这里不需要返回值
            } catch (e: Exception) {
            }
        }
        refreshFloat()
    }

    override suspend fun deleteAllFloatApp() {
        // 1. 在IO线程处理数据库操作
        withContext(ioDispatcher) {
            try {
                // 执行数据库更新
                AppDb.getInstance().floatAppDao().deleteAll()
                // 注意：这里不需要返回值
            } catch (e: Exception) {
            }
        }
        // Set directly instead of recounting, so the cap check sees zero right away.
        mFloatNum = 0
        withContext(Dispatchers.Main) {
            recycle()
        }
    }

    /**
     * The non-local return inside let yields true for any non-null row; a failed query gives null
     * and so false.
     */
    override suspend fun hasFloat(clientId: String): Boolean {
        // 1. 在IO线程查询数据库
        return withContext(ioDispatcher) {
            try {
                // 按clientId查询悬浮应用
                AppDb.getInstance().floatAppDao().findByClientId(clientId)
            } catch (e: Exception) {
                null
            }
        }?.let { return true } ?: false
    }


}
