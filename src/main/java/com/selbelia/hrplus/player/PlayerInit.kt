/*
 * Runs at app startup through androidx.startup, after the default dependencies, and sets up the
 * playerbase library with its ExoPlayer backend. It then registers VideoPlayFragment in a Koin
 * module under the name "/video_play", so other code can obtain it by that qualifier.
 */
package com.selbelia.hrplus.player

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.startup.Initializer
import com.kk.taurus.exoplayer.ExoMediaPlayer
import com.kk.taurus.playerbase.config.PlayerConfig
import com.kk.taurus.playerbase.config.PlayerLibrary
import com.selbelia.hrplus.common.initializer.declareModule
import com.selbelia.hrplus.utils.InitUtil
import org.koin.androidx.fragment.dsl.fragment
import org.koin.core.qualifier.named

class PlayerInit : Initializer<Unit> {

    override fun create(context: Context) {
        initPlayer(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return InitUtil.defaultDependencies()
    }

    /**
     * 初始化播放器
     */
    fun initPlayer(context: Context) {
        // Configuration is set before the library is initialized. The built-in network producer is
        // turned off, and VideoPlayFragment adds a NetworkEventProducer itself.
        PlayerConfig.setUseDefaultNetworkEventProducer(false)
        PlayerConfig.setDefaultPlanId(16)
        // 初始化播放器库
        PlayerLibrary.init(context)
        ExoMediaPlayer.init(context)
        // 注册依赖模块
        declareModule {
            // 注册视频播放器Fragment
            fragment<Fragment>(named("/video_play")) { VideoPlayFragment() }
        }
    }

}
