// Plain stand-in for AMap's PoiSearch (AMap's search SDK is not usable here: the search runs on
// AMap's servers). It keeps the query, the search bound and the listener. searchPOIAsyn() asks the
// app's replacement server, AMap's web service on this host (see AMapServiceClient), on a worker
// thread: with a bound GET amap/v3/place/around (keywords, types, location=<lng>,<lat>, radius),
// without one GET amap/v3/place/text (keywords, types, city), each with page and offset; the
// server matches its seeded places. The result comes on the main thread: code 1000 and the page of
// places, or the error code (1806 unreachable, 1101 refused) and an empty page.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.AMapServiceClient;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class PoiSearch {
    public static final int CODE_SUCCESS = AMapException.CODE_AMAP_SUCCESS;
    /** The search service cannot be reached. */
    public static final int CODE_SERVICE_UNAVAILABLE = AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        /**
         * Nothing here ever calls onPoiItemSearched; AMap calls it for searchPOIIdAsyn, which this
         * stub does not have.
         */
        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String queryString, String category, String city) {
            this.queryString = queryString;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    /** A circle of radiusInMeters around center. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return radiusInMeters;
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context == null ? null : context.getApplicationContext();
        this.query = query;
    }

    public Query getQuery() {
        return query;
    }

    public SearchBound getBound() {
        return bound;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** One page of places, asked on the calling thread (not the main thread). */
    public PoiResult searchPOI() throws AMapException {
        Query current = query;
        SearchBound currentBound = bound;
        Map<String, String> params = new LinkedHashMap<>();
        params.put("keywords", current.getQueryString());
        params.put("types", current.getCategory());
        params.put("page", String.valueOf(current.getPageNum()));
        params.put("offset", String.valueOf(current.getPageSize()));
        String path;
        if (currentBound != null && currentBound.getCenter() != null) {
            path = "amap/v3/place/around";
            params.put("location", currentBound.getCenter().getLongitude() + "," + currentBound.getCenter().getLatitude());
            params.put("radius", String.valueOf(currentBound.getRange()));
        } else {
            path = "amap/v3/place/text";
            params.put("city", current.getCity());
        }
        JsonObject answer = AMapServiceClient.get(context, path, params);
        ArrayList<PoiItem> pois = new ArrayList<>();
        if (answer.has("pois") && answer.get("pois").isJsonArray()) {
            for (JsonElement element : answer.getAsJsonArray("pois")) {
                pois.add(poi(element.getAsJsonObject()));
            }
        }
        int count = answer.has("count") ? answer.get("count").getAsInt() : pois.size();
        return new PoiResult(current, pois, currentBound, count);
    }

    public void searchPOIAsyn() {
        Query current = query;
        new Thread(() -> {
            PoiResult result;
            int code = CODE_SUCCESS;
            try {
                result = searchPOI();
            } catch (AMapException e) {
                code = e.getErrorCode();
                result = new PoiResult(current, new ArrayList<>(), bound, 0);
            }
            PoiResult answer = result;
            int rCode = code;
            mainHandler.post(() -> {
                if (listener != null) {
                    listener.onPoiSearched(answer, rCode);
                }
            });
        }, "PoiSearch").start();
    }

    private static PoiItem poi(JsonObject json) {
        String[] location = AMapServiceClient.text(json, "location").split(",");
        LatLonPoint point = location.length == 2
                ? new LatLonPoint(Double.parseDouble(location[1]), Double.parseDouble(location[0])) : null;
        PoiItem item = new PoiItem(AMapServiceClient.text(json, "id"), point,
                AMapServiceClient.text(json, "name"), AMapServiceClient.text(json, "address"));
        item.setTypeDes(AMapServiceClient.text(json, "type"));
        String distance = AMapServiceClient.text(json, "distance");
        item.setDistance(distance.isEmpty() ? -1 : (int) Double.parseDouble(distance));
        item.setProvinceName(AMapServiceClient.text(json, "pname"));
        item.setCityName(AMapServiceClient.text(json, "cityname"));
        item.setAdName(AMapServiceClient.text(json, "adname"));
        return item;
    }
}
