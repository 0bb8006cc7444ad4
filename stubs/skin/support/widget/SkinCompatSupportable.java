// Stand-in for skin-support (not served): implemented by views, fragments and activities that
// re-apply their skinnable resources when the skin changes; written from this app's callers.
package skin.support.widget;

public interface SkinCompatSupportable {
    void applySkin();
}
