// Plain stand-in for PlayerBase's ReceiverEventSender (the video player library is not served):
// how an event producer hands data to the receivers of its video view.
package com.kk.taurus.playerbase.extension;

public interface ReceiverEventSender {
    void sendObject(String key, Object value);
}
