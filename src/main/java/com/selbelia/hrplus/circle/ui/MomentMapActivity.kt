/*
 * Displays one location, passed in as a LatLng, on an AMap map view. The map is centred on that
 * point at zoom 16 and shows a centre marker plus a 200-metre translucent circle around it. The
 * activity's lifecycle callbacks are forwarded to the embedded MapView so the map can create,
 * pause, resume, save and destroy its own state.
 */
package com.selbelia.hrplus.circle.ui

import android.graphics.Color
import android.os.Bundle
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.sankuai.waimai.router.annotation.RouterUri
import com.selbelia.hrplus.circle.databinding.CircleActivityMapBinding
import com.selbelia.hrplus.common.base.BaseActivity
import com.selbelia.hrplus.utils.StatusBarUtil
import com.selbelia.hrplus.utils.ext.dpToPxFloat
import com.selbelia.hrplus.utils.ext.withAlpha

/**
 * 显示动态定位位置的高德地图
 */
@RouterUri(path = ["/moments/map"])
class MomentMapActivity : BaseActivity<CircleActivityMapBinding>() {

    /**
     * Lazy, so the map is first read from the MapView in initMap, after the binding exists; it
     * stays null if the binding or view is null.
     */
    private val mAMap by lazy { binding?.map?.map }
    /**
     * The point comes from the caller's "data" extra and is null when that extra is absent.
     */
    private val latLon by lazy {
        intent?.getParcelableExtra<LatLng>("data")
    }

    override fun updateStatusBar() {
        StatusBarUtil.setTransparentStatusBar(this)
        StatusBarUtil.setLightMode(this, true)
    }

    override fun initView() {
        super.initView()
        initMap()

        binding?.tbTitle?.onLeftClick { finish() }
    }

    private fun initMap() {
        mAMap?.apply {
            uiSettings?.isMyLocationButtonEnabled = false
            uiSettings?.isZoomControlsEnabled = false

            // Zoom is set first and the centre second; a centre-only update keeps the current
            // zoom, so the view ends at zoom 16 over latLon.
            moveCamera(CameraUpdateFactory.zoomTo(16f))
            moveCamera(CameraUpdateFactory.newLatLng(latLon))

            isMyLocationEnabled = false
            // Anchoring at 0.5, 0.5 puts the icon's centre on the point, so it lines up with the
            // circle drawn below.
            addMarker(
                MarkerOptions().position(latLon)
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromResource(com.selbelia.resource.R.mipmap.res_map_circle_center))
            )
            // The radius is in metres, and the circle shares its centre with the marker; the white
            // outline is 2 dp wide at 60% alpha.
            addCircle(
                CircleOptions().center(latLon)
                    .radius(200.0)
                    .fillColor(Color.parseColor("#6600B2FF"))
                    .strokeWidth(2.dpToPxFloat())
                    .strokeColor(Color.WHITE.withAlpha(.6f))
            )
        }
    }

    ////地图部分的生命周期相关的方法////
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // MapView needs its own lifecycle calls; passing savedInstanceState lets it restore the
        // state saved in onSaveInstanceState.
        binding?.map?.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.map?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding?.map?.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding?.map?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the map's state into the same bundle that onCreate later hands back to the
        // MapView.
        binding?.map?.onSaveInstanceState(outState)
    }
}
