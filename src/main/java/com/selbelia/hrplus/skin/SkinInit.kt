/*
 * Sets up skin changing at app startup through androidx Startup. create runs initSkin, which
 * configures the skin manager with three view inflaters and applies the saved skin. It then
 * registers activity lifecycle handling and adds a text-view attribute handler.
 */
package com.selbelia.hrplus.skin

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.noober.background.BLAutoInjectController
import com.selbelia.hrplus.attr.AttrExt
import com.selbelia.hrplus.attr.TextViewAttrExt
import com.selbelia.hrplus.skin.inflater.MySkinAppCompatViewInflater
import com.selbelia.hrplus.skin.inflater.MySkinMaterialViewInflater
import com.selbelia.hrplus.skin.utils.SkinUtils
import com.selbelia.hrplus.storage.StorageInitializer
import skin.support.SkinCompatManager
import skin.support.constraint.app.SkinConstraintViewInflater

class SkinInit : Initializer<Unit> {
    override fun create(context: Context) {
        initSkin(context)

    }

    /**
     * Startup runs the storage initializer before this one, and initSkin reads the saved skin mode
     * through applyInitialSkin.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(StorageInitializer::class.java)
    }
    fun initSkin(context: Context) {
        BLAutoInjectController.setEnableAutoInject(false)
        val manager = SkinCompatManager.init(context)
            .setSkinStatusBarColorEnable(false)
            .addInflater(MySkinAppCompatViewInflater()) // 基础控件换肤初始化
            .addInflater(MySkinMaterialViewInflater()) // 谷歌控件换肤初始化
            .addInflater(SkinConstraintViewInflater()) // ConstraintLayout 控件换肤初始化
            .setSkinWindowBackgroundEnable(false)

        // This runs after the inflaters are added because it may load a skin at once through this
        // configured manager.
        SkinUtils.applyInitialSkin(manager)
        // The cast requires the application context to be an Application instance.
        MySkinActivityLifecycle.register(context.applicationContext as Application)

        AttrExt.addHandler(TextViewAttrExt())
    }

}
