// Stand-in for skin-support-appcompat's SkinCompatTextView (not served): an AppCompatTextView whose
// background and text colours follow the skin; written from this app's callers.
package skin.support.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SkinCompatTextView extends AppCompatTextView implements SkinCompatSupportable {
    private final SkinCompatBackgroundHelper mBackgroundHelper;
    private final SkinCompatTextHelper mTextHelper;

    public SkinCompatTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SkinCompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBackgroundHelper = new SkinCompatBackgroundHelper(this);
        mBackgroundHelper.loadFromAttributes(attrs, defStyleAttr);
        mBackgroundHelper.applySkin();
        mTextHelper = new SkinCompatTextHelper(this);
        mTextHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        if (mBackgroundHelper != null) mBackgroundHelper.onSetBackgroundResource(resId);
    }

    /**
     * Unlike skin-support's view, this stub has no setTextAppearance override, so colours from an
     * appearance set in code are not kept.
     */
    @Override
    public void applySkin() {
        mBackgroundHelper.applySkin();
        mTextHelper.applySkin();
    }
}
