// Plain stand-in for PlayerBase's OnPlayerEventListener (the video player library is not served):
// the player events this stand-in sends.
package com.kk.taurus.playerbase.event;

import android.os.Bundle;

public interface OnPlayerEventListener {
    int PLAYER_EVENT_ON_DATA_SOURCE_SET = -99001;
    int PLAYER_EVENT_ON_STOP = -99007;

    void onPlayerEvent(int eventCode, Bundle bundle);
}
