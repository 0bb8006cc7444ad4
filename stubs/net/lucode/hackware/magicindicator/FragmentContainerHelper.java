// Stand-in for MagicIndicator's FragmentContainerHelper (not served): a small working replacement
// written from this app's callers. It drives a MagicIndicator when pages are switched without a
// pager (for example fragments swapped in a container), sliding the indicator to the new index.
package net.lucode.hackware.magicindicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

public class FragmentContainerHelper {
    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_SETTLING = 2;
    private static final long DURATION = 150;

    private final MagicIndicator mMagicIndicator;
    private int mLastIndex;
    private ValueAnimator mAnimator;

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        mMagicIndicator = magicIndicator;
    }

    public void handlePageSelected(int selectedIndex) {
        handlePageSelected(selectedIndex, true);
    }

    public void handlePageSelected(int selectedIndex, boolean smooth) {
        if (mMagicIndicator == null || mLastIndex == selectedIndex) {
            return;
        }
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        final int from = mLastIndex;
        mLastIndex = selectedIndex;
        mMagicIndicator.onPageSelected(selectedIndex);
        if (!smooth) {
            mMagicIndicator.onPageScrolled(selectedIndex, 0f, 0);
            return;
        }
        mMagicIndicator.onPageScrollStateChanged(SCROLL_STATE_SETTLING);
        mAnimator = ValueAnimator.ofFloat(from, selectedIndex);
        mAnimator.setDuration(DURATION);
        mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            int position = (int) Math.floor(value);
            mMagicIndicator.onPageScrolled(position, value - position, 0);
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mCanceled) {
                    return;
                }
                mMagicIndicator.onPageScrolled(selectedIndex, 0f, 0);
                mMagicIndicator.onPageScrollStateChanged(SCROLL_STATE_IDLE);
            }
        });
        mAnimator.start();
    }
}
