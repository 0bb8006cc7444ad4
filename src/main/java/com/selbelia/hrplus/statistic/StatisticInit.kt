/*
 * An androidx.startup initializer. It queues the statistic setup as an InitUtil task, and it
 * declares StatisticRepository as a Koin singleton built from the Retrofit bound to
 * NetUtils.retrofitQualifier.
 */
package com.selbelia.hrplus.statistic

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.selbelia.hrplus.common.initializer.declareModule
import com.selbelia.hrplus.domain.service.SLog
import com.selbelia.hrplus.net.NetUtils
import com.selbelia.hrplus.utils.InitUtil
import retrofit2.Retrofit

class StatisticInit : Initializer<Unit> {

    override fun create(context: Context) {
        // init statistic util
        InitUtil.addInitTask {
            SLog.i("StatisticInit", "init")
            StatisticUtil.initBeacon(context)
            // If the context cannot be cast to Application, page reporting is skipped without any
            // error.
            PageInfoReporter.init(context as? Application)
        }

        // init koin module
        declareModule {
            single {
                StatisticRepository(get<Retrofit>(NetUtils.retrofitQualifier))
            }
        }
    }

    override fun dependencies() = InitUtil.dependencies()

}
