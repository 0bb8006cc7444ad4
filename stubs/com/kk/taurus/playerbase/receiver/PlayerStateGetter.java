// Plain stand-in for PlayerBase's PlayerStateGetter (the video player library is not served): lets
// a receiver read the player's state.
package com.kk.taurus.playerbase.receiver;

public interface PlayerStateGetter {
    int getState();

    boolean isBuffering();
}
