// Plain stand-in for AMap's AMapException (AMap's search SDK is not usable here: its services are
// AMap's servers): a search or geocoding call that failed, with AMap's error code.
package com.amap.api.services.core;

public class AMapException extends Exception {
    /** Success. */
    public static final int CODE_AMAP_SUCCESS = 1000;
    /** The service answered with an error (bad parameters, unknown place...). */
    public static final int CODE_AMAP_SERVICE_INVALID_PARAMS = 1101;
    /** The service cannot be reached (no network, no answer). */
    public static final int CODE_AMAP_CLIENT_NETWORK_EXCEPTION = 1806;

    private final int errorCode;

    public AMapException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
