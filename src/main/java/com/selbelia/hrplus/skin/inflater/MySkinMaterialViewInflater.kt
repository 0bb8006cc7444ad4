/*
 * Lets the skin manager replace two widget class names found in layouts with skin-aware
 * subclasses. SkinInit adds it after the AppCompat inflater. Returning null for any other name
 * means this inflater creates nothing for that view.
 */
package com.selbelia.hrplus.skin.inflater

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.selbelia.hrplus.skin.widget.MySkinMaterialTabLayout
import com.selbelia.hrplus.skin.widget.MySkinMyClassicsHeader
import skin.support.app.SkinLayoutInflater

class MySkinMaterialViewInflater : SkinLayoutInflater {
    override fun createView(context: Context, name: String, attrs: AttributeSet): View? {
        // Names are compared in full, so only the fully qualified class name matches.
        if (name == "com.google.android.material.tabs.TabLayout") {
            return MySkinMaterialTabLayout(context, attrs)
        } else if(name == "com.selbelia.hrplus.common.widget.MyClassicsHeader"){
            return MySkinMyClassicsHeader(context, attrs)
        }
        return null
    }
}
