// Stand-in for skin-support-appcompat's SkinCompatImageView (not served): an AppCompatImageView
// whose background and image follow the skin; written from this app's callers.
package skin.support.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Unlike skin-support's class, there is no Context-only constructor, so code that builds this view
 * must pass attrs, which may be null.
 */
public class SkinCompatImageView extends AppCompatImageView implements SkinCompatSupportable {
    private final SkinCompatBackgroundHelper mBackgroundHelper;
    private final SkinCompatImageHelper mImageHelper;

    public SkinCompatImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinCompatImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBackgroundHelper = new SkinCompatBackgroundHelper(this);
        mBackgroundHelper.loadFromAttributes(attrs, defStyleAttr);
        mBackgroundHelper.applySkin();
        mImageHelper = new SkinCompatImageHelper(this);
        mImageHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        if (mBackgroundHelper != null) mBackgroundHelper.onSetBackgroundResource(resId);
    }

    @Override
    public void setImageResource(int resId) {
        if (mImageHelper != null) {
            mImageHelper.setImageResource(resId);
        } else {
            super.setImageResource(resId);
        }
    }

    @Override
    public void applySkin() {
        mBackgroundHelper.applySkin();
        mImageHelper.applySkin();
    }
}
