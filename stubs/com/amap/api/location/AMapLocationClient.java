// Plain stand-in for AMap's AMapLocationClient (AMap's location SDK needs native libraries that
// cannot load on the JVM host). The device's location hardware is android.location.LocationManager
// (on this host Robolectric's, whose providers and fixes a run sets, e.g.
// shadowOf(locationManager).simulateLocation(location)). startLocation() checks the location
// permission (fine or coarse), then reports the newest last known fix of the enabled GPS and
// network providers and listens to them for new fixes: once-location stops after the first fix,
// continuous location reports every fix (at most one per interval). Without the permission it
// reports errorCode 12; with no fix it reports errorCode 13 (continuous: at once, and keeps
// listening; once-location: after the option's httpTimeOut). A fix gets its address (country,
// province, city, district, street, number, formatted address) from AMap's reverse geocoding, on
// this host the replacement server (GeocodeSearch), when the option needs an address (the
// default); an unreachable service leaves the address empty. Results come on the main thread; the
// stand-ins use one coordinate system throughout, the device's. The privacy calls only record the
// consent.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    public static final String NO_PERMISSION = "缺少定位权限 (no location permission)";
    public static final String NO_FIX = "定位失败，没有可用的位置 (no location fix)";

    private static boolean privacyShown;
    private static boolean privacyContained;
    private static boolean privacyAgreed;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private boolean listening;
    private final LocationListener updates = this::deliver;
    private final Runnable timeout = () -> {
        if (started) {
            stopLocation();
            fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION, NO_FIX);
        }
    };

    /**
     * This constructor never throws. AMap's constructor declares Exception and throws it until
     * privacy consent has been given through updatePrivacyShow and updatePrivacyAgree(true). Here
     * the privacy flags those calls set are never read.
     */
    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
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

    /** Starts locating (a start while started is ignored); the first report comes on the main thread. */
    public void startLocation() {
        if (started) {
            return;
        }
        started = true;
        mainHandler.post(this::locate);
    }

    public void stopLocation() {
        started = false;
        mainHandler.removeCallbacks(timeout);
        if (listening) {
            listening = false;
            manager().removeUpdates(updates);
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    public AMapLocation getLastKnownLocation() {
        Location last = permitted() ? newest(providers()) : null;
        return last == null ? null : new AMapLocation(last);
    }

    private void locate() {
        if (!started) {
            return;
        }
        if (!permitted()) {
            started = false;
            fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, NO_PERMISSION);
            return;
        }
        List<String> providers = providers();
        Location last = newest(providers);
        if (last != null) {
            deliver(last);
        }
        if (!started) {
            return;
        }
        if (providers.isEmpty()) {
            started = false;
            fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION, NO_FIX);
            return;
        }
        for (String provider : providers) {
            manager().requestLocationUpdates(provider, Math.max(0, option.getInterval()), 0f, updates, Looper.getMainLooper());
        }
        listening = true;
        if (last == null) {
            if (option.isOnceLocation()) {
                // AMap's client uses httpTimeOut as the timeout of its network location request.
                // This stub uses it only as the time a once-location waits for a first fix before
                // it reports errorCode 13.
                mainHandler.postDelayed(timeout, option.getHttpTimeOut());
            } else {
                fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION, NO_FIX);
            }
        }
    }

    private void deliver(Location location) {
        if (!started || location == null) {
            return;
        }
        // Only isOnceLocation(), getInterval(), isNeedAddress() and getHttpTimeOut() are read from
        // the option. The mode, purpose, cache flag and onceLocationLatest have no effect here,
        // although AMap's client uses them to choose its sources and which fix a once-location
        // returns.
        if (option.isOnceLocation()) {
            stopLocation();
        }
        AMapLocation fix = new AMapLocation(location);
        if (!option.isNeedAddress()) {
            report(fix);
            return;
        }
        new Thread(() -> {
            try {
                RegeocodeAddress address = new GeocodeSearch(context).getFromLocation(
                        new RegeocodeQuery(new LatLonPoint(fix.getLatitude(), fix.getLongitude()), 200f, GeocodeSearch.AMAP));
                fix.setAddressFrom(address);
            } catch (Exception e) {
                // The fix stands without an address.
            }
            mainHandler.post(() -> report(fix));
        }, "AMapLocationAddress").start();
    }

    private void fail(int code, String info) {
        AMapLocation failure = new AMapLocation("lbs");
        failure.setErrorCode(code);
        failure.setErrorInfo(info);
        mainHandler.post(() -> report(failure));
    }

    private void report(AMapLocation location) {
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    private boolean permitted() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private LocationManager manager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The enabled providers among GPS and network. */
    private List<String> providers() {
        List<String> providers = new ArrayList<>();
        LocationManager manager = manager();
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (manager.getAllProviders().contains(provider) && manager.isProviderEnabled(provider)) {
                providers.add(provider);
            }
        }
        return providers;
    }

    private Location newest(List<String> providers) {
        Location newest = null;
        for (String provider : providers) {
            Location location = manager().getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }
}
