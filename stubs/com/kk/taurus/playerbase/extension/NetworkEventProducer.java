// Plain stand-in for PlayerBase's NetworkEventProducer (the video player library is not served).
// When added to a video view it sends the current network state once under "network_state":
// 1 on Wi-Fi, 0 on any other network or none. It does not watch for later changes.
package com.kk.taurus.playerbase.extension;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

public class NetworkEventProducer extends BaseEventProducer {
    public static final String KEY_NETWORK_STATE = "network_state";
    public static final int NETWORK_STATE_WIFI = 1;
    public static final int NETWORK_STATE_OTHER = 0;

    private final Context context;

    public NetworkEventProducer(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    @Override
    public void onAdded() {
        ReceiverEventSender sender = getSender();
        if (sender != null) {
            sender.sendObject(KEY_NETWORK_STATE, currentState());
        }
    }

    @Override
    public void onRemoved() {
    }

    private int currentState() {
        if (context == null) {
            return NETWORK_STATE_OTHER;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities capabilities = manager == null ? null
                    : manager.getNetworkCapabilities(manager.getActiveNetwork());
            if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return NETWORK_STATE_WIFI;
            }
        } catch (RuntimeException ignored) {
            // no permission or no service: not on Wi-Fi as far as this producer can tell
        }
        return NETWORK_STATE_OTHER;
    }
}
