// Plain stand-in for the mPaaS location class LocationWrapper (the framework is not served by any
// registry), written from this app's callers: one location request over AMap's AMapLocationClient;
// each fix (or failure, errorCode != 0) goes to the listener. requestType (0 coordinates, 1 with city,
// 2 with street, ...) is kept for the caller; highAccuracy asks for the high-accuracy mode.
package com.alipay.mobile.mpaasadapter;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LocationWrapper {

    public interface OnLocationChangeListener {
        void onLocationChange(AMapLocation location);
    }

    private final AMapLocationClient client;
    private int requestType;
    private boolean highAccuracy;
    private OnLocationChangeListener listener;

    public LocationWrapper(Context context) {
        client = new AMapLocationClient(context);
    }

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public void setHighAccuracy(boolean highAccuracy) {
        this.highAccuracy = highAccuracy;
    }

    public void setLocationChangeListener(OnLocationChangeListener listener) {
        this.listener = listener;
    }

    /** Asks once for the location. */
    public void startLocation() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        if (highAccuracy) {
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        }
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                OnLocationChangeListener current = listener;
                if (current != null && location != null) {
                    current.onLocationChange(location);
                }
            }
        });
        client.startLocation();
    }

    public void stopLocation() {
        client.stopLocation();
        client.onDestroy();
    }
}
