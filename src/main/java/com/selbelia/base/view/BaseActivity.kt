/*
 * Base screen for activities built on view binding. onCreate makes the status bar translucent,
 * sets the subclass's binding as content, records context and activity, tints the navigation bar,
 * then calls initView and initData in that order, so both hooks can use binding, context and
 * activity. getResources pins the font scale to 1.0, and two helpers hide and show fragments or
 * find a visible one.
 */
package com.selbelia.base.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.alipay.mobile.framework.app.ui.BaseAppCompatActivity

/**
 *@Description Activity的基类
 */
abstract class BaseActivity<VB : ViewBinding> : BaseAppCompatActivity() {

    private lateinit var _binding: VB

    val binding: VB
        get() = _binding

    lateinit var context: Context

    lateinit var activity: AppCompatActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 让状态栏融入页面效果
        setTranslucentStatusBar(this)
        // The binding must exist before setContentView reads its root; reading binding before this
        // point throws because the backing field is lateinit.
        _binding = createViewBinding()
        setContentView(_binding.root)
        context = this
        activity = this

        // 设置底部导航栏为白色
        applyNavigationBarColor(activity)
        initView()
        initData()
    }

    @SuppressLint("NewApi")
    fun applyNavigationBarColor(context: Context) {
        // True when the device reports a permanent menu key or a hardware back key; white is
        // applied only when neither exists and the API level is above Lollipop.
        val showNavBar: Boolean = (ViewConfiguration.get(context).hasPermanentMenuKey()
                or KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK))
        if (!showNavBar && Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            window.navigationBarColor = Color.WHITE
        }
    }

    abstract fun createViewBinding(): VB

    open fun initView() {

    }

    abstract fun initData()

    /**
     * 给Activity添加Translucent状态栏
     */
    fun setTranslucentStatusBar(activity: Activity) {
        val flag = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        activity.run {
            this.window.addFlags(flag)
        }
    }

    override fun moveTaskToBack(nonRoot: Boolean): Boolean {
        // The nonRoot argument is ignored, so the task moves back even when this activity is not
        // its root.
        return super.moveTaskToBack(true)
    }

    override fun getResources(): Resources {
        val resources = super.getResources()
        // A system font scale such as 1.3 is reset to 1.0 in the configuration on each call, so
        // text sizes ignore the user's font setting.
        if (resources != null && resources.configuration.fontScale != 1.0f) {
            val newConfig = resources.configuration
            newConfig.fontScale = 1.0f
            @Suppress("DEPRECATION")
            resources.updateConfiguration(newConfig, resources.displayMetrics)
        }
        return resources
    }

    fun switchFragment(curFragment: Fragment, toFragment: Fragment) {
        supportFragmentManager.beginTransaction()
                .hide(curFragment)
                .show(toFragment)
                .commit()
    }

    open fun getVisibleFragment(): Fragment? {
        // Returns the first visible fragment in the manager's list order, or null if none is
        // visible.
        supportFragmentManager.fragments.forEach {
            if (it != null && it.isVisible)
                return it
        }
        return null
    }
}
