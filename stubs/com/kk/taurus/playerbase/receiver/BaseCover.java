// Plain stand-in for PlayerBase's BaseCover (the video player library is not served and playback
// needs a device): a receiver with a view laid over the video. Its requests (pause, resume, seek,
// retry, replay) go to the video view through its OnVideoViewEventHandler.
package com.kk.taurus.playerbase.receiver;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.kk.taurus.playerbase.assist.InterEvent;

public abstract class BaseCover extends BaseReceiver {
    public static final int LEVEL_LOW = 0;
    public static final int LEVEL_MEDIUM = 32;
    public static final int LEVEL_HIGH = 64;

    private final View view;

    public BaseCover(Context context) {
        super(context);
        view = onCreateCoverView(context);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                onCoverAttachedToWindow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                onCoverDetachedToWindow();
            }
        });
    }

    protected abstract View onCreateCoverView(Context context);

    public final View getView() {
        return view;
    }

    public final void setCoverVisibility(int visibility) {
        view.setVisibility(visibility);
    }

    public final boolean isCoverVisibility() {
        return view.getVisibility() == View.VISIBLE;
    }

    /** Higher levels are laid over lower ones. */
    public int getCoverLevel() {
        return levelLow(0);
    }

    protected final int levelLow(int priority) {
        return LEVEL_LOW + clampPriority(priority);
    }

    protected final int levelMedium(int priority) {
        return LEVEL_MEDIUM + clampPriority(priority);
    }

    protected final int levelHigh(int priority) {
        return LEVEL_HIGH + clampPriority(priority);
    }

    private static int clampPriority(int priority) {
        return Math.max(0, Math.min(31, priority));
    }

    protected void onCoverAttachedToWindow() {
    }

    protected void onCoverDetachedToWindow() {
    }

    protected final void requestPause(Bundle bundle) {
        notifyReceiverEvent(InterEvent.CODE_REQUEST_PAUSE, bundle);
    }

    protected final void requestResume(Bundle bundle) {
        notifyReceiverEvent(InterEvent.CODE_REQUEST_RESUME, bundle);
    }

    /** The bundle's "int_data" is the position to seek to. */
    protected final void requestSeek(Bundle bundle) {
        notifyReceiverEvent(InterEvent.CODE_REQUEST_SEEK, bundle);
    }

    /** The bundle's "int_data" is the position to start from. */
    protected final void requestRetry(Bundle bundle) {
        notifyReceiverEvent(InterEvent.CODE_REQUEST_RETRY, bundle);
    }

    protected final void requestReplay(Bundle bundle) {
        notifyReceiverEvent(InterEvent.CODE_REQUEST_REPLAY, bundle);
    }

    protected final void requestStop(Bundle bundle) {
        notifyReceiverEvent(InterEvent.CODE_REQUEST_STOP, bundle);
    }
}
