/*
 * Decides camera and microphone requests from web pages. register stores one provider under the
 * MPAndroidWebChromeClientProvider class name, and each client it generates answers a
 * PermissionRequest in three steps. It first checks the page origin against the domain rule of
 * H5JSApiPermissionProviderImpl. It then asks the user, from the top activity, for any missing
 * Android runtime permission. Finally it grants every resource the page requested. A rejected
 * origin or a refused runtime permission ends in deny.
 */
package com.selbelia.space.esaywork.module.mpaas.hybrid.nebula;

import android.Manifest;
import android.net.Uri;
import android.webkit.PermissionRequest;

import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.webview.APWebChromeClient;
import com.alipay.mobile.nebula.webview.APWebView;
import com.alipay.mobile.nebulacore.android.AndroidWebChromeClient;
import com.alipay.mobile.nebulacore.android.MPAndroidWebChromeClientProvider;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.Utils;
import com.selbelia.hrplus.permission.PermissionUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class H5AndroidWebChromeClientProvider implements MPAndroidWebChromeClientProvider {
    static public void register() {
        // The provider has no fields, so one instance can serve every web view and each client it
        // generates is independent.
        H5Utils.setProvider(MPAndroidWebChromeClientProvider.class.getName(), new H5AndroidWebChromeClientProvider());
    }

    @Override
    public AndroidWebChromeClient generateAndroidWebChromeClient(APWebView webView, APWebChromeClient client) {

        // This anonymous subclass overrides only onPermissionRequest, and every other callback
        // comes from AndroidWebChromeClient.
        return new AndroidWebChromeClient(webView, client) {
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                if (request == null) {
                    return;
                }
                Uri origin = request.getOrigin();
                if (origin == null || !new H5JSApiPermissionProviderImpl().hasDomainPermission(null, origin.toString())) {
                    try {
                        // grant and deny are wrapped, so an exception from the request object ends
                        // the handling without leaving this callback.
                        request.deny();
                    } catch (Exception ignored) {
                    }
                    return;
                }
                // Audio is checked before video. If a request needs both and neither permission is
                // held, RECORD_AUDIO is asked first, and the re-run after consent then reaches the
                // CAMERA branch.
                if (ArrayUtils.contains(request.getResources(), PermissionRequest.RESOURCE_AUDIO_CAPTURE) &&
                        !PermissionUtils.INSTANCE.isPermissionGranted(Utils.getApp(), Manifest.permission.RECORD_AUDIO)) {

                    // Asks for RECORD_AUDIO from the top activity. The callback re-evaluates the
                    // request when allowed and denies the request when refused.
                    PermissionUtils.INSTANCE.requestPermission(
                            ActivityUtils.getTopActivity(),
                            true,
                            new Function1<Boolean, Unit>() {
                                @Override
                                public Unit invoke(Boolean isGranted) {
                                    try {
                                        if (isGranted) {
                                            // Re-running the whole method checks the origin and
                                            // CAMERA again, so the grant happens only once every
                                            // needed permission is held.
                                            onPermissionRequest(request);
                                        } else {
                                            request.deny();
                                        }
                                    } catch (Exception ignored) {
                                    }
                                    return null;
                                }
                            },
                            Manifest.permission.RECORD_AUDIO);
                } else if (ArrayUtils.contains(request.getResources(), PermissionRequest.RESOURCE_VIDEO_CAPTURE) &&
                        !PermissionUtils.INSTANCE.isPermissionGranted(Utils.getApp(), Manifest.permission.CAMERA)) {
                    // For CAMERA, every requested resource is granted on consent and the request
                    // is denied on refusal.
                    PermissionUtils.INSTANCE.requestPermission(
                            ActivityUtils.getTopActivity(),
                            true,
                            new Function1<Boolean, Unit>() {
                                @Override
                                public Unit invoke(Boolean isGranted) {
                                    try {
                                        if (isGranted) {
                                            request.grant(request.getResources());
                                        } else {
                                            request.deny();
                                        }
                                    } catch (Exception ignored) {
                                    }
                                    return null;
                                }
                            },
                            Manifest.permission.CAMERA);
                } else {
                    // This branch is reached when no runtime permission is missing, including
                    // requests for resources other than audio or video capture, which are granted
                    // as asked.
                    try {
                        request.grant(request.getResources());
                    } catch (Exception ignored) {
                    }
                }
            }
        };
    }
}
