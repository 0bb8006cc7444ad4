/*
 * A WebChromeClient that fans console messages out to registered listeners, which JsBridge uses to
 * receive commands from page scripts.
 */
package com.tencent.beacon.event.open;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import java.util.ArrayList;
import java.util.List;

public class BeaconWebChromeClient extends WebChromeClient {
    /**
     * Registration order is dispatch order, and the contains check in add keeps each listener,
     * compared by equals, at most once.
     */
    private List<BeaconWebChromeClientListener> listeners = new ArrayList<>();

    public interface BeaconWebChromeClientListener {
        void onConsoleMessage(String message);
    }

    public void addWebChromeClientListener(BeaconWebChromeClientListener beaconWebChromeClientListener) {
        new StringBuilder().append("addWebChromeClientListener, webChromeClientListener: ").append(beaconWebChromeClientListener).append(", this:").append(this);
        if (!this.listeners.contains(beaconWebChromeClientListener)) {
            this.listeners.add(beaconWebChromeClientListener);
        }
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        String message = consoleMessage.message();
        new StringBuilder().append("onConsoleMessage messageLevel: ").append(consoleMessage.messageLevel()).append(" , message: ").append(message);
        // Only ERROR-level messages are forwarded, so a page must send bridge commands with
        // console.error; WebChromeClient's own result is returned either way.
        if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR && this.listeners != null && this.listeners.size() > 0) {
            for (BeaconWebChromeClientListener listener : this.listeners) {
                listener.onConsoleMessage(message);
            }
        }
        return super.onConsoleMessage(consoleMessage);
    }

    /**
     * Removing a listener that is not registered does nothing.
     */
    public void removeWebChromeClientListener(BeaconWebChromeClientListener beaconWebChromeClientListener) {
        new StringBuilder().append("removeWebChromeClientListener, webChromeClientListener: ").append(beaconWebChromeClientListener);
        if (this.listeners.contains(beaconWebChromeClientListener)) {
            this.listeners.remove(beaconWebChromeClientListener);
        }
    }
}
