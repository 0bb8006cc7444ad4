// Stand-in for skin-support-appcompat's SkinCompatFrameLayout (not served): a FrameLayout whose background
// follows the skin; written from this app's callers.
package skin.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Unlike skin-support's class, there is no Context-only constructor, so code that builds this view
 * must pass attrs, which may be null.
 */
public class SkinCompatFrameLayout extends FrameLayout implements SkinCompatSupportable {
    private final SkinCompatBackgroundHelper mBackgroundHelper;

    public SkinCompatFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinCompatFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBackgroundHelper = new SkinCompatBackgroundHelper(this);
        mBackgroundHelper.loadFromAttributes(attrs, defStyleAttr);
        mBackgroundHelper.applySkin();
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        if (mBackgroundHelper != null) mBackgroundHelper.onSetBackgroundResource(resId);
    }

    @Override
    public void applySkin() {
        mBackgroundHelper.applySkin();
    }
}
