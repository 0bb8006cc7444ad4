/*
 * Starts mPaaS Nebula containers either by app id or by URL. SanyNebuleLauncher is a lazily
 * created singleton held in the nested holder class, which the JVM initializes on the first
 * getInstance call. startApp always forces the back behavior into the launch bundle. startUrl
 * reads query parameters of the URL into bundle options before handing the URL to MPNebula.
 */
package com.selbelia.space.esaywork.module.mpaas.hybrid.nebula;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.nebulacore.api.BackBehavior;
import com.blankj.utilcode.util.AppUtils;
import com.mpaas.nebula.adapter.api.MPNebula;

/**
 * Nebule容器启动入口
 */
public class SanyNebuleLauncher {
    public final SanyNebuleLauncher instance = null;

    //静态内部类
    public static class SanyNebuleLauncherHolder {
        public static final SanyNebuleLauncher INSTANCE = new SanyNebuleLauncher();

        public static SanyNebuleLauncher getInstance() {
            return INSTANCE;
        }
    }

    private SanyNebuleLauncher() {
    }

    public static SanyNebuleLauncher getInstance() {
        return SanyNebuleLauncherHolder.getInstance();
    }


    public void startApp(String appId, Bundle bundle) {
        // A null bundle is replaced so the back behavior can always be set, and any backBehavior
        // the caller put in is overwritten.
        if (null == bundle) {
            bundle = new Bundle();
        }
        bundle.putInt("backBehavior", BackBehavior.BACK);
        MPNebula.startApp(appId, bundle);
    }

    public void startUrl(String url, Bundle bundle) {
        if (url != null) {
            try {
                Uri uri = Uri.parse(url);
                // If the URL has no host, getHost returns null and this call throws. The outer
                // catch then skips every option below, so the URL launches with the bundle as it
                // was passed in.
                boolean isSysWeb = uri.getHost().startsWith("cloudnotemobile");
                if (url.contains("training-app")) {
                    isSysWeb = true;
                }
                if ("yes".equals(uri.getQueryParameter("useSysWeb"))) {
                    isSysWeb = true;
                }
                if (null == bundle) {
                    bundle = new Bundle();
                }
                if (isSysWeb) {
                    bundle.putString("useSysWebView", "YES");
                }
                // Only the exact text "true" turns this on. Its titleBarColor of -2 is overwritten
                // if a titleBarColor parameter follows and parses.
                boolean transparentTitle = TextUtils.equals(uri.getQueryParameter("transparentTitle"), "true");
                if (transparentTitle) {
                    bundle.putString("transparentTitle", "always");
                    bundle.putInt("titleBarColor", -2);
                }
                if (!TextUtils.isEmpty(uri.getQueryParameter("titleBarColor"))) {
                    try {
                        String color = uri.getQueryParameter("titleBarColor");
                        // The parameter is hex without the leading #, e.g. titleBarColor=ff0000
                        // becomes Color.parseColor("#ff0000"). A value that fails to parse is
                        // dropped and any earlier color stays.
                        bundle.putInt("titleBarColor", Color.parseColor("#" + color));
                    } catch (Exception e) {

                    }
                }

                if (!TextUtils.isEmpty(uri.getQueryParameter("showOptionMenu"))) {
                    String showOptionMenu = uri.getQueryParameter("showOptionMenu");
                    // Boolean.parseBoolean gives true only for "true" in any case, so
                    // showOptionMenu=yes stores false.
                    bundle.putBoolean("showOptionMenu", Boolean.parseBoolean(showOptionMenu));
                }
            } catch (Exception e) {
            }
        }
        // The fixed link is swapped based on the AppUtils.isAppInstalled result for the named
        // package. This runs even when parsing above failed.
        if ("https://idurl.cn/TFyRKw".equals(url) && !AppUtils.isAppInstalled("com.tencent.mm")) {
            url = "https://portal.example/#/recommend?origin=7";
        }
        // The bundle is null here only if the caller passed none and the code above never reached
        // its creation, as with a null url or a URL without a host.
        if (null == bundle) {
            MPNebula.startUrl(url);
        } else {
            MPNebula.startUrl(url, bundle);
        }


    }

}
