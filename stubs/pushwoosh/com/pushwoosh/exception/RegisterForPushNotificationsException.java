// Stand-in for com.pushwoosh, written for this project:
// why registering for push notifications failed.
package com.pushwoosh.exception;

public class RegisterForPushNotificationsException extends Exception {

    private static final long serialVersionUID = 1L;

    public RegisterForPushNotificationsException(String message) {
        super(message);
    }
}
