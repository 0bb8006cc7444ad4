// Plain stand-in for PlayerBase's OnTimerUpdateListener (the video player library is not served):
// receivers that show the play position implement it.
package com.kk.taurus.playerbase.player;

public interface OnTimerUpdateListener {
    void onTimerUpdate(int curr, int duration, int bufferPercentage);
}
