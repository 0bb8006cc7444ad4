// Stand-in for the Tencent Beacon SDK (not served), written from this app's callers: the outcome of
// one report, 0 when it was taken.
package com.tencent.beacon.event.open;

public class EventResult {
    public final int errorCode;
    public final String errMsg;
    public final long eventID;

    public EventResult(int errorCode, String errMsg, long eventID) {
        this.errorCode = errorCode;
        this.errMsg = errMsg;
        this.eventID = eventID;
    }
}
