/*
 * Adds a WaterMarkView over each resumed activity's content frame when the helper reports the
 * watermark enabled. Activities are tracked by their toString value in addMarkLists, so each
 * instance gets at most one view, and the entry is dropped on destroy. The optional filter
 * excludes matching activities from both adding and removal.
 */
package com.selbelia.hrplus.watermark

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.Utils
import com.selbelia.hrplus.common.R
import com.selbelia.hrplus.watermark.widget.WaterMarkView

/**
 * Water mark life cycle
 *
 * @constructor Create empty Water mark life cycle
 */
class WaterMarkLifeCycle : Utils.ActivityLifecycleCallbacks() {

    private val addMarkLists by lazy { mutableListOf<String>() }

    private var filter: ((Activity) -> Boolean)? = null

    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
        activity.let { act ->
            if(filter?.let { block ->
                block(act)
                } == true
            ) return
            addMarkLists.remove(act.toString())
        }
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        activity.let { act ->
            if(addMarkLists.contains(act.toString())) return
            if(filter?.let { block -> block(act) } ==true) return
            val wm = WaterMarkHelper.getInstance()
            if (!wm.isEnabled()) return
            try {
                // The cast expects the content container to be a FrameLayout; a failed cast is
                // caught below.
                val mDecorView: ViewGroup = act.window.decorView.findViewById(android.R.id.content) as FrameLayout
                val waterMarkView = act.layoutInflater.inflate(R.layout.common_watermark, null) as WaterMarkView
                waterMarkView
                    .setWaterMarkName(wm.buildWaterMarkText())
                    .setWaterMarkTextSize(wm.getTextSize())
                    .setWaterMarkTextColor(wm.getTextColor())
                mDecorView.addView(waterMarkView)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The activity is recorded even when inflating or adding failed, so it is not retried
            // on later resumes.
            addMarkLists.add(act.toString())
        }
    }

    fun setFilter(block: ((Activity) -> Boolean)?) {
        filter = block
    }
}
