// Plain stand-in for AMap's AMapLocationClient (AMap's location SDK needs native libraries and a
// device's location hardware, neither of which the JVM host has). startLocation() never invents a
// fix: it reports, on the main thread, an AMapLocation with errorCode 12
// (ERROR_CODE_FAILURE_LOCATION_PERMISSION, "location is not available on this device") to the
// listener, once per start. The privacy calls only record the consent.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    public static final String NOT_AVAILABLE = "no location permission / location is not available on this device";

    private static boolean privacyShown;
    private static boolean privacyContained;
    private static boolean privacyAgreed;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContained = isContains;
        privacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option == null ? new AMapLocationClientOption() : option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public boolean isStarted() {
        return started;
    }

    public void startLocation() {
        if (started) {
            return;
        }
        started = true;
        mainHandler.post(() -> {
            if (!started) {
                return;
            }
            if (option.isOnceLocation()) {
                started = false;
            }
            AMapLocation failure = new AMapLocation("lbs");
            failure.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            failure.setErrorInfo(NOT_AVAILABLE);
            if (listener != null) {
                listener.onLocationChanged(failure);
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }
}
