// Stand-in for skin-support (not served): a small working replacement written from this app's
// callers. Skins are resources of the app itself: with skin "spring" (or "spring.skin") chosen, a
// resource "name" is replaced by "name_spring" of the same type when the app has one
// (SKIN_LOADER_STRATEGY_PREFIX_BUILD_IN: "spring_name"), else the default resource is used.
package skin.support.content.res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

public class SkinCompatResources {
    private static final int SKIN_LOADER_STRATEGY_PREFIX_BUILD_IN = 2;

    private static volatile SkinCompatResources sInstance;

    private Context mAppContext;
    private String mSkinKey = "";
    private boolean mPrefix;
    private final SparseIntArray mTargetIds = new SparseIntArray();

    private SkinCompatResources() {
    }

    public static void init(Context context) {
        getInstance().mAppContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    public static SkinCompatResources getInstance() {
        if (sInstance == null) {
            synchronized (SkinCompatResources.class) {
                if (sInstance == null) {
                    sInstance = new SkinCompatResources();
                }
            }
        }
        return sInstance;
    }

    /** The resources skin resources are read from (the app's own); null before init. */
    public Resources getSkinResources() {
        return mAppContext == null ? null : mAppContext.getResources();
    }

    /** Uses the named skin; the part of the name before the first '.' is the resource suffix. */
    public synchronized void setupSkin(String skinName, int strategy) {
        String key = skinName == null ? "" : skinName;
        int dot = key.indexOf('.');
        mSkinKey = dot >= 0 ? key.substring(0, dot) : key;
        mPrefix = strategy == SKIN_LOADER_STRATEGY_PREFIX_BUILD_IN;
        mTargetIds.clear();
    }

    /** Back to the default resources. */
    public synchronized void reset() {
        mSkinKey = "";
        mPrefix = false;
        mTargetIds.clear();
    }

    /** The id of the skin's version of resId, or resId itself when the skin has none. */
    public synchronized int getTargetResId(Context context, int resId) {
        if (mSkinKey.isEmpty() || resId == 0) {
            return resId;
        }
        int cached = mTargetIds.get(resId, 0);
        if (cached != 0) {
            return cached;
        }
        int target = resId;
        Resources resources = context.getResources();
        try {
            String name = resources.getResourceEntryName(resId);
            String type = resources.getResourceTypeName(resId);
            String packageName = resources.getResourcePackageName(resId);
            String skinName = mPrefix ? mSkinKey + "_" + name : name + "_" + mSkinKey;
            int id = resources.getIdentifier(skinName, type, packageName);
            if (id != 0) {
                target = id;
            }
        } catch (Resources.NotFoundException ignored) {
            // Not a named resource: nothing to replace.
        }
        mTargetIds.put(resId, target);
        return target;
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, getInstance().getTargetResId(context, resId));
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        return ContextCompat.getColorStateList(context, getInstance().getTargetResId(context, resId));
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, getInstance().getTargetResId(context, resId));
    }

    public static void getValue(Context context, int resId, TypedValue outValue, boolean resolveRefs) {
        context.getResources().getValue(getInstance().getTargetResId(context, resId), outValue,
                resolveRefs);
    }
}
