// Plain stand-in for AMap's PoiResult (AMap's search SDK is not usable here: its services are AMap's
// servers): one page of places found for a query, with the bound searched and the number of pages.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiResult {
    private final PoiSearch.Query query;
    private final ArrayList<PoiItem> pois;
    private final PoiSearch.SearchBound bound;
    private final int count;

    public PoiResult(PoiSearch.Query query, ArrayList<PoiItem> pois) {
        this(query, pois, null, pois == null ? 0 : pois.size());
    }

    /** count: the number of places that match, over all pages. */
    public PoiResult(PoiSearch.Query query, ArrayList<PoiItem> pois, PoiSearch.SearchBound bound, int count) {
        this.query = query;
        this.pois = pois == null ? new ArrayList<>() : pois;
        this.bound = bound;
        this.count = count;
    }

    public PoiSearch.Query getQuery() {
        return query;
    }

    public ArrayList<PoiItem> getPois() {
        return pois;
    }

    public PoiSearch.SearchBound getBound() {
        return bound;
    }

    public int getPageCount() {
        int size = query == null || query.getPageSize() <= 0 ? 20 : query.getPageSize();
        return (count + size - 1) / size;
    }
}
