/*
 * Limits JSAPI access and web permission prompts to one domain family. hasDomainPermission accepts
 * a URL whose host is corp.example or ends in .corp.example, ignoring the API name.
 * hasThisPermission refuses everything.
 */
package com.selbelia.space.esaywork.module.mpaas.hybrid.nebula;

import android.net.Uri;
import android.text.TextUtils;

import com.alipay.mobile.nebula.provider.H5JSApiPermissionProvider;
import com.alipay.mobile.nebula.util.H5Utils;

/**
 * Nebula : 当 H5Page 是网络页面时，判断当前网络面的域名是否具备调用 JSAPI 的权限。
 */
public class H5JSApiPermissionProviderImpl implements H5JSApiPermissionProvider {
    static public void register() {
        H5Utils.setProvider(H5JSApiPermissionProvider.class.getName(), new H5JSApiPermissionProviderImpl());
    }

    @Override
    public boolean hasDomainPermission(String jsapi, String url) {
        final Uri uri = Uri.parse(url);
        String host = uri.getHost();
        uri.getScheme();
        // The leading dot matters: a.corp.example passes and mycorp.example does not. A URL
        // without a host, such as a relative path, fails.
        return !TextUtils.isEmpty(host) && (host.equals("corp.example") || host.endsWith(".corp.example"));
    }

    @Override
    public boolean hasThisPermission(String permission, String url) {
        return false;
    }
}
