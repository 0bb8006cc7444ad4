// Stand-in for MagicIndicator's LinePagerIndicator (not served): a small working replacement
// written from this app's callers. A rounded line under the titles that follows the pager: as wide
// as the title (MODE_MATCH_EDGE), as its text (MODE_WRAP_CONTENT) or a fixed lineWidth
// (MODE_EXACTLY), blending through the given colours.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    private int mMode = MODE_MATCH_EDGE;
    private float mYOffset;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private List<Integer> mColors;
    private List<PositionData> mPositionDataList;

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        float density = context.getResources().getDisplayMetrics().density;
        mLineHeight = 3 * density;
        mLineWidth = 10 * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
        int last = mPositionDataList.size() - 1;
        // A position outside the titles is clamped to the first or last one here. The library's
        // indicator instead builds imitated bounds beyond the ends, so its line can slide past the
        // last title.
        int index = Math.max(0, Math.min(position, last));
        PositionData current = mPositionDataList.get(index);
        PositionData next = mPositionDataList.get(Math.min(index + 1, last));
        if (mColors != null && !mColors.isEmpty()) {
            int currentColor = mColors.get(Math.abs(position) % mColors.size());
            int nextColor = mColors.get(Math.abs(position + 1) % mColors.size());
            mPaint.setColor((int) EVALUATOR.evaluate(positionOffset, currentColor, nextColor));
        }
        float currentLeft = lineLeft(current);
        float currentRight = lineRight(current);
        float nextLeft = lineLeft(next);
        float nextRight = lineRight(next);
        // Both ends follow positionOffset linearly. The library's indicator runs the offset
        // through start and end interpolators that callers can replace (linear by default) and
        // shifts the ends by an x offset; neither exists here.
        mLineRect.left = currentLeft + (nextLeft - currentLeft) * positionOffset;
        mLineRect.right = currentRight + (nextRight - currentRight) * positionOffset;
        mLineRect.top = getHeight() - mLineHeight - mYOffset;
        mLineRect.bottom = getHeight() - mYOffset;
        invalidate();
    }

    private float lineLeft(PositionData data) {
        if (mMode == MODE_WRAP_CONTENT) {
            return data.mContentLeft;
        }
        if (mMode == MODE_EXACTLY) {
            return data.horizontalCenter() - mLineWidth / 2;
        }
        return data.mLeft;
    }

    private float lineRight(PositionData data) {
        if (mMode == MODE_WRAP_CONTENT) {
            return data.mContentRight;
        }
        if (mMode == MODE_EXACTLY) {
            return data.horizontalCenter() + mLineWidth / 2;
        }
        return data.mRight;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
    }

    public Paint getPaint() {
        return mPaint;
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        if (mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT && mode != MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        mMode = mode;
    }

    public float getYOffset() {
        return mYOffset;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }

    public float getLineHeight() {
        return mLineHeight;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public float getRoundRadius() {
        return mRoundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
    }
}
