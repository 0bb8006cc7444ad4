// Stand-in for skin-support (not served): keeps the background resource id of a view (from
// android:background or setBackgroundResource) and sets the current skin's version of it again on
// applySkin; written from this app's callers.
package skin.support.widget;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import skin.support.content.res.SkinCompatResources;

public class SkinCompatBackgroundHelper extends SkinCompatHelper {
    private static final int[] ATTRS = {android.R.attr.background};

    private final View mView;
    private int mBackgroundResId = INVALID_ID;

    public SkinCompatBackgroundHelper(View view) {
        mView = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = mView.getContext().obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0);
        try {
            mBackgroundResId = a.getResourceId(0, INVALID_ID);
        } finally {
            a.recycle();
        }
    }

    public void onSetBackgroundResource(int resId) {
        mBackgroundResId = resId;
        applySkin();
    }

    @Override
    public void applySkin() {
        mBackgroundResId = checkResourceId(mBackgroundResId);
        if (mBackgroundResId == INVALID_ID) {
            return;
        }
        Drawable drawable = SkinCompatResources.getDrawable(mView.getContext(), mBackgroundResId);
        if (drawable != null) {
            // A new background may bring its own padding; the view keeps the padding it had.
            int left = mView.getPaddingLeft();
            int top = mView.getPaddingTop();
            int right = mView.getPaddingRight();
            int bottom = mView.getPaddingBottom();
            mView.setBackground(drawable);
            mView.setPadding(left, top, right, bottom);
        }
    }
}
