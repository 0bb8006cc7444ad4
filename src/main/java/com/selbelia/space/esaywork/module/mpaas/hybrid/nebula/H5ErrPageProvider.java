/*
 * Replaces the container's load-failure page with a local HTML template. enableShowErrorPage
 * accepts every failure. errorPageCallback logs the URL, code and messages, fills the template's
 * placeholder tokens with localized texts and the error code, and loads the result into the failed
 * page. The populate-style hooks decline.
 */
package com.selbelia.space.esaywork.module.mpaas.hybrid.nebula;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.appcenter.res.H5ResourceManager;
import com.alipay.mobile.nebula.provider.MPH5ErrorPageView;
import com.alipay.mobile.nebula.webview.APWebView;
import com.alipay.mobile.nebulacore.env.H5Environment;
import com.alipay.mobile.nebulacore.util.H5ErrorMsgUtil;
import com.blankj.utilcode.util.Utils;
import com.selbelia.hrplus.domain.service.SLog;
import com.selbelia.hrplus.mpaas.R;

public class H5ErrPageProvider implements MPH5ErrorPageView {

    @Override
    public boolean enableShowErrorPage(H5Page h5Page, APWebView apWebView, String url, int error, String errorMsg, String subErrorMsg, Bundle bundle, Object o) {
        // Returns true for every page, URL and error code.
        return true;
    }

    @Override
    public void errorPageCallback(H5Page h5Page, APWebView apWebView, String url, int error, String errorMsg, String subErrorMsg, Bundle bundle, Object o) {
        StringBuilder sb = new StringBuilder();
        sb.append("url: ");
        sb.append(url);
        sb.append("\nstatusCode: ");
        sb.append(error);
        sb.append("\nerrorMsg: ");
        sb.append(errorMsg);
        sb.append("\nsubErrorMsg: ");
        sb.append(subErrorMsg);
        SLog.INSTANCE.e("H5ErrPageProvider", sb.toString());
        // The template is read from raw resources; when this yields null, nothing is loaded and
        // only the log line remains.
        String rawStr = H5ResourceManager.readRawFromResource( R.raw.custom_page_error,LauncherApplicationAgent.getInstance().getApplicationContext().getResources());
        if (rawStr != null) {
            String failedStr = H5Environment.getResources().getString(com.alipay.mobile.nebula.R.string.h5_loading_failed);
            String errorMsgStr = H5ErrorMsgUtil.getErrorMsg(error, false);
            String refreshStr = H5Environment.getResources().getString(com.alipay.mobile.nebula.R.string.h5_menu_refresh);
            String closeStr = H5Environment.getResources().getString(com.alipay.mobile.nebula.R.string.h5_close);
            String netWorkErrStr = Utils.getApp().getString(com.selbelia.resource.R.string.net_err3);
            // Each token is swapped for one text. For error 404 with message m, "m 404" goes where
            // &&&& stood and "404" where $$$$ stood. &&&& goes through replaceAll, whose regex has
            // no special characters.
            String finalPagerStr = rawStr.replace("####", refreshStr).replace("@@@@",netWorkErrStr).replaceAll("&&&&", errorMsgStr+" "+error).replace("!!!!", failedStr).replace("$$$$", String.valueOf(error))
                    .replace("^^^^", closeStr);
            // The URL is HTML-encoded before it enters the markup, so characters such as < or &
            // show as text. An empty or null URL leaves the spot blank.
            if (!TextUtils.isEmpty(url)) {
                finalPagerStr = finalPagerStr.replace("%%%%", TextUtils.htmlEncode(url));
            } else {
                finalPagerStr = finalPagerStr.replace("%%%%", "");
            }
            finalPagerStr = finalPagerStr.replace("@@@@", "showNetWorkCheckActivity");
            // A null base URL with the failing URL as history URL keeps that address attached to
            // the error page.
            h5Page.loadDataWithBaseURL(null,finalPagerStr, "text/html", "utf-8", url);
        }

    }

    @Override
    public boolean usePopulateErrorPage(View view, String url, int error, String errorMsg, Bundle params, int type) {
        return false;
    }

    @Override
    public String populateErrorPage(View view, String url, int error, String errorMsg) {
        return null;
    }
}
