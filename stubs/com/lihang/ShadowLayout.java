// Stand-in for ShadowLayout (not served): a small working replacement written from this app's
// callers. A FrameLayout that draws a white rounded card with a soft grey shadow around it; the
// shadow's width is added to the layout's padding so its children sit on the card.
package com.lihang;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ShadowLayout extends FrameLayout {
    private static final int SHADOW_COLOR = 0x2A000000;
    private static final float SHADOW_WIDTH_DP = 5f;

    private final Paint cardPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path cardPath = new Path();
    private final RectF cardRect = new RectF();
    /** Corner radii in Path order: top-left, top-right, bottom-right, bottom-left (x, y pairs). */
    private final float[] radii = new float[8];
    private final int shadowWidth;

    public ShadowLayout(@NonNull Context context) {
        this(context, null);
    }

    public ShadowLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shadowWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                SHADOW_WIDTH_DP, getResources().getDisplayMetrics());
        cardPaint.setColor(Color.WHITE);
        cardPaint.setShadowLayer(shadowWidth, 0, 0, SHADOW_COLOR);
        // Shadow layers on shapes are drawn only in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
        setPadding(getPaddingLeft() + shadowWidth, getPaddingTop() + shadowWidth,
                getPaddingRight() + shadowWidth, getPaddingBottom() + shadowWidth);
    }

    /** Gives each corner of the card its own radius, in pixels. */
    public void setSpecialCorner(int leftTop, int rightTop, int leftBottom, int rightBottom) {
        radii[0] = leftTop;
        radii[1] = leftTop;
        radii[2] = rightTop;
        radii[3] = rightTop;
        radii[4] = rightBottom;
        radii[5] = rightBottom;
        radii[6] = leftBottom;
        radii[7] = leftBottom;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        cardRect.set(shadowWidth, shadowWidth, getWidth() - shadowWidth,
                getHeight() - shadowWidth);
        if (cardRect.width() <= 0 || cardRect.height() <= 0) {
            return;
        }
        cardPath.reset();
        cardPath.addRoundRect(cardRect, radii, Path.Direction.CW);
        canvas.drawPath(cardPath, cardPaint);
    }
}
