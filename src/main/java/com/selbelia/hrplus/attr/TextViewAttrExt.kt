/*
 * Handler for AttrExt that, for any TextView, stores the resource id of its text attribute as a
 * view tag under common_id_text_id.
 */
package com.selbelia.hrplus.attr

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.selbelia.hrplus.common.R

class TextViewAttrExt : AttrExt.Handler {

    override fun applyAttributes(
        context: Context?,
        attrs: AttributeSet?,
        view: View?
    ): View? {
        // Without an attribute set there is nothing to scan, so the view comes back unchanged.
        if (attrs == null) {
            return view
        }
        (view as? TextView)?.apply {
            // If text is a literal string and not a resource reference, getAttributeResourceValue
            // returns the default 0, so the tag becomes 0.
            for (i in 0 until attrs.attributeCount) {
                if ("text" == attrs.getAttributeName(i)) {
                    this.setTag(R.id.common_id_text_id, attrs.getAttributeResourceValue(i, 0))
                }
            }
        }
        return view
    }

    override fun accepts(name: String?, view: View?): Boolean {
        // The tag name is ignored and only the view's type decides.
        return view is TextView
    }


}
