/*
 * Lists FloatApp entries with BaseQuickAdapter, showing each entry's title and icon. Every row
 * except the first gets a top gap. Taps on a row's close icon reach the adapter's child-click
 * listener.
 */
package com.selbelia.hrplus.home.home.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selbelia.hrplus.db.entity.FloatApp
import com.selbelia.hrplus.home.R
import com.selbelia.hrplus.image.ImageManager
import com.selbelia.hrplus.utils.ext.dpToPx
import com.selbelia.hrplus.utils.ext.setTopMargin

class FloatAppAdapter : BaseQuickAdapter<FloatApp, BaseViewHolder>(R.layout.home_item_float_apps) {
    init {
        // Registering iv_close makes taps on it go to the child-click listener instead of the row
        // click.
        addChildClickViewIds(R.id.iv_close)
    }

    override fun convert(holder: BaseViewHolder, item: FloatApp) {
        holder.getView<View>(R.id.root_item_floatapp).run {
            // Equality with data[0] decides the gap. The first row gets 0, others get 10dp, and
            // any later item equal to the first also gets 0.
            setTopMargin(if(data[0] == item) 0 else 10.dpToPx())
        }
        holder.setText(R.id.tv_name, item.title)
        val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
        // A null or empty icon URL shows the local link drawable. Any other URL is loaded with
        // that drawable as its placeholder.
        if (item.appIcon.isNullOrEmpty()) ivIcon.setImageResource(com.selbelia.resource.R.drawable.svg_floatapp_link)
        else ImageManager.loadImagePlaceholder(
            ivIcon,
            item.appIcon,
            com.selbelia.resource.R.drawable.svg_floatapp_link
        )
    }
}
