/*
 * Pages location search results for a list loader and puts a hide-location entry first on the
 * first page.
 */
package com.selbelia.hrplus.circle.vm

import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.selbelia.hrplus.common.widget.LoadContainer
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.resource.R

class MomentViewModelDsSearch(private val viewModel: MomentViewModel) :
    LoadContainer.DataSource {
    override suspend fun loadData(pageIndex: Int, params: Array<out Any?>): List<Any>? {
        val list = arrayListOf<Any>()
        if (pageIndex == 0) {
            // Only page 0 gets this entry, which has null coordinates.
            list.add(PoiItem(null, null, R.string.hide_location.resToString(), ""))
        }
        // A missing first param becomes the text "null" through string templating.
        val search = "${params.getOrNull(0)}"
        val point = params.getOrNull(1) as? LatLonPoint
        // The zero-based pageIndex maps to one-based pages, so pageIndex 0 asks for page 1.
        val dataList = viewModel.repositoryOf().poiSearch(search, point, pageIndex + 1)
        dataList?.let { list.addAll(it) }
        return list
    }
}
