// Stand-in for the Tencent Beacon SDK (not served), written from this app's callers. It keeps the
// reported events in memory (the SDK's upload to its own host is not reproduced) and refuses events
// before start() or without a code.
package com.tencent.beacon.event.open;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BeaconReport {
    private static final BeaconReport INSTANCE = new BeaconReport();

    private final List<BeaconEvent> events = Collections.synchronizedList(new ArrayList<>());
    private boolean started;
    private boolean logAble;
    private String appKey;
    private String appVersion;
    private String model;
    private String userID;
    private BeaconConfig config;

    public static BeaconReport getInstance() {
        return INSTANCE;
    }

    /**
     * Context and config are unused here; the SDK uses them to set up reporting and upload.
     */
    public void start(Context context, String appKey, BeaconConfig config) {
        this.appKey = appKey;
        this.config = config;
        this.started = true;
    }

    public EventResult report(BeaconEvent event) {
        if (!started) {
            return new EventResult(1, "beacon not started", -1);
        }
        if (event == null || event.getCode() == null || event.getCode().isEmpty()) {
            return new EventResult(2, "invalid event code", -1);
        }
        events.add(event);
        if (logAble) {
            Log.d("Beacon", "report " + event.getCode() + " " + event.getParams() + " user=" + userID);
        }
        return new EventResult(0, "", events.size());
    }

    /**
     * Stored but never read here, as is model; the SDK sends both with reports.
     */
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setLogAble(boolean logAble) {
        this.logAble = logAble;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
