// Stand-in for skin-support (not served): told by SkinCompatManager when the skin changes; written
// from this app's callers.
package skin.support.observe;

public interface SkinObserver {
    void updateSkin(SkinObservable observable, Object o);
}
