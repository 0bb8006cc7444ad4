// Plain stand-in for the mPaaS upgrade class MPaaSCheckVersionService (the mPaaS upgrade SDK is not
// served by any registry), written from this app's callers. The version check is a real HTTP GET
// to the app's own server:
//
//   GET <checkUrl>?version=<versionName>&platform=android
//
// answered with a JSON object (flat, or wrapped as {"data": {...}}):
//
//   {"resultStatus": 202, "newestVersion": "2.1.0", "upgradeVersion": "2.1.0",
//    "downloadURL": "http://host/app-2.1.0.apk", "guideMemo": "What is new", "fileSize": 123456}
//
// The reply is read into a ClientUpgradeRes and handed to the app's MPaaSCheckCallBack on the main
// thread:
//   - resultStatus 201, 202, 203, 204 or 206: an upgrade is offered. Without a downloadURL or an
//     upgradeVersion the reply is reported through dealDataInValid. Otherwise, if the APK of
//     upgradeVersion is already downloaded, alreadyDownloaded, else showUpgradeDialog; the boolean
//     of both is true for a forced upgrade (203 or 206).
//   - any other resultStatus: dealHasNoNewVersion.
//   - a network failure, an HTTP error status or a reply that is not JSON: onException; nothing
//     else is reported.
// While an APK download of MPUpgrade is running, a check asks nothing and reports isUpdating.
// The callback is read when the result is delivered, so a callback set later receives results of
// a check still pending.
package com.alipay.mobile.upgrade.service.mpaas;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.alipay.mobileappcommon.biz.rpc.client.upgrade.model.ClientUpgradeRes;
import com.mpaas.upgrade.adapter.api.MPUpgrade;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class MPaaSCheckVersionService {

    private static final String TAG = "MPaaSCheckVersion";

    /** The app's check outcomes; every method is called on the main thread. */
    public interface MPaaSCheckCallBack {

        void startCheck();

        void isUpdating();

        void showUpgradeDialog(Activity activity, ClientUpgradeRes res, boolean forced);

        void alreadyDownloaded(Activity activity, ClientUpgradeRes res, boolean forced);

        void dealHasNoNewVersion(Activity activity, ClientUpgradeRes res);

        void dealDataInValid(Activity activity, ClientUpgradeRes res);

        void onLimit(Activity activity, ClientUpgradeRes res, String message);

        void onException(Throwable throwable);
    }

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private final Context context;
    private final MPUpgrade upgrade;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile MPaaSCheckCallBack callback;
    private volatile String checkUrl;

    public MPaaSCheckVersionService(Context context, MPUpgrade upgrade) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.upgrade = upgrade;
    }

    /** The address the check asks, without the query. */
    public void setCheckUrl(String checkUrl) {
        this.checkUrl = checkUrl;
    }

    public void setUpgradeCallback(MPaaSCheckCallBack callback) {
        this.callback = callback;
    }

    public void checkNewVersion(final Activity activity) {
        if (upgrade.isDownloading()) {
            post(cb -> cb.isUpdating());
            return;
        }
        post(cb -> cb.startCheck());
        HttpUrl base = checkUrl == null ? null : HttpUrl.parse(checkUrl);
        if (base == null) {
            failed(new IllegalStateException("no valid upgrade check URL: " + checkUrl));
            return;
        }
        HttpUrl url = base.newBuilder()
                .addQueryParameter("version", versionName())
                .addQueryParameter("platform", "android")
                .build();
        Request request = new Request.Builder().url(url).get().build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        failed(new IOException("upgrade check answered HTTP " + r.code()));
                        return;
                    }
                    ResponseBody body = r.body();
                    deliver(activity, parse(body == null ? "" : body.string()));
                } catch (IOException | JSONException e) {
                    failed(e);
                }
            }
        });
    }

    /** Starts the package installer for the APK at fileSavePath; a missing file only logs. */
    public void installApk(String fileSavePath) {
        File file = fileSavePath == null ? null : new File(fileSavePath);
        if (file == null || !file.isFile()) {
            Log.w(TAG, "installApk: no APK at " + fileSavePath);
            return;
        }
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (RuntimeException noProvider) {
            // No FileProvider is declared for this app: hand the installer the file itself.
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            Log.w(TAG, "installApk: no installer could be started", e);
        }
    }

    private void deliver(Activity activity, ClientUpgradeRes res) {
        int status = res.resultStatus;
        boolean offered = status == 201 || status == 202 || status == 203 || status == 204 || status == 206;
        if (!offered) {
            post(cb -> cb.dealHasNoNewVersion(activity, res));
            return;
        }
        if (isEmpty(res.downloadURL) || isEmpty(res.upgradeVersion)) {
            post(cb -> cb.dealDataInValid(activity, res));
            return;
        }
        boolean forced = status == 203 || status == 206;
        if (upgrade.getDownloadedApkPath(res) != null) {
            post(cb -> cb.alreadyDownloaded(activity, res, forced));
        } else {
            post(cb -> cb.showUpgradeDialog(activity, res, forced));
        }
    }

    static ClientUpgradeRes parse(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        if (!json.has("resultStatus") && json.optJSONObject("data") != null) {
            json = json.getJSONObject("data");
        }
        ClientUpgradeRes res = new ClientUpgradeRes();
        res.resultStatus = json.optInt("resultStatus", 0);
        res.newestVersion = string(json, "newestVersion");
        res.upgradeVersion = string(json, "upgradeVersion");
        res.downloadURL = string(json, "downloadURL");
        res.guideMemo = string(json, "guideMemo");
        res.fileSize = json.optLong("fileSize", 0L);
        return res;
    }

    private static String string(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private String versionName() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    private void failed(Throwable t) {
        Log.w(TAG, "upgrade check failed: " + t);
        post(cb -> cb.onException(t));
    }

    private interface Event {
        void send(MPaaSCheckCallBack cb);
    }

    private void post(Event event) {
        mainHandler.post(() -> {
            MPaaSCheckCallBack cb = callback;
            if (cb != null) {
                event.send(cb);
            }
        });
    }
}
