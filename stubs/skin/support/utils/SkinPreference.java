// Stand-in for skin-support (not served): remembers the chosen skin (name and loader strategy) in
// SharedPreferences; written from this app's callers.
package skin.support.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SkinPreference {
    private static final String FILE_NAME = "skin_support_preference";
    private static final String KEY_SKIN_NAME = "skin_name";
    private static final String KEY_SKIN_STRATEGY = "skin_strategy";

    private static volatile SkinPreference sInstance;

    private final SharedPreferences mPref;

    private SkinPreference(Context context) {
        mPref = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        if (sInstance == null) {
            synchronized (SkinPreference.class) {
                if (sInstance == null) {
                    sInstance = new SkinPreference(context.getApplicationContext() != null
                            ? context.getApplicationContext() : context);
                }
            }
        }
    }

    /** Null until init (SkinCompatManager.init calls it). */
    public static SkinPreference getInstance() {
        return sInstance;
    }

    /** The saved skin name; "" for the default skin. */
    public String getSkinName() {
        return mPref.getString(KEY_SKIN_NAME, "");
    }

    public SkinPreference setSkinName(String skinName) {
        mPref.edit().putString(KEY_SKIN_NAME, skinName == null ? "" : skinName).apply();
        return this;
    }

    /** The saved loader strategy; SKIN_LOADER_STRATEGY_NONE (-1) for the default skin. */
    public int getSkinStrategy() {
        return mPref.getInt(KEY_SKIN_STRATEGY, -1);
    }

    public SkinPreference setSkinStrategy(int strategy) {
        mPref.edit().putInt(KEY_SKIN_STRATEGY, strategy).apply();
        return this;
    }
}
