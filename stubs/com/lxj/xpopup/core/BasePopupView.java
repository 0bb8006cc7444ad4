// Stand-in for XPopup (not served): a small working replacement written from this app's callers.
// The popup itself: on the first show() it inflates getImplLayoutId() into itself and calls
// onCreate(); each show() puts it in a full-window host over the current Activity (a Dialog, or
// the Activity's decor view in view mode) and calls onShow(); dismiss() takes it down and calls
// onDismiss(). The host draws the dimmed background and dismisses on back / touches outside as
// the PopupInfo says. The popup is dismissed when its Activity is destroyed.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public abstract class BasePopupView extends FrameLayout {
    /** The colour laid over the screen behind a popup when hasShadowBg is set. */
    static final int SHADOW_COLOR = 0x7F000000;

    /** Set by XPopup.Builder; null once the popup has been destroyed. */
    public PopupInfo popupInfo;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismissTask = this::dismiss;
    private final LifecycleEventObserver lifecycleObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) {
            dismiss();
        }
    };
    /** The settings of a destroyed popup, used again if it is shown once more. */
    private PopupInfo releasedInfo;
    private boolean created;
    private boolean showing;
    private Host host;
    private Dialog dialog;
    private ViewGroup decorView;
    private Lifecycle lifecycle;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    /** The layout shown in the popup. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Builds the popup's content; by default inflates getImplLayoutId(). */
    protected View onCreateImplView() {
        int layoutId = getImplLayoutId();
        if (layoutId == 0) {
            return null;
        }
        return LayoutInflater.from(getContext()).inflate(layoutId, this, false);
    }

    /** Called once, when the popup is first shown and its content has been added. */
    protected void onCreate() {
    }

    /** Called each time the popup has been put on screen. */
    protected void onShow() {
    }

    /** Called each time the popup has been taken off screen. */
    protected void onDismiss() {
    }

    /** How the popup sits in its full-window host; the default centres it. */
    protected FrameLayout.LayoutParams createHostLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER);
    }

    /**
     * Called after the host has laid the popup out. Popups that open next to a view move
     * themselves here and set shadowArea (host coordinates; the whole host on entry) to the part
     * the dimmed background covers.
     */
    protected void onHostLayout(@NonNull View host, @NonNull Rect shadowArea) {
    }

    public BasePopupView show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(this::show);
            return this;
        }
        if (showing) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = releasedInfo != null ? releasedInfo : new PopupInfo();
            releasedInfo = null;
        }
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return this;
        }
        if (!created) {
            View content = onCreateImplView();
            if (content != null) {
                addView(content);
            }
            created = true;
            onCreate();
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        host = new Host(activity, this);
        host.addView(this, createHostLayoutParams());
        if (popupInfo.isViewMode) {
            decorView = (ViewGroup) activity.getWindow().getDecorView();
            decorView.addView(host, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            host.setFocusableInTouchMode(true);
            host.requestFocus();
        } else {
            dialog = new HostDialog(activity, this);
            dialog.setContentView(host);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                if (!popupInfo.isRequestFocus) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
                window.setSoftInputMode(popupInfo.isMoveUpToKeyboard
                        ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                        : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            }
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
        showing = true;
        if (activity instanceof LifecycleOwner) {
            lifecycle = ((LifecycleOwner) activity).getLifecycle();
            lifecycle.addObserver(lifecycleObserver);
        }
        onShow();
        return this;
    }

    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(this::dismiss);
            return;
        }
        if (!showing) {
            return;
        }
        showing = false;
        handler.removeCallbacks(dismissTask);
        if (lifecycle != null) {
            lifecycle.removeObserver(lifecycleObserver);
            lifecycle = null;
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (decorView != null) {
            decorView.removeView(host);
            decorView = null;
        }
        if (host != null) {
            host.removeView(this);
            host = null;
        }
        onDismiss();
        if (popupInfo != null && popupInfo.isDestroyOnDismiss) {
            destroy();
        }
    }

    /** Dismisses the popup after delay milliseconds. */
    public void delayDismiss(long delay) {
        handler.removeCallbacks(dismissTask);
        handler.postDelayed(dismissTask, delay);
    }

    /** True from show() until dismiss(). */
    public boolean isShow() {
        return showing;
    }

    /** Takes the popup down and releases its settings (popupInfo becomes null). */
    public void destroy() {
        handler.removeCallbacks(dismissTask);
        if (showing) {
            dismiss();
        }
        if (popupInfo != null) {
            releasedInfo = popupInfo;
            popupInfo = null;
        }
    }

    private void onBackPressedInHost() {
        if (popupInfo != null && popupInfo.isDismissOnBackPressed) {
            dismiss();
        }
    }

    private void onTouchOutside() {
        if (popupInfo != null && popupInfo.isDismissOnTouchOutside) {
            dismiss();
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The full-window view that holds the popup, draws its shadow and catches outside touches. */
    private static final class Host extends FrameLayout {
        private final BasePopupView popup;
        private final Rect shadowArea = new Rect();
        private final Paint shadowPaint = new Paint();
        private boolean downOutside;

        Host(Context context, BasePopupView popup) {
            super(context);
            this.popup = popup;
            shadowPaint.setColor(SHADOW_COLOR);
            setWillNotDraw(false);
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    popup.onBackPressedInHost();
                }
                return true;
            }
            return super.dispatchKeyEvent(event);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            shadowArea.set(0, 0, getWidth(), getHeight());
            popup.onHostLayout(this, shadowArea);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (popup.popupInfo != null && popup.popupInfo.hasShadowBg) {
                canvas.drawRect(shadowArea, shadowPaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            boolean inside = event.getX() >= popup.getLeft() && event.getX() < popup.getRight()
                    && event.getY() >= popup.getTop() && event.getY() < popup.getBottom();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downOutside = !inside;
                    break;
                case MotionEvent.ACTION_UP:
                    if (downOutside && !inside) {
                        popup.onTouchOutside();
                    }
                    downOutside = false;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    downOutside = false;
                    break;
                default:
                    break;
            }
            return true;
        }
    }

    /** The window the popup is shown in when it is not in view mode. */
    private static final class HostDialog extends Dialog {
        private final BasePopupView popup;

        HostDialog(Activity activity, BasePopupView popup) {
            super(activity, android.R.style.Theme_Translucent_NoTitleBar);
            this.popup = popup;
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onBackPressed() {
            popup.onBackPressedInHost();
        }
    }
}
