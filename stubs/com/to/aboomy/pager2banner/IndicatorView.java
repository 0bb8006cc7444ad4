// Stand-in for pager2banner's IndicatorView (not served): a small working replacement written from
// this app's callers. A row of dots, one per page, the current one filled in the selected colour;
// it follows a Banner it is set on, or whatever calls its page methods.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class IndicatorView extends View implements Indicator {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mSpacing;
    private final int mNormalColor = 0x88FFFFFF;
    private final int mSelectedColor = Color.WHITE;
    private int mPagerCount;
    private int mCurrentPosition;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        mSpacing = 6 * density;
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void initIndicatorCount(int pagerCount) {
        mPagerCount = pagerCount;
        mCurrentPosition = 0;
        setVisibility(pagerCount > 1 ? VISIBLE : GONE);
        requestLayout();
        invalidate();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public RelativeLayout.LayoutParams getParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.bottomMargin = (int) (mSpacing * 2);
        return params;
    }

    /**
     * This body is empty, so the dots jump only on onPageSelected, unlike pager2banner's
     * IndicatorView, which moves its indicator along with the scroll offset.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPosition = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(mPagerCount * 2 * mRadius + Math.max(0, mPagerCount - 1) * mSpacing)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * mRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float cx = getPaddingLeft() + mRadius;
        for (int i = 0; i < mPagerCount; i++) {
            mPaint.setColor(i == mCurrentPosition ? mSelectedColor : mNormalColor);
            canvas.drawCircle(cx, cy, mRadius, mPaint);
            cx += 2 * mRadius + mSpacing;
        }
    }
}
