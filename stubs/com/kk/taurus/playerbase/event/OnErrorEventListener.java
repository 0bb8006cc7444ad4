// Plain stand-in for PlayerBase's OnErrorEventListener (the video player library is not served):
// the error event this stand-in sends when asked to play, since there is no decoder here.
package com.kk.taurus.playerbase.event;

import android.os.Bundle;

public interface OnErrorEventListener {
    int ERROR_EVENT_COMMON = -88001;

    void onErrorEvent(int eventCode, Bundle bundle);
}
