package com.selbelia.hrplus.circle.ui

import androidx.core.os.bundleOf
import com.amap.api.maps.model.LatLng
import com.selbelia.hrplus.circle.bean.MomentBean
import com.selbelia.hrplus.router.RouterUtils

class MomentDetailSetViewItemMap(private val item: MomentBean) : () -> Unit {
    override fun invoke() {
        // A missing or unparsable coordinate becomes 0.0, so the route always gets a LatLng under "data".
        RouterUtils.go("/moments/map", bundle = bundleOf("data" to LatLng(item.lat?.toDoubleOrNull() ?: 0.0, item.lng?.toDoubleOrNull() ?: 0.0)))
    }
}
