// Stand-in for skin-support (not served): base of the helpers that keep a view's resource ids and
// re-apply them through SkinCompatResources; written from this app's callers.
package skin.support.widget;

public abstract class SkinCompatHelper {
    public static final int INVALID_ID = 0;

    /** Returns resId if it can be a resource id (it has a package part), else INVALID_ID. */
    public static int checkResourceId(int resId) {
        // This keeps framework ids (0x01 package), which skin-support's own check rejects as
        // invalid.
        return (resId >>> 24) == 0 ? INVALID_ID : resId;
    }

    public abstract void applySkin();
}
