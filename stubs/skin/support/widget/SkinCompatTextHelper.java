// Stand-in for skin-support-appcompat (not served): keeps the text colour resource ids of a TextView
// (android:textColor and android:textColorHint, each from its text appearance unless set on the view)
// and sets the current skin's version of them again on applySkin; written from this app's callers.
package skin.support.widget;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import skin.support.content.res.SkinCompatResources;

public class SkinCompatTextHelper extends SkinCompatHelper {
    private static final int[] APPEARANCE = {android.R.attr.textAppearance};
    /**
     * Only the two colours are kept here; skin-support's text helper also re-skins compound
     * drawables such as drawableLeft, which this stub leaves untouched.
     */
    private static final int[] COLORS = {android.R.attr.textColor, android.R.attr.textColorHint};

    private final TextView mView;
    private int mTextColorResId = INVALID_ID;
    private int mTextColorHintResId = INVALID_ID;

    public SkinCompatTextHelper(TextView view) {
        mView = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = mView.getContext().obtainStyledAttributes(attrs, APPEARANCE, defStyleAttr, 0);
        int appearance = a.getResourceId(0, INVALID_ID);
        a.recycle();
        if (appearance != INVALID_ID) {
            readColors(mView.getContext().obtainStyledAttributes(appearance, COLORS));
        }
        readColors(mView.getContext().obtainStyledAttributes(attrs, COLORS, defStyleAttr, 0));
        applySkin();
    }

    private void readColors(TypedArray a) {
        if (a.hasValue(0)) mTextColorResId = a.getResourceId(0, INVALID_ID);
        if (a.hasValue(1)) mTextColorHintResId = a.getResourceId(1, INVALID_ID);
        a.recycle();
    }

    @Override
    public void applySkin() {
        mTextColorResId = checkResourceId(mTextColorResId);
        if (mTextColorResId != INVALID_ID) {
            mView.setTextColor(SkinCompatResources.getColorStateList(mView.getContext(), mTextColorResId));
        }
        mTextColorHintResId = checkResourceId(mTextColorHintResId);
        if (mTextColorHintResId != INVALID_ID) {
            mView.setHintTextColor(SkinCompatResources.getColorStateList(mView.getContext(), mTextColorHintResId));
        }
    }
}
