// Stand-in for the Tencent Beacon SDK (not served), written from this app's callers.
package com.tencent.beacon.event.open;

public enum EventType {
    NORMAL,
    REALTIME
}
