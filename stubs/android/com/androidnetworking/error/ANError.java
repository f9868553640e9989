// Stand-in for Fast Android Networking ANError: why a request failed.
package com.androidnetworking.error;

public class ANError extends Exception {
    /** HTTP status of the failed response, or 0 when none arrived. */
    public final int errorCode;

    public ANError(String message, Throwable cause) {
        super(message, cause);
        this.errorCode = 0;
    }

    public ANError(String message, int httpCode) {
        super(message);
        this.errorCode = httpCode;
    }
}
