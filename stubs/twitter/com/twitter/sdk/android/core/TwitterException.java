// Stand-in for com.twitter.sdk.android.core, written for this project:
// the failure every call of this stand-in ends with (no account on the device).
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public TwitterException(String message) {
        super(message);
    }

    public TwitterException(String message, Throwable cause) {
        super(message, cause);
    }
}
