/*
 * Sets up the router and the default pull-to-refresh header and footer during App Startup. The
 * root URI handler gets its global error listener and is passed to Router.init. Router.lazyInit
 * then runs on an IO coroutine rather than on the thread calling create. The header factory styles
 * every header that SmartRefreshLayout creates. The same factory instance is also registered as a
 * Koin single, and declareModule queues that module if Koin has not started yet.
 */
package com.selbelia.hrplus.common.initializer

import android.content.Context
import android.graphics.Color
import androidx.startup.Initializer
import com.blankj.utilcode.util.StringUtils
import com.sankuai.waimai.router.Router
import com.sankuai.waimai.router.common.DefaultRootUriHandler
import com.sankuai.waimai.router.components.DefaultOnCompleteListener
import com.sankuai.waimai.router.core.Debugger
import com.sankuai.waimai.router.core.UriRequest
import com.selbelia.hrplus.common.widget.MyClassicsHeader
import com.selbelia.hrplus.utils.AppConfig
import com.selbelia.hrplus.utils.FormatUtils
import com.selbelia.hrplus.utils.InitUtil
import com.selbelia.hrplus.utils.ext.getColorRes
import com.selbelia.hrplus.utils.ext.getDrawableRes
import com.selbelia.resource.R
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 路由框架初始化
 */
class RouterInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        if (AppConfig.verbose) {
            // 打印调试信息，仅限调试环境使用
            Debugger.setEnableLog(true)
            Debugger.setEnableDebug(true)
        }

        // 要在初始化路由表前设置rootUriHandler
        val rootUriHandler =
            DefaultRootUriHandler(context, "isany", "app")
        // Errors reach the default listener's handling only when AppConfig.verbose is set;
        // otherwise they produce no output here.
        rootUriHandler.setGlobalOnCompleteListener(object : DefaultOnCompleteListener() {
            override fun onError(request: UriRequest, resultCode: Int) {
                if (AppConfig.verbose) {
                    super.onError(request, resultCode)
                }
            }
        })
        Router.init(rootUriHandler)

        // GlobalScope is not bound to any lifecycle, so this job keeps running after create has
        // returned.
        GlobalScope.launch(Dispatchers.IO) {
            Router.lazyInit()
        }

        // Called once per new header; each call builds a fresh MyClassicsHeader with the same
        // styling.
        val refreshHeaderCreator = DefaultRefreshHeaderCreator { newContext, _ ->
            val myClassicsHeader = MyClassicsHeader(newContext)
            // The time line shows the recently_update string, filled with the last update time as
            // formatted by FormatUtils.
            myClassicsHeader.setTimeTransfer {
                StringUtils.getString(R.string.recently_update, FormatUtils.formatTime(it.time))
            }
            myClassicsHeader.setTextSizeTitle(12f)
            myClassicsHeader.setTextSizeTime(12f)
            myClassicsHeader.setAccentColor(R.color.c_505364.getColorRes())
            myClassicsHeader.setTextTimeMarginTop(8f)
            myClassicsHeader.setPrimaryColor(Color.TRANSPARENT)
            myClassicsHeader.setArrowDrawable(R.mipmap.icon_pull_arrow.getDrawableRes())
            myClassicsHeader.initText()
            myClassicsHeader.setTextRelease(R.string.release_to_fresh)
            myClassicsHeader
        }
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(refreshHeaderCreator)
        SmartRefreshLayout.setDefaultRefreshFooterCreator { newContext, _ ->
            ClassicsFooter(newContext)
        }
        // Other code can obtain this exact creator instance from Koin and reuse the same header
        // styling.
        declareModule {
            single { refreshHeaderCreator }
        }
    }

    /**
     * Ordering relative to other initializers comes entirely from InitUtil.dependencies.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return InitUtil.dependencies()
    }
}
