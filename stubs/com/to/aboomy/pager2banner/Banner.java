// Stand-in for pager2banner's Banner (not served): a small working replacement written from this
// app's callers. A RelativeLayout around a ViewPager2 that pages through the adapter's items in a
// loop (one copy of the last item before the first and of the first after the last), turns the
// page by itself every few seconds while shown and not touched, and drives an optional Indicator.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class Banner extends RelativeLayout {
    private static final long DEFAULT_TURNING_TIME = 3000;

    private final ViewPager2 mViewPager2;
    private RecyclerView.Adapter mAdapter;
    private final LoopAdapter mLoopAdapter = new LoopAdapter();
    private Indicator mIndicator;
    private boolean mAutoPlay = true;
    private long mAutoTurningTime = DEFAULT_TURNING_TIME;
    private boolean mTurning;

    private final Runnable mTurningTask = new Runnable() {
        @Override
        public void run() {
            if (!mTurning || getRealCount() <= 1) {
                return;
            }
            mViewPager2.setCurrentItem(mViewPager2.getCurrentItem() + 1, true);
            postDelayed(this, mAutoTurningTime);
        }
    };

    private final RecyclerView.AdapterDataObserver mDataObserver =
            new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    reset();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    reset();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    reset();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    reset();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    reset();
                }
            };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager2 = new ViewPager2(context);
        mViewPager2.setAdapter(mLoopAdapter);
        mViewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mIndicator != null && getRealCount() > 0) {
                    mIndicator.onPageScrolled(toRealPosition(position), positionOffset,
                            positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (mIndicator != null && getRealCount() > 0) {
                    mIndicator.onPageSelected(toRealPosition(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    jumpFromCopy();
                }
                if (mIndicator != null) {
                    mIndicator.onPageScrollStateChanged(state);
                }
            }
        });
        addView(mViewPager2, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ViewPager2 getViewPager2() {
        return mViewPager2;
    }

    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mDataObserver);
        }
        reset();
    }

    public void setIndicator(Indicator indicator) {
        if (mIndicator != null) {
            removeView(mIndicator.getView());
        }
        mIndicator = indicator;
        if (indicator != null) {
            RelativeLayout.LayoutParams params = indicator.getParams();
            if (params == null) {
                addView(indicator.getView());
            } else {
                addView(indicator.getView(), params);
            }
            indicator.initIndicatorCount(getRealCount());
            indicator.onPageSelected(getCurrentPager());
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        if (autoPlay) {
            startTurning();
        } else {
            stopTurning();
        }
    }

    public void setAutoTurningTime(long autoTurningTime) {
        mAutoTurningTime = autoTurningTime;
    }

    /** The real position of the page shown. */
    public int getCurrentPager() {
        return getRealCount() == 0 ? 0 : toRealPosition(mViewPager2.getCurrentItem());
    }

    public void startTurning() {
        stopTurning();
        if (mAutoPlay && getRealCount() > 1 && isAttachedToWindow()) {
            mTurning = true;
            postDelayed(mTurningTask, mAutoTurningTime);
        }
    }

    public void stopTurning() {
        mTurning = false;
        removeCallbacks(mTurningTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopTurning();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startTurning();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTurning();
        super.onDetachedFromWindow();
    }

    private void reset() {
        mLoopAdapter.notifyDataSetChanged();
        mViewPager2.setCurrentItem(getRealCount() > 1 ? 1 : 0, false);
        if (mIndicator != null) {
            mIndicator.initIndicatorCount(getRealCount());
        }
        startTurning();
    }

    private int getRealCount() {
        return mAdapter == null ? 0 : mAdapter.getItemCount();
    }

    /** Position in the looping pager (with a copy at each end) to the adapter's position. */
    private int toRealPosition(int position) {
        int count = getRealCount();
        if (count <= 1) {
            return 0;
        }
        return ((position - 1) % count + count) % count;
    }

    /** After settling on an end copy, jumps without animation to the page it copies. */
    private void jumpFromCopy() {
        int count = getRealCount();
        if (count <= 1) {
            return;
        }
        int current = mViewPager2.getCurrentItem();
        if (current == 0) {
            mViewPager2.setCurrentItem(count, false);
        } else if (current == count + 1) {
            mViewPager2.setCurrentItem(1, false);
        }
    }

    /** Shows the wrapped adapter's items with one extra copy at each end. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private class LoopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return mAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            mAdapter.onBindViewHolder(holder, toRealPosition(position));
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(toRealPosition(position));
        }

        @Override
        public int getItemCount() {
            int count = getRealCount();
            return count > 1 ? count + 2 : count;
        }
    }
}
