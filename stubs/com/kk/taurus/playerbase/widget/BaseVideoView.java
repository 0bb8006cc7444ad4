// Plain stand-in for PlayerBase's BaseVideoView (the video player library is not served, and video
// decoding is a device/renderer that the JVM host does not have). It is a black FrameLayout that
// draws a placeholder label, carries the covers of its ReceiverGroup and sends them the usual
// events: setting a data source sends PLAYER_EVENT_ON_DATA_SOURCE_SET, and start() sends an error
// event ("video playback is not available") instead of playing. Nothing ever plays, so isPlaying()
// is always false and pause/resume/seek have nothing to act on.
package com.kk.taurus.playerbase.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.BundlePool;
import com.kk.taurus.playerbase.event.OnErrorEventListener;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.PlayerStateGetter;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;

public class BaseVideoView extends FrameLayout {
    public static final String NOT_AVAILABLE = "video playback is not available";

    private static final int STATE_END = -2;
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_INITIALIZED = 1;
    private static final int STATE_STOPPED = 5;

    private final SuperContainer superContainer;
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnVideoViewEventHandler eventHandler;
    private DataSource dataSource;
    private boolean looping;
    private int state = STATE_IDLE;

    private final PlayerStateGetter stateGetter = new PlayerStateGetter() {
        @Override
        public int getState() {
            return state;
        }

        @Override
        public boolean isBuffering() {
            // This is always false here, since nothing loads, whereas PlayerBase reports whether
            // its decoder is buffering.
            return false;
        }
    };

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        setWillNotDraw(false);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        superContainer = new SuperContainer(context);
        addView(superContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawText(NOT_AVAILABLE, getWidth() / 2f, getHeight() / 2f, labelPaint);
    }

    public SuperContainer getSuperContainer() {
        return superContainer;
    }

    public void setReceiverGroup(ReceiverGroup receiverGroup) {
        superContainer.setReceiverGroup(receiverGroup, stateGetter, (eventCode, bundle) -> {
            if (eventHandler != null) {
                eventHandler.onAssistHandle(this, eventCode, bundle);
            }
        });
    }

    public void setEventHandler(OnVideoViewEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    public void setLooping(boolean looping) {
        // The flag is only stored here and changes nothing, since nothing plays, whereas
        // PlayerBase hands it to its decoder.
        this.looping = looping;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
        state = STATE_INITIALIZED;
        superContainer.dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET, null);
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    /** There is no decoder here: with a data source set, this reports an error event. */
    public void start() {
        if (dataSource == null) {
            return;
        }
        state = STATE_ERROR;
        Bundle bundle = BundlePool.obtain();
        bundle.putString("string_data", NOT_AVAILABLE);
        superContainer.dispatchErrorEvent(OnErrorEventListener.ERROR_EVENT_COMMON, bundle);
    }

    /** Starts again from the given position; here that reports the same error event. */
    public void rePlay(int msc) {
        start();
    }

    public int getState() {
        return state;
    }

    public boolean isPlaying() {
        return false;
    }

    /**
     * This is always 0 here, since nothing plays, whereas PlayerBase gives the decoder's position
     * in milliseconds.
     */
    public int getCurrentPosition() {
        return 0;
    }

    public int getDuration() {
        return 0;
    }

    /** Nothing is playing, so there is nothing to pause. */
    public void pause() {
    }

    /** Nothing was paused, so there is nothing to resume. */
    public void resume() {
    }

    /** Nothing is playing, so there is nothing to seek. */
    public void seekTo(int msc) {
    }

    public void stop() {
        if (state == STATE_IDLE || state == STATE_END || state == STATE_STOPPED) {
            return;
        }
        state = STATE_STOPPED;
        superContainer.dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_STOP, null);
    }

    /** Stops and lets go of the receivers and event producers. */
    public void stopPlayback() {
        stop();
        superContainer.destroy();
        state = STATE_END;
    }
}
