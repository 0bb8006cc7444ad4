// Stand-in for LoopView (not served): a small working replacement written from this app's
// callers. A wheel picker that shows its items in a looping column, the selected one in the
// middle between two lines; dragging, flinging or tapping an item turns the wheel, which then
// settles on the nearest item and reports it to the listener.
package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class LoopView extends View {
    private static final int VISIBLE_ITEMS = 7;
    private static final int OUTER_TEXT_COLOR = 0xFFAFAFAF;
    private static final int CENTER_TEXT_COLOR = 0xFF313131;
    private static final int DIVIDER_COLOR = 0xFFD5D5D5;
    private static final int SNAP_DURATION_MS = 200;
    /** Each row is this many times the text size high. */
    private static final float ITEM_HEIGHT_TO_TEXT_SIZE = 2.4f;

    private final List<String> items = new ArrayList<>();
    private final Paint outerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private final OverScroller scroller;
    private final int itemHeight;

    /** How far the wheel has turned, in pixels; item i is centred at i * itemHeight. */
    private int offset;
    private int initPosition;
    private int selectedItem;
    private boolean flinging;
    private boolean snapping;
    private OnItemSelectedListener listener;

    public LoopView(@NonNull Context context) {
        this(context, null);
    }

    public LoopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics());
        outerTextPaint.setTextSize(textSize);
        outerTextPaint.setColor(OUTER_TEXT_COLOR);
        outerTextPaint.setTextAlign(Paint.Align.CENTER);
        centerTextPaint.setTextSize(textSize);
        centerTextPaint.setColor(CENTER_TEXT_COLOR);
        centerTextPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(DIVIDER_COLOR);
        dividerPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics()));
        itemHeight = (int) Math.ceil(textSize * ITEM_HEIGHT_TO_TEXT_SIZE);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureListener());
    }

    /** Replaces the items; the wheel shows the init position (or the first item). */
    public void setItems(List<String> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        scroller.forceFinished(true);
        flinging = false;
        snapping = false;
        selectedItem = initPosition >= 0 && initPosition < this.items.size() ? initPosition : 0;
        offset = selectedItem * itemHeight;
        requestLayout();
        invalidate();
    }

    /** Turns the wheel to position without telling the listener. */
    public void setInitPosition(int initPosition) {
        this.initPosition = initPosition;
        if (initPosition >= 0 && initPosition < items.size()) {
            scroller.forceFinished(true);
            flinging = false;
            snapping = false;
            selectedItem = initPosition;
            offset = selectedItem * itemHeight;
            invalidate();
        }
    }

    /** The index of the item in the middle of the wheel. */
    public int getSelectedItem() {
        return selectedItem;
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (String item : items) {
            textWidth = Math.max(textWidth, centerTextPaint.measureText(item));
        }
        int width = (int) Math.ceil(textWidth) + itemHeight + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int contentTop = getPaddingTop();
        int contentBottom = getHeight() - getPaddingBottom();
        float centerY = (contentTop + contentBottom) / 2f;
        float centerX = (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f,
                dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f,
                dividerPaint);
        int count = items.size();
        if (count == 0) {
            return;
        }
        Paint.FontMetrics metrics = centerTextPaint.getFontMetrics();
        float baselineShift = -(metrics.ascent + metrics.descent) / 2f;
        float halfSpan = (contentBottom - contentTop) / 2f;
        int first = Math.floorDiv(offset, itemHeight) - VISIBLE_ITEMS / 2 - 1;
        int last = Math.floorDiv(offset, itemHeight) + VISIBLE_ITEMS / 2 + 1;
        canvas.save();
        canvas.clipRect(0, contentTop, getWidth(), contentBottom);
        // Rows are drawn flat and fade with distance, and the list always wraps round; the
        // library's LoopView bends its rows round a drum and can be set not to loop.
        for (int k = first; k <= last; k++) {
            float y = centerY + (k * (long) itemHeight - offset);
            float distance = Math.abs(y - centerY);
            String text = items.get(Math.floorMod(k, count));
            if (distance < itemHeight / 2f) {
                canvas.drawText(text, centerX, y + baselineShift, centerTextPaint);
            } else {
                float fade = Math.max(0f, 1f - distance / (halfSpan + itemHeight));
                outerTextPaint.setAlpha((int) (255 * fade));
                canvas.drawText(text, centerX, y + baselineShift, outerTextPaint);
            }
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return super.onTouchEvent(event);
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && !flinging && !snapping) {
            snapToNearest();
        }
        return handled || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            postInvalidateOnAnimation();
            return;
        }
        if (flinging) {
            flinging = false;
            snapToNearest();
        } else if (snapping) {
            snapping = false;
            settle();
        }
    }

    private void snapToNearest() {
        int target = Math.round(offset / (float) itemHeight) * itemHeight;
        if (target == offset) {
            settle();
            return;
        }
        snapping = true;
        scroller.startScroll(0, offset, 0, target - offset, SNAP_DURATION_MS);
        postInvalidateOnAnimation();
    }

    /** Takes the item in the middle as the selection and tells the listener if it changed. */
    private void settle() {
        int count = items.size();
        if (count == 0) {
            return;
        }
        int index = Math.floorMod(Math.round(offset / (float) itemHeight), count);
        offset = index * itemHeight;
        invalidate();
        if (index != selectedItem) {
            selectedItem = index;
            if (listener != null) {
                listener.onItemSelected(index);
            }
        }
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(@NonNull MotionEvent e) {
            scroller.forceFinished(true);
            flinging = false;
            snapping = false;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return true;
        }

        @Override
        public boolean onScroll(@Nullable MotionEvent e1, @NonNull MotionEvent e2,
                float distanceX, float distanceY) {
            offset += (int) distanceY;
            invalidate();
            return true;
        }

        @Override
        public boolean onFling(@Nullable MotionEvent e1, @NonNull MotionEvent e2,
                float velocityX, float velocityY) {
            flinging = true;
            scroller.fling(0, offset, 0, (int) -velocityY, 0, 0,
                    Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2);
            postInvalidateOnAnimation();
            return true;
        }

        @Override
        public boolean onSingleTapUp(@NonNull MotionEvent e) {
            float centerY = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2f;
            int steps = Math.round((e.getY() - centerY) / itemHeight);
            int target = (Math.round(offset / (float) itemHeight) + steps) * itemHeight;
            snapping = true;
            scroller.startScroll(0, offset, 0, target - offset, SNAP_DURATION_MS);
            postInvalidateOnAnimation();
            return true;
        }
    }
}
