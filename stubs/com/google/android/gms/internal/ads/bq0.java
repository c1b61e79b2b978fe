// Stand-in for the UMP consent SDK (not served): a consent form error (obfuscated name as the app
// calls it). The stand-in never needs a form, so none is reported.
package com.google.android.gms.internal.ads;

public class bq0 {
    private final int errorCode;
    private final String message;

    public bq0(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
