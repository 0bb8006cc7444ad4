package com.selbelia.hrplus.circle.ui

import androidx.core.os.bundleOf
import com.amap.api.maps.model.LatLng
import com.selbelia.hrplus.circle.bean.MomentBean
import com.selbelia.hrplus.router.RouterUtils

class MomentDetailSetViewParPostMap(private val parPost: MomentBean) : () -> Unit {
    override fun invoke() {
        // A missing or unparsable coordinate becomes 0.0, so the route always gets a LatLng under "data".
        RouterUtils.go("/moments/map", bundle = bundleOf("data" to LatLng(parPost.lat?.toDoubleOrNull() ?: 0.0, parPost.lng?.toDoubleOrNull() ?: 0.0)))
    }
}
