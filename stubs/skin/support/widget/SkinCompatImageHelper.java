// Stand-in for skin-support-appcompat (not served): keeps the image resource id of an ImageView
// (app:srcCompat, else android:src, or the one setImageResource was given) and sets the current
// skin's version of it again on applySkin; written from this app's callers.
package skin.support.widget;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import skin.support.content.res.SkinCompatResources;

public class SkinCompatImageHelper extends SkinCompatHelper {
    private static final int[] SRC = {android.R.attr.src};

    private final ImageView mView;
    private int mSrcResId = INVALID_ID;

    public SkinCompatImageHelper(ImageView view) {
        mView = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = mView.getContext().obtainStyledAttributes(attrs, SRC, defStyleAttr, 0);
        mSrcResId = a.getResourceId(0, INVALID_ID);
        a.recycle();
        a = mView.getContext().obtainStyledAttributes(attrs, androidx.appcompat.R.styleable.AppCompatImageView, defStyleAttr, 0);
        mSrcResId = a.getResourceId(androidx.appcompat.R.styleable.AppCompatImageView_srcCompat, mSrcResId);
        a.recycle();
        applySkin();
    }

    public void setImageResource(int resId) {
        mSrcResId = resId;
        applySkin();
    }

    @Override
    public void applySkin() {
        mSrcResId = checkResourceId(mSrcResId);
        if (mSrcResId != INVALID_ID) {
            mView.setImageDrawable(SkinCompatResources.getDrawable(mView.getContext(), mSrcResId));
        }
    }
}
