// Plain stand-in for the mPaaS framework value class ConnectionEvent (the framework is not served
// by any registry), written from how this app's callers use it: a change of the long link's state.
package com.alipay.mobile.rome.longlinkservice;

public class ConnectionEvent {
    private final String connectionStateName;

    public ConnectionEvent(String connectionStateName) {
        this.connectionStateName = connectionStateName;
    }

    public String getConnectionStateName() {
        return connectionStateName;
    }
}
