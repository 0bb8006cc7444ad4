package com.selbelia.hrplus.skin

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.selbelia.hrplus.attr.AttrExt
import com.selbelia.hrplus.common.helper.ActivityLifecycleCallbacksAdapter
import com.selbelia.hrplus.domain.service.SLog
import java.util.WeakHashMap
import skin.support.SkinCompatManager
import skin.support.app.SkinCompatDelegate
import skin.support.observe.SkinObservable
import skin.support.observe.SkinObserver
import skin.support.widget.SkinCompatSupportable

/**
 * 页面换肤：每个 Activity 创建时给它的 LayoutInflater 装上换肤工厂（先由 SkinCompatManager 的
 * inflater 创建可换肤控件，否则交给原来的工厂，即 AppCompat 的；每个控件再经 AttrExt 处理），
 * 皮肤变化时重新应用该页面的可换肤控件、页面本身以及实现了 SkinCompatSupportable 的 Fragment。
 */
class MySkinActivityLifecycle private constructor() : ActivityLifecycleCallbacksAdapter() {

    private val observers = WeakHashMap<Activity, SkinObserver>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val manager = SkinCompatManager.getInstance() ?: return
        val delegate = SkinCompatDelegate.create(activity)
        val inflater = LayoutInflater.from(activity)
        try {
            // AppCompat has set its factory already; a LayoutInflater takes a factory once, so the
            // flag is cleared and the skin factory goes first, handing on to AppCompat's.
            val previous = inflater.factory2
            LayoutInflater::class.java.getDeclaredField("mFactorySet").apply { isAccessible = true }
                .setBoolean(inflater, false)
            inflater.factory2 = SkinFactory(delegate, previous)
        } catch (e: Exception) {
            SLog.e(TAG, "installLayoutFactory ${activity.javaClass.name}: $e")
            return
        }
        val observer = SkinObserver { _: SkinObservable?, _: Any? ->
            delegate.applySkin()
            (activity as? SkinCompatSupportable)?.applySkin()
            (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.forEach(::applySkin)
        }
        observers[activity] = observer
        manager.addObserver(observer)
    }

    override fun onActivityDestroyed(activity: Activity) {
        observers.remove(activity)?.let { SkinCompatManager.getInstance()?.deleteObserver(it) }
    }

    private fun applySkin(fragment: Fragment) {
        if (!fragment.isAdded) return
        (fragment as? SkinCompatSupportable)?.applySkin()
        fragment.childFragmentManager.fragments.forEach(::applySkin)
    }

    private class SkinFactory(
        private val delegate: SkinCompatDelegate,
        private val previous: LayoutInflater.Factory2?,
    ) : LayoutInflater.Factory2 {
        override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
            val view = delegate.onCreateView(parent, name, context, attrs)
                ?: previous?.onCreateView(parent, name, context, attrs)
            return AttrExt.createView(view, parent, name, context, attrs)
        }

        override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? =
            onCreateView(null, name, context, attrs)
    }

    companion object {
        private const val TAG = "MySkinActivityLifecycle"

        fun register(application: Application) {
            application.registerActivityLifecycleCallbacks(MySkinActivityLifecycle())
        }
    }
}
