// Part of the AMap search stand-in (AMap's search SDK is not usable here: geocoding and place
// search run on AMap's servers). On this host AMap's web service is the app's replacement server:
// this client asks it over plain HTTP, on the calling thread, in the form of AMap's web API
// (GET amap/v3/geocode/regeo, amap/v3/place/around, amap/v3/place/text; answers
// {"status":"1", ...} or {"status":"0","info":...}). The server's root is the system property
// hrplus.server, else the app's string resource server_url (the app's own setting).
// GeocodeSearch, PoiSearch and the location client's address lookup use it.
package com.amap.api.services.core;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class AMapServiceClient {
    private static final int TIMEOUT_MS = 15000;
    private static volatile String root;

    private AMapServiceClient() {
    }

    /** The root URL of the service (with a trailing slash). */
    static String root(Context context) {
        String url = root;
        if (url == null) {
            url = System.getProperty("hrplus.server");
            if (url == null && context != null) {
                Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                int id = app.getResources().getIdentifier("server_url", "string", app.getPackageName());
                url = id == 0 ? null : app.getString(id);
            }
            if (url == null) {
                url = "http://hr.corp.example:8765/";
            }
            root = url = url.endsWith("/") ? url : url + "/";
        }
        return url;
    }

    /**
     * GET path?params and the answer's JSON. Throws AMapException: 1806 when the service cannot be
     * reached, 1101 when it answers status "0".
     */
    public static JsonObject get(Context context, String path, Map<String, String> params) throws AMapException {
        StringBuilder url = new StringBuilder(root(context)).append(path);
        char separator = '?';
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getValue() == null) continue;
            url.append(separator).append(param.getKey()).append('=')
                    .append(URLEncoder.encode(param.getValue(), StandardCharsets.UTF_8));
            separator = '&';
        }
        JsonObject answer;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            } finally {
                connection.disconnect();
            }
        } catch (IOException | RuntimeException e) {
            throw new AMapException("service unreachable: " + e.getMessage(), AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION);
        }
        if (!answer.has("status") || !"1".equals(answer.get("status").getAsString())) {
            String info = answer.has("info") ? answer.get("info").getAsString() : "error";
            throw new AMapException(info, AMapException.CODE_AMAP_SERVICE_INVALID_PARAMS);
        }
        return answer;
    }

    /** A member of an answer as text ("" when absent; AMap answers an empty value as []). */
    public static String text(JsonObject object, String name) {
        if (object == null || !object.has(name) || !object.get(name).isJsonPrimitive()) return "";
        return object.get(name).getAsString();
    }
}
