// Stand-in for WMRouter's DefaultOnCompleteListener (not served): a small working replacement
// written from this app's callers. Global listener that shows a short toast when a request fails
// (with the code and uri in debug mode); success and a 301 hand-over show nothing.
package com.sankuai.waimai.router.components;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.sankuai.waimai.router.core.Debugger;
import com.sankuai.waimai.router.core.OnCompleteListener;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.core.UriResult;

public class DefaultOnCompleteListener implements OnCompleteListener {

    @Override
    public void onSuccess(UriRequest request) {
    }

    @Override
    public void onError(UriRequest request, int resultCode) {
        if (resultCode == UriResult.CODE_REDIRECT || request.getContext() == null) {
            return;
        }
        String text;
        if (resultCode == UriResult.CODE_NOT_FOUND) {
            text = "Page not found";
        } else if (resultCode == UriResult.CODE_FORBIDDEN) {
            text = "This page cannot be opened from here";
        } else {
            text = "Could not open the page";
        }
        if (Debugger.isEnableDebug()) {
            text += " (" + resultCode + ") " + request.getUri();
        }
        final Context context = request.getContext().getApplicationContext() != null
                ? request.getContext().getApplicationContext() : request.getContext();
        final String message = text;
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
