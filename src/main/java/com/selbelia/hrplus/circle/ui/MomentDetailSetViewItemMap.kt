package com.selbelia.hrplus.circle.ui

import androidx.core.os.bundleOf
import com.amap.api.maps.model.LatLng
import com.selbelia.hrplus.circle.bean.MomentBean
import com.selbelia.hrplus.router.RouterUtils
import unnamed.parseDouble

class MomentDetailSetViewItemMap(private val item: MomentBean) : () -> Unit {
    override fun invoke() {
        // A null from parseDouble becomes 0.0, so the route always gets a LatLng under "data".
        RouterUtils.go("/moments/map", data = bundleOf("data" to LatLng(parseDouble(item.lat) ?: 0.0, parseDouble(item.lng) ?: 0.0)))
    }
}
