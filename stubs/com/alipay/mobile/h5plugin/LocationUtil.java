// Plain stand-in for the mPaaS Nebula location class LocationUtil (the framework is not served by
// any registry), written from this app's callers: whether the app may read the location, and the
// city code of a district code.
package com.alipay.mobile.h5plugin;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public class LocationUtil {

    private LocationUtil() {
    }

    /** True when fine or coarse location is granted. */
    public static boolean checkPermissions(Context context) {
        if (context == null) {
            return false;
        }
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** The city's code of a six-digit district (ad) code: "110105" gives "110100"; others unchanged. */
    public static String toCityAdCode(String adCode) {
        if (adCode == null || adCode.length() != 6) {
            return adCode;
        }
        return adCode.substring(0, 4) + "00";
    }
}
