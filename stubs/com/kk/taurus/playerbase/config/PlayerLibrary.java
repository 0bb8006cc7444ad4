// Plain stand-in for PlayerBase's PlayerLibrary (the video player library is not served and its
// decoders need a device). init keeps the application context and does nothing else.
package com.kk.taurus.playerbase.config;

import android.content.Context;

public class PlayerLibrary {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
