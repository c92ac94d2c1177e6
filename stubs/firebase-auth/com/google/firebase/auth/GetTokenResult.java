// Stand-in for com.google.firebase.auth, written for this project:
// an ID token of the signed-in user, to be passed to the app's backend.
package com.google.firebase.auth;

public class GetTokenResult {

    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
