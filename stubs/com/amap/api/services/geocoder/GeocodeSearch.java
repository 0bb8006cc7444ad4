// Plain stand-in for AMap's GeocodeSearch (AMap's search SDK is not usable here: geocoding runs on
// AMap's servers). It keeps its listener. getFromLocationAsyn() is to ask the app's replacement
// server; until that is wired it reports, on the main thread, a RegeocodeResult without an address
// and CODE_SERVICE_UNAVAILABLE (success would be 1000).
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GeocodeSearch {
    public static final int CODE_SUCCESS = 1000;
    /** The geocoding service cannot be reached. */
    public static final int CODE_SERVICE_UNAVAILABLE = 1806;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onRegeocodeSearched(new RegeocodeResult(query, null), CODE_SERVICE_UNAVAILABLE);
            }
        });
    }
}
