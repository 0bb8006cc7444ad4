// Plain stand-in for PlayerBase's InterEvent (the video player library is not served): the codes of
// the requests a cover sends to its video view.
package com.kk.taurus.playerbase.assist;

public final class InterEvent {
    public static final int CODE_REQUEST_PAUSE = -66001;
    public static final int CODE_REQUEST_RESUME = -66003;
    public static final int CODE_REQUEST_SEEK = -66005;
    public static final int CODE_REQUEST_STOP = -66007;
    public static final int CODE_REQUEST_RETRY = -66009;
    public static final int CODE_REQUEST_REPLAY = -66011;

    private InterEvent() {
    }
}
