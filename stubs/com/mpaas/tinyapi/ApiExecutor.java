// Plain stand-in for the mPaaS mini-program API class ApiExecutor (the framework is not served by any
// registry), written from this app's callers (which call it by a shortened name; the stand-in names
// it execute): runs a native API request and answers on the main thread. This host has no map or
// place picker, so CHOOSE_LOCATION answers an unsuccessful ChooseLocationResponseModel (as if the
// user cancelled).
package com.mpaas.tinyapi;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.mpaas.tinyapi.location.ChooseLocationResponseModel;

public class ApiExecutor {

    private ApiExecutor() {
    }

    public static void execute(Activity activity, RequestModel request, final ResponseCallback callback) {
        final ResponseModel response;
        if (request != null && request.type == RequestType.CHOOSE_LOCATION) {
            Log.w("ApiExecutor", "chooseLocation: no place picker on this host");
            response = new ChooseLocationResponseModel();
        } else {
            response = new ResponseModel();
        }
        response.success = false;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onResponse(response);
                }
            });
        }
    }
}
