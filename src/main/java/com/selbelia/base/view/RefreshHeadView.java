/*
 * Pull-to-refresh header: a LinearLayout that centres an 18 dp ProgressBar and is at least 42 dp
 * tall, drawn at a fixed position in front of the content. initView builds the bar, and
 * initProgressBar gives it progress_anim02 as its indeterminate drawable. The refresh layout then
 * sets the bar's visibility through onStartAnimator and onFinish. Most other header callbacks do
 * nothing, and horizontal drag and auto-open both return false. setProgressIcon swaps the bar's
 * drawables to icon_progress02 and may be called at any time after construction.
 */
package com.selbelia.base.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.orhanobut.logger.Logger;
import com.selbelia.base.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.util.SmartUtil;

/**
 * Refresh header showing a centred progress bar. The bar is hidden until onStartAnimator runs and
 * hidden again after onFinish.
 */
public class RefreshHeadView extends LinearLayout implements RefreshHeader {

    private ProgressBar progressBar;
    private Context context;

    public RefreshHeadView(Context context) {
        super(context);
        initView(context);
    }

    public RefreshHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RefreshHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor ends here; progressBar has to exist before initProgressBar runs, because
     * that method uses it directly.
     */
    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        this.context = context;
        progressBar = new ProgressBar(context);
        initProgressBar(context);

        // dp2px converts using the screen density, so the bar is 18 dp square on any screen.
        addView(progressBar, SmartUtil.dp2px(18f), SmartUtil.dp2px(18f));
        setMinimumHeight(SmartUtil.dp2px(42f));
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // FixedFront keeps the header fixed in place and drawn in front of the content, instead of
        // moving it with the drag.
        return SpinnerStyle.FixedFront;
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Only logs. None, PullDownToRefresh and Refreshing share one log call, every other state
        // does nothing, and no state changes the bar.
        switch (newState) {
            case None:
            case PullDownToRefresh:
            case Refreshing:
                Logger.d("refresh_lhx==onStateChanged");
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {

        Logger.d("refresh_lhx==onFinish");
        // The no-argument Handler binds to the calling thread's Looper, so onFinish has to be
        // called on a thread that has one, normally the UI thread where the bar may be touched.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A hide posted here is never cancelled. If onStartAnimator runs within 1000 ms,
                // the bar is hidden again when this fires.
                progressBar.setVisibility(View.GONE);
            }
        }, 1000);
        // The 500 ms returned to the refresh layout is set separately from the 1000 ms hide delay
        // above.
        return 500;
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        Logger.d("refresh_lhx==onStartAnimator");
        // Undoes the GONE set in initProgressBar and in onFinish.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int refreshHeaderHeight, int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }


    public void initProgressBar(Context context) {
        // The bar starts GONE, so nothing shows before the first onStartAnimator call.
        progressBar.setVisibility(View.GONE);
        // Replaces the indeterminate drawable that the ProgressBar got from its default style.
        progressBar.setIndeterminateDrawable(ContextCompat.getDrawable(context, R.drawable.progress_anim02));
    }

    /**
     * initView never calls this, so the bar keeps progress_anim02 until a caller does; the same
     * image is set as both the indeterminate and the progress drawable.
     */
    public void setProgressIcon(Context context) {
        progressBar.setIndeterminateDrawable(ContextCompat.getDrawable(context, R.drawable.icon_progress02));
        progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.icon_progress02));
    }
}
