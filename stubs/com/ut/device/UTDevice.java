// Plain stand-in for the device-id class UTDevice that ships with the mPaaS framework (not served by
// any registry), written from how this app's callers use it: an id for this app install, made
// once and kept in the app's preferences.
package com.ut.device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class UTDevice {

    private static final String PREFS = "ut_device";
    private static final String KEY_ID = "utdid";

    /** Null when there is no context. */
    public static synchronized String getUtdid(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = sp.getString(KEY_ID, null);
        if (id == null) {
            // The id made here is a random UUID with its dashes taken out, so it is 32 hex
            // characters, unlike the library's utdid, which is 24 characters.
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_ID, id).commit();
        }
        return id;
    }
}
