// Plain stand-in for PlayerBase's BaseReceiver (the video player library is not served and playback
// needs a device): keeps its key, the player's state getter and the listener its requests go to.
package com.kk.taurus.playerbase.receiver;

import android.content.Context;
import android.os.Bundle;

public abstract class BaseReceiver implements IReceiver {
    private final Context context;
    private String key;
    private PlayerStateGetter playerStateGetter;
    private OnReceiverEventListener receiverEventListener;

    public BaseReceiver(Context context) {
        this.context = context;
    }

    protected final Context getContext() {
        return context;
    }

    public String getKey() {
        return key;
    }

    void setKey(String key) {
        this.key = key;
    }

    public final void bindStateGetter(PlayerStateGetter stateGetter) {
        this.playerStateGetter = stateGetter;
    }

    public final void bindReceiverEventListener(OnReceiverEventListener listener) {
        this.receiverEventListener = listener;
    }

    protected final PlayerStateGetter getPlayerStateGetter() {
        return playerStateGetter;
    }

    /** Called when the receiver's group is set on a video view. */
    public void onReceiverBind() {
    }

    /** Called when the receiver leaves its video view. */
    public void onReceiverUnBind() {
    }

    /** Data sent by an event producer of the video view, such as "network_state". */
    public void onProducerData(String key, Object data) {
    }

    protected final void notifyReceiverEvent(int eventCode, Bundle bundle) {
        if (receiverEventListener != null) {
            receiverEventListener.onReceiverEvent(eventCode, bundle);
        }
    }
}
