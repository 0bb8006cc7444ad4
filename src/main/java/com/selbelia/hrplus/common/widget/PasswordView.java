/*
 * Six-slot PIN entry built on an editable TextView, with its own drawing in place of normal text
 * rendering. A length filter caps input at six characters, and onDraw paints one square slot per
 * character. In masked mode each slot is a circle, dark when a character exists at that index and
 * faint otherwise. In plain mode filled slots show their character and the next empty slot shows a
 * blinking line cursor, toggled by a handler loop that runs while the view is attached.
 */
package com.selbelia.hrplus.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Layout;
import android.text.Selection;
import android.text.TextWatcher;
import android.text.method.ArrowKeyMovementMethod;
import android.text.method.MovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 6位密码输入框，高度 = 密码框宽度 + 3dp
 */

public class PasswordView extends AppCompatTextView implements TextWatcher {
    /**
     * 密码框数量
     */
    private final int INPUT_BOX_NUM = 6;
    /**
     * 方框间隔
     */
    private final int mBoxSpace = SizeUtils.dp2px(16);
    /**
     * 密码框的宽度
     */
    private final int mWidth = SizeUtils.dp2px(20);
    /**
     * 光标闪烁
     */
    private static final int CURSOR_SHOW_TIME = 800;
    /**
     * Message code for the blink tick; it is the only code the handler acts on or reschedules.
     */
    private static final int WHAT_SHOW = 1;

    /**
     * Uptime of the previous ACTION_DOWN, compared against a 700 ms window in onTouchEvent.
     */
    private long lastTouch = 0;
    /**
     * true 代表明文 false 代表暗文
     */
    private boolean isShow = false;
    /**
     * Masked-mode circle colors: translucent black for empty slots, near-opaque black for filled
     * ones.
     */
    private final int norColor = 0x29000000;
    private final int selColor = 0xD9000000;
    private boolean showCursor = true;
    /**
     * Each tick flips showCursor, redraws, and reposts itself after 800 ms, so the loop continues
     * until onDetachedFromWindow clears the queue.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(@NonNull Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == WHAT_SHOW) {
                showCursor = !showCursor;
                invalidate();
                mHandler.sendEmptyMessageDelayed(WHAT_SHOW, CURSOR_SHOW_TIME);
            }
        }
    };


    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setClickable(true);
        setGravity(Gravity.CENTER_VERTICAL);
        setMaxLines(1);
        // Keeps the buffer at no more characters than there are slots to draw.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(INPUT_BOX_NUM)});
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);
        }
        addTextChangedListener(this);
        setLongClickable(false);
        // The built-in cursor is hidden; onDraw draws its own blinking line instead.
        setCursorVisible(false);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts the blink loop; the removal on detach stops it outliving the window.
        mHandler.sendEmptyMessageDelayed(WHAT_SHOW, CURSOR_SHOW_TIME);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean getDefaultEditable() {
        return true;
    }

    @Override
    public MovementMethod getDefaultMovementMethod() {
        return ArrowKeyMovementMethod.getInstance();
    }

    @Override
    public Editable getText() {
        return (Editable) super.getText();
    }

    /**
     * Forcing EDITABLE here, together with getDefaultEditable returning true, keeps the buffer an
     * Editable, so the cast in getText holds and keyboard input can change it.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, BufferType.EDITABLE);
    }


    /**
     * Keeps entered characters across a saved and restored view state.
     */
    @Override
    public boolean getFreezesText() {
        return true;
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public boolean isTextSelectable() {
        return false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 不调用 super.onDraw，自行绘制密码框
        Paint mPaint = getPaint();
        Paint.Style style = mPaint.getStyle();
        Paint.Align align = mPaint.getTextAlign();
        mPaint.setTextAlign(Paint.Align.CENTER);
        String text = getText().toString();
        for (int i = 0; i < INPUT_BOX_NUM; i++) {
            // Slot i is a square of side mWidth starting at i * (mWidth + mBoxSpace); for example,
            // slot 2 starts at 2 * (20 + 16) = 72 dp.
            RectF react = new RectF(0 + (mWidth + mBoxSpace) * i, 0, (mWidth + mBoxSpace) * i + mWidth, mWidth);
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // Subtracting half of top + bottom centers the glyph vertically, because top is
            // negative and bottom positive.
            int baseline = (int) (react.centerY() - fm.top / 2 - fm.bottom / 2);
            if (!isShow) {
                if (text.length() > i) {
                    mPaint.setColor(selColor);
                } else {
                    mPaint.setColor(norColor);
                }
                // A radius of mWidth / 2 makes the circle fill its square slot.
                canvas.drawCircle(react.centerX(), react.centerY(), mWidth / 2f, mPaint);
            } else {
                if (text.length() > i) {
                    String s = String.valueOf(text.charAt(i));
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(getCurrentTextColor());
                    canvas.drawText(s, react.centerX(), baseline, mPaint);
                } else if (text.length() == i && showCursor) {
                    mPaint.setColor(0xFF4C7DF3);
                    mPaint.setStrokeWidth(SizeUtils.dp2px(1));
                    canvas.drawLine(react.centerX(), react.centerY() - SizeUtils.dp2px(8), react.centerX(), react.centerY() + SizeUtils.dp2px(8), mPaint);
                }
            }


        }
        // Only style and alignment are restored on the shared paint; the color and stroke width
        // set above stay changed.
        mPaint.setStyle(style);
        mPaint.setTextAlign(align);
    }

    public void showText(boolean isShow) {
        this.isShow = isShow;
        invalidate();
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Preferred width fits six boxes and five gaps, 6 * 20 + 5 * 16 = 200 dp, and resolveSize
        // still lets the parent's spec limit it.
        int widthSize = View.resolveSize(mWidth * INPUT_BOX_NUM + mBoxSpace * (INPUT_BOX_NUM - 1), widthMeasureSpec);
        int heightSize = View.resolveSize(mWidth+SizeUtils.dp2px(3), heightMeasureSpec);
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long cur = SystemClock.elapsedRealtime();
            // A press within 700 ms of the previous one returns false without reaching super.
            // lastTouch updates either way, so a run of rapid taps keeps being dropped.
            if (cur - lastTouch > 700) {
                lastTouch = SystemClock.elapsedRealtime();
            } else {
                lastTouch = SystemClock.elapsedRealtime();
                return false;
            }
        }
        boolean handle = super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // On release the caret moves to the end, so new input always appends.
            Selection.setSelection(getText(), getText().length());
        }
        return handle;
    }
}
