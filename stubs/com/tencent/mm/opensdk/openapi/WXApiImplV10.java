// Plain stand-in for the WeChat open SDK (com.tencent.mm.opensdk, served as wechat-sdk-android 6.8.34,
// but its classes cannot run on the JVM: class files of version 51 without stack map frames fail the
// verifier, "Expecting a stackmap frame"; and it only hands requests to the WeChat app, another
// program, which this host does not have). WeChat counts as installed when the device's package
// manager has its package com.tencent.mm (a test installs it there, as a phone has it). A request
// sent while WeChat is installed and whose arguments check is taken by WeChat: it is recorded
// (sent() lists them, oldest first, with the app id of the API that sent them) and nothing opens on
// this host; without WeChat, or with bad arguments, sendReq answers false and records nothing.
// registerApp and unregisterApp keep the app id that WeChat knows.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class WXApiImplV10 implements IWXAPI {
    public static final String WECHAT_PACKAGE = "com.tencent.mm";

    private static final List<Map.Entry<String, BaseReq>> SENT = new ArrayList<>();
    private static volatile String registeredAppId;

    private final Context context;
    private final String appId;

    WXApiImplV10(Context context, String appId) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appId = appId;
    }

    /** The requests WeChat took, oldest first: app id -> request. */
    public static List<Map.Entry<String, BaseReq>> sent() {
        synchronized (SENT) {
            return Collections.unmodifiableList(new ArrayList<>(SENT));
        }
    }

    @Override
    public boolean registerApp(String appId) {
        if (!isWXAppInstalled()) {
            return false;
        }
        registeredAppId = appId;
        return true;
    }

    @Override
    public void unregisterApp() {
        registeredAppId = null;
    }

    @Override
    public boolean isWXAppInstalled() {
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (req == null || !req.checkArgs() || !isWXAppInstalled()) {
            return false;
        }
        synchronized (SENT) {
            SENT.add(new AbstractMap.SimpleImmutableEntry<>(appId, req));
        }
        return true;
    }
}
