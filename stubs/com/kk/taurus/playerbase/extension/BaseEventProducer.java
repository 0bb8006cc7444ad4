// Plain stand-in for PlayerBase's BaseEventProducer (the video player library is not served): a
// source of data for the receivers, added to a video view's SuperContainer.
package com.kk.taurus.playerbase.extension;

public abstract class BaseEventProducer {
    private ReceiverEventSender sender;

    public final void attachSender(ReceiverEventSender sender) {
        this.sender = sender;
    }

    protected final ReceiverEventSender getSender() {
        return sender;
    }

    public abstract void onAdded();

    public abstract void onRemoved();
}
