/*
 * Binds section headers for a combined search result list. Each header is titled by the item's
 * typeClazz, and a tap on its "more" view passes that class to the callback the host registers
 * through setOnClick.
 */
package com.selbelia.hrplus.home.search.adapter

import com.selbelia.hrplus.common.base.BaseAdapter
import com.selbelia.hrplus.contact.bean.ContactUserBean
import com.selbelia.hrplus.home.databinding.HomeItemSearchAllTypeBinding
import com.selbelia.hrplus.home.home.bean.AppBean
import com.selbelia.hrplus.home.search.bean.SearchAllTypeBean
import com.selbelia.hrplus.utils.ext.dpToPx
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.hrplus.utils.ext.setTopMargin
import com.selbelia.resource.R

class SearchAllTypeAdapter : BaseAdapter<HomeItemSearchAllTypeBinding, SearchAllTypeBean>() {
    /**
     * Stays null until setOnClick is called, so taps on "more" before then do nothing.
     */
    private var onClick: ((Class<out Any>) -> Unit)? = null

    override fun convert(
        binding: HomeItemSearchAllTypeBinding,
        item: SearchAllTypeBean,
        position: Int
    ) {
        // The first header sits 17dp from the top, and every later header gets 36dp to set it
        // apart from the previous section.
        binding.root.setTopMargin(if (position == 0) 17.dpToPx() else 36.dpToPx())
        // Only ContactUserBean and AppBean get a title; any other class, or a null typeClazz,
        // leaves the title empty.
        binding.tvTitle.text = when (item.typeClazz) {
            ContactUserBean::class.java -> R.string.contact_people.resToString()
            AppBean::class.java -> R.string.application.resToString()
            else -> ""
        }
        binding.tvMore.onThrottledClick {
            item.typeClazz?.let { onClick?.invoke(it) }
        }
    }

    fun setOnClick(onClick: (Class<out Any>) -> Unit) {
        this.onClick = onClick
    }
}
