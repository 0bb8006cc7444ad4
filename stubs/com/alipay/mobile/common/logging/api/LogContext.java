// Plain stand-in for the mPaaS framework's log context returned by LoggerFactory.getLogContext()
// (the framework is not served by any registry), written from how this app's callers use it.
package com.alipay.mobile.common.logging.api;

public class LogContext {

    private volatile String mpaasMode;

    private volatile String userId;

    public void setMpaasMode(String mode) {
        this.mpaasMode = mode;
    }

    public String getMpaasMode() {
        return mpaasMode;
    }

    /** Null until a user id is stored (MPLogger.setUserId stores it). */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
