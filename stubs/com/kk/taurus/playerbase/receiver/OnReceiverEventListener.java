// Plain stand-in for PlayerBase's OnReceiverEventListener (the video player library is not served):
// receives the requests a receiver sends to its player.
package com.kk.taurus.playerbase.receiver;

import android.os.Bundle;

public interface OnReceiverEventListener {
    void onReceiverEvent(int eventCode, Bundle bundle);
}
