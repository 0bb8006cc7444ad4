// Plain stand-in for AMap's GeocodeSearch (AMap's search SDK is not usable here: geocoding runs on
// AMap's servers). Reverse geocoding asks the app's replacement server, AMap's web service on this
// host (GET amap/v3/geocode/regeo?location=<lng>,<lat>&radius=<m>, see AMapServiceClient), which
// describes a point by the seeded place nearest to it. getFromLocation() asks on the calling
// thread; getFromLocationAsyn() asks on a worker thread and reports on the main thread, with code
// 1000 and the address, or the error code (1806 unreachable, 1101 refused) and no address.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.AMapServiceClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GeocodeSearch {
    public static final int CODE_SUCCESS = AMapException.CODE_AMAP_SUCCESS;
    /** The geocoding service cannot be reached. */
    public static final int CODE_SERVICE_UNAVAILABLE = AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION;
    /** Coordinate types of a RegeocodeQuery (the stand-ins use one coordinate system throughout). */
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** The address of the query's point, asked on the calling thread (not the main thread). */
    public RegeocodeAddress getFromLocation(RegeocodeQuery query) throws AMapException {
        Map<String, String> params = new LinkedHashMap<>();
        // latLonType is never sent, so a GPS point is looked up as given; AMap converts GPS points
        // first.
        params.put("location", query.getPoint().getLongitude() + "," + query.getPoint().getLatitude());
        params.put("radius", String.valueOf((int) query.getRadius()));
        JsonObject regeocode = AMapServiceClient.get(context, "amap/v3/geocode/regeo", params)
                .getAsJsonObject("regeocode");
        return address(regeocode);
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        new Thread(() -> {
            RegeocodeAddress address = null;
            int code = CODE_SUCCESS;
            try {
                address = getFromLocation(query);
            } catch (AMapException e) {
                code = e.getErrorCode();
            }
            RegeocodeResult result = new RegeocodeResult(query, address);
            int rCode = code;
            mainHandler.post(() -> {
                if (listener != null) {
                    listener.onRegeocodeSearched(result, rCode);
                }
            });
        }, "GeocodeSearch").start();
    }

    private static RegeocodeAddress address(JsonObject regeocode) {
        RegeocodeAddress address = new RegeocodeAddress();
        if (regeocode == null) return address;
        address.setFormatAddress(AMapServiceClient.text(regeocode, "formatted_address"));
        JsonObject component = regeocode.getAsJsonObject("addressComponent");
        if (component != null) {
            address.setCountry(AMapServiceClient.text(component, "country"));
            address.setProvince(AMapServiceClient.text(component, "province"));
            address.setCity(AMapServiceClient.text(component, "city"));
            address.setCityCode(AMapServiceClient.text(component, "citycode"));
            address.setDistrict(AMapServiceClient.text(component, "district"));
            address.setAdCode(AMapServiceClient.text(component, "adcode"));
            address.setTownship(AMapServiceClient.text(component, "township"));
            JsonObject building = component.getAsJsonObject("building");
            address.setBuilding(AMapServiceClient.text(building, "name"));
            JsonObject number = component.getAsJsonObject("streetNumber");
            if (number != null) {
                StreetNumber streetNumber = new StreetNumber();
                streetNumber.setStreet(AMapServiceClient.text(number, "street"));
                streetNumber.setNumber(AMapServiceClient.text(number, "number"));
                address.setStreetNumber(streetNumber);
            }
        }
        List<RegeocodeRoad> roads = new ArrayList<>();
        if (regeocode.has("roads") && regeocode.get("roads").isJsonArray()) {
            for (JsonElement element : regeocode.getAsJsonArray("roads")) {
                RegeocodeRoad road = new RegeocodeRoad();
                road.setName(AMapServiceClient.text(element.getAsJsonObject(), "name"));
                roads.add(road);
            }
        }
        address.setRoads(roads);
        return address;
    }
}
