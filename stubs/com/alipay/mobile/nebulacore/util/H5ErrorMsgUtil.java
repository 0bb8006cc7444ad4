// Plain stand-in for the mPaaS Nebula class H5ErrorMsgUtil (the framework is not served by any
// registry), written from this app's callers: a short text for a web view load error code
// (android.webkit.WebViewClient.ERROR_*).
package com.alipay.mobile.nebulacore.util;

import android.webkit.WebViewClient;

public class H5ErrorMsgUtil {

    private H5ErrorMsgUtil() {
    }

    /** detail adds the code in brackets. */
    public static String getErrorMsg(int error, boolean detail) {
        String msg;
        switch (error) {
            case WebViewClient.ERROR_HOST_LOOKUP:
                msg = "The server could not be found";
                break;
            case WebViewClient.ERROR_CONNECT:
                msg = "Could not connect to the server";
                break;
            case WebViewClient.ERROR_TIMEOUT:
                msg = "The connection timed out";
                break;
            case WebViewClient.ERROR_FAILED_SSL_HANDSHAKE:
                msg = "The secure connection failed";
                break;
            case WebViewClient.ERROR_BAD_URL:
            case WebViewClient.ERROR_UNSUPPORTED_SCHEME:
                msg = "The address is not valid";
                break;
            case WebViewClient.ERROR_FILE_NOT_FOUND:
                msg = "The page was not found";
                break;
            case WebViewClient.ERROR_IO:
                msg = "The network failed";
                break;
            default:
                msg = "The page could not be loaded";
                break;
        }
        return detail ? msg + " (" + error + ")" : msg;
    }
}
