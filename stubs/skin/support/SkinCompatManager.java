// Stand-in for skin-support's SkinCompatManager (not served): a small working replacement written
// from this app's callers. It keeps the layout inflaters that create skinnable views, remembers
// the chosen skin (SkinPreference), points SkinCompatResources at it and tells its observers to
// re-apply their skinnable resources, on the main thread (as the library's load task ends there).
// Skins are the app's own resources with a name suffix (see
// SkinCompatResources); no skin package is loaded, so the assets and build-in strategies both mean
// "suffix", the prefix build-in strategy means "prefix".
package skin.support;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import skin.support.app.SkinLayoutInflater;
import skin.support.content.res.SkinCompatResources;
import skin.support.observe.SkinObservable;
import skin.support.utils.SkinPreference;

public class SkinCompatManager extends SkinObservable {
    public static final int SKIN_LOADER_STRATEGY_NONE = -1;
    public static final int SKIN_LOADER_STRATEGY_ASSETS = 0;
    public static final int SKIN_LOADER_STRATEGY_BUILD_IN = 1;
    public static final int SKIN_LOADER_STRATEGY_PREFIX_BUILD_IN = 2;

    private static volatile SkinCompatManager sInstance;

    private final Context mAppContext;
    private final List<SkinLayoutInflater> mInflaters = new ArrayList<>();
    private boolean mSkinStatusBarColorEnable = true;
    private boolean mSkinWindowBackgroundEnable = true;

    private SkinCompatManager(Context context) {
        mAppContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SkinPreference.init(mAppContext);
        SkinCompatResources.init(mAppContext);
    }

    public static SkinCompatManager init(Context context) {
        if (sInstance == null) {
            synchronized (SkinCompatManager.class) {
                if (sInstance == null) {
                    sInstance = new SkinCompatManager(context);
                }
            }
        }
        return sInstance;
    }

    /** Null until init. */
    public static SkinCompatManager getInstance() {
        return sInstance;
    }

    public Context getContext() {
        return mAppContext;
    }

    public SkinCompatManager addInflater(SkinLayoutInflater inflater) {
        mInflaters.add(inflater);
        return this;
    }

    /** The inflaters in the order they were added; the first that creates a view wins. */
    public List<SkinLayoutInflater> getInflaters() {
        return mInflaters;
    }

    public SkinCompatManager setSkinStatusBarColorEnable(boolean enable) {
        mSkinStatusBarColorEnable = enable;
        return this;
    }

    public boolean isSkinStatusBarColorEnable() {
        return mSkinStatusBarColorEnable;
    }

    public SkinCompatManager setSkinWindowBackgroundEnable(boolean enable) {
        mSkinWindowBackgroundEnable = enable;
        return this;
    }

    public boolean isSkinWindowBackgroundEnable() {
        return mSkinWindowBackgroundEnable;
    }

    /** Applies the skin saved by the last loadSkin or restoreDefaultTheme. */
    public void loadSkin() {
        SkinPreference preference = SkinPreference.getInstance();
        loadSkin(preference.getSkinName(), preference.getSkinStrategy());
    }

    /** Applies and saves the named skin; an empty name or SKIN_LOADER_STRATEGY_NONE is the default. */
    public void loadSkin(String skinName, int strategy) {
        if (skinName == null || skinName.isEmpty() || strategy == SKIN_LOADER_STRATEGY_NONE) {
            restoreDefaultTheme();
            return;
        }
        // This stub saves and applies the skin at once on the calling thread and returns nothing,
        // unlike skin-support, whose loadSkin does the loading in a background task and returns
        // that task; only the observers' notice goes to the main thread.
        SkinPreference.getInstance().setSkinName(skinName).setSkinStrategy(strategy);
        SkinCompatResources.getInstance().setupSkin(skinName, strategy);
        notifyOnMainThread();
    }

    /** Back to the app's default resources, saved as the choice. */
    public void restoreDefaultTheme() {
        SkinPreference.getInstance().setSkinName("").setSkinStrategy(SKIN_LOADER_STRATEGY_NONE);
        SkinCompatResources.getInstance().reset();
        notifyOnMainThread();
    }

    private void notifyOnMainThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notifyUpdateSkin();
        } else {
            new Handler(Looper.getMainLooper()).post(this::notifyUpdateSkin);
        }
    }
}
