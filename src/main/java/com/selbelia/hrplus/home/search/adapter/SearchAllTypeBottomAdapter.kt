/*
 * Binds nothing from its String items, so every row shows its layout as inflated, whatever the
 * string holds.
 */
package com.selbelia.hrplus.home.search.adapter

import com.selbelia.hrplus.common.base.BaseAdapter
import com.selbelia.hrplus.home.databinding.HomeItemSearchAllTypeBottomBinding

class SearchAllTypeBottomAdapter :
    BaseAdapter<HomeItemSearchAllTypeBottomBinding, String>() {
    override fun convert(
        binding: HomeItemSearchAllTypeBottomBinding,
        item: String,
        position: Int
    ) {

    }
}
