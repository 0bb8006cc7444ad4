/*
 * Wraps the AMap location client so a lifecycle owner can get a single or periodic position fix
 * and reverse-geocode a point. Both kinds of result reach callers as AMapLocation values through
 * one shared pair of success and failure callbacks. Construction configures the client and ties
 * its teardown to the owner's ON_DESTROY, but nothing is located until restartLocation is called.
 * Set the listeners before starting, because a result that arrives while a listener is null is
 * only logged.
 */
package com.selbelia.hrplus.utils

import android.location.LocationManager
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.blankj.utilcode.util.Utils
import com.selbelia.hrplus.domain.service.MPaasService
import com.selbelia.hrplus.domain.service.SLog
import com.selbelia.hrplus.utils.ext.doubleOrDefault

@StabilityInferred(parameters = 0)
class LocationClient(
    private val owner: LifecycleOwner,
    private val interval:Long = -1
) : AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener {

    private val locationClient: AMapLocationClient = AMapLocationClient(Utils.getApp())
    private val locationOption: AMapLocationClientOption = AMapLocationClientOption()
    private var successListener: ((AMapLocation?)->Unit)? = null
    private var failureListener: ((AMapLocation?)->Unit)? = null
    /**
     * Built on the first reverseGeocode call, and registers this instance so that search answers
     * arrive in onRegeocodeSearched.
     */
    private val _geocodeSearch: GeocodeSearch by lazy {

        GeocodeSearch(Utils.getApp()).apply {
            setOnGeocodeSearchListener(this@LocationClient)
        }
    }

    val geocodeSearch: GeocodeSearch
        get() = _geocodeSearch

    init {
        MPaasService.agreePrivacy()
        locationOption.apply {
            locationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn
            locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            isLocationCacheEnable = false
            // An interval of zero or below, including the default -1, selects a one-shot fix that
            // waits for the latest position. A positive value selects continuous updates at that
            // interval.
            if(interval<=0){
                isOnceLocation = true
                isOnceLocationLatest = true
            }else{
                isOnceLocation = false
                setInterval(interval)
            }
        }
        locationClient.apply {
            setLocationOption(locationOption)
            setLocationListener(this@LocationClient)
        }
        // When the owner is destroyed, the observer removes itself and destroys the client.
        // Nothing here re-creates the client, so this instance should not be started again after
        // that.
        owner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                owner.lifecycle.removeObserver(this)
                locationClient.onDestroy()
            }
        })
    }
    fun reverseGeocode(latLonPoint: LatLonPoint) {
        // 200 is passed as the query radius. The call returns at once, and the answer arrives
        // later in onRegeocodeSearched.
        geocodeSearch.getFromLocationAsyn(RegeocodeQuery(latLonPoint, 200f, "autonavi"))
    }
    fun setFailureListener(l: (AMapLocation?) -> Unit): LocationClient {
        failureListener = l
        return this
    }
    fun setSuccessListener(l: (AMapLocation?) -> Unit): LocationClient {
        successListener = l
        return this
    }
    /**
     * A running request is stopped first so that a new one starts with the current options. This
     * is also the only call that begins locating.
     */
    fun restartLocation() {
        if (locationClient.isStarted)
            locationClient.stopLocation()
        locationClient.startLocation()
    }
    fun stopLocation() {
        if (!locationClient.isStarted)
            return
        locationClient.stopLocation()
    }

    override fun onGeocodeSearched(result: GeocodeResult?, code: Int) {}
    override fun onLocationChanged(loc: AMapLocation?) {
        // Only a non-null fix with errorCode 0 counts as success. Anything else, including null,
        // is passed to the failure callback as is.
        if (loc != null && loc.errorCode == 0) {
            successListener?.invoke(loc)
            SLog.i("LocationClient", "定位成功: ${loc.toStr()}")
        } else {
            SLog.e("LocationClient", "定位失败(${loc?.errorCode}-${loc?.errorInfo}):${loc?.address}")
            failureListener?.invoke(loc)
        }
    }

    override fun onRegeocodeSearched(result: RegeocodeResult?, code: Int) {
        // The search code is copied into errorCode, so a failure callback sees the search code
        // rather than a location error. Address fields, and the latitude and longitude of the
        // queried point, are filled only when the result carries an address.
        val loc = AMapLocation(LocationManager.GPS_PROVIDER).apply {
            errorCode = code
            result?.regeocodeAddress?.let { regeocodeAddress ->
                adCode = regeocodeAddress.adCode
                city = regeocodeAddress.city
                buildingId = regeocodeAddress.building
                cityCode = regeocodeAddress.cityCode
                country = regeocodeAddress.country
                district = regeocodeAddress.district
                address = regeocodeAddress.formatAddress
                province = regeocodeAddress.province
                latitude = result.regeocodeQuery?.point?.latitude.doubleOrDefault()
                longitude = result.regeocodeQuery?.point?.longitude.doubleOrDefault()
                road = regeocodeAddress.roads?.firstOrNull()?.name
                setNumber(regeocodeAddress.streetNumber?.number)
                street = regeocodeAddress.streetNumber?.street
            }
        }
        // Only code 1000 counts as success. A successful search without an address still reaches
        // the success callback, with its fields left unfilled.
        if (code == 1000) {
            successListener?.invoke(loc)
            SLog.i("LocationClient", "解析成功: ${loc.toStr()}")
        } else {
            SLog.e("LocationClient", "解析失败(${loc.errorCode}-${loc.toStr()}")
            failureListener?.invoke(loc)
        }
    }

    companion object {
        /**
         * With an empty provider, either GPS or network being enabled is enough. A named provider
         * is checked on its own. A missing LocationManager or any exception gives false.
         */
        fun isProviderEnabled(provider: String = ""): Boolean {
            try {
                val locationManager = ContextCompat.getSystemService(Utils.getApp(), LocationManager::class.java)
                if (provider.isEmpty()) {
                    val gpsEnabled = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    val networkEnabled = locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    return gpsEnabled == true || networkEnabled == true
                } else {
                    return locationManager?.isProviderEnabled(provider) == true
                }
            } catch (e:Exception) {
                return false
            }
        }
    }
}
