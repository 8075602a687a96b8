/*
 * Stand-in for the ad library's error type: the two errors the loader reports, each with its
 * own code.
 */
package com.duapps.ad;

public class AdError {
    public static final AdError NETWORK_ERROR = new AdError(1000);
    public static final AdError TIME_OUT_ERROR = new AdError(3000);

    private final int errorCode;

    private AdError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
