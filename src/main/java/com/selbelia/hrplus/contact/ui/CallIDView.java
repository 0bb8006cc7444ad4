/*
 * Makes back and settings key events go to the listener set through setOnKeyListener, always
 * reported as KEYCODE_BACK and then consumed. Other keys take normal dispatch, and so do these two
 * when no listener is set.
 */
package com.selbelia.hrplus.contact.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class CallIDView extends RelativeLayout {
    public CallIDView(Context context) {
        super(context);
    }

    public CallIDView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CallIDView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    View.OnKeyListener mOnKeyListener = null;

    /**
     * Back and settings keys are both reported to the listener as a back key press.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                || event.getKeyCode() == KeyEvent.KEYCODE_SETTINGS) {
            if (mOnKeyListener != null) {
                // This runs for key-down and key-up alike, so one press reaches the listener
                // twice. Its return value is ignored, and the event counts as handled either way.
                mOnKeyListener.onKey(this, KeyEvent.KEYCODE_BACK, event);
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void setOnKeyListener(View.OnKeyListener l) {
        // The listener is stored before super so that dispatchKeyEvent sees the same one. Passing
        // null restores normal back and settings dispatch.
        this.mOnKeyListener = l;
        super.setOnKeyListener(l);
    }
}
