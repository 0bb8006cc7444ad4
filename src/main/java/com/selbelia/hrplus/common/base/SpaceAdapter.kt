/*
 * Shows each String item as an empty row. Setting equal minimum and maximum heights fixes the
 * root's height at space pixels, and convert binds nothing.
 */
package com.selbelia.hrplus.common.base

import com.selbelia.hrplus.common.databinding.CommonItemSpaceBinding

class SpaceAdapter(val space: Int) : BaseAdapter<CommonItemSpaceBinding, String>() {

    override fun initialize(helper: CommonItemSpaceBinding) {
        super.initialize(helper)

        helper.root.maxHeight = space
        helper.root.minHeight = space
    }

    override fun convert(binding: CommonItemSpaceBinding, item: String, position: Int) {

    }
}
