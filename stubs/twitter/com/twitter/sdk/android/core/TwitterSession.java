// Stand-in for com.twitter.sdk.android.core, written for this project:
// a signed-in account (never created here, as sign-in always fails).
package com.twitter.sdk.android.core;

public class TwitterSession {

    private final String userName;

    public TwitterSession(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }
}
