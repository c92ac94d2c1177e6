// Stand-in for com.google.firebase.auth, written for this project:
// the user signed in by phone: a uid that is stable for the number, the number, and ID tokens
// of the form "phone:<number>:<random>".
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

import java.security.SecureRandom;
import java.util.UUID;

public class FirebaseUser {

    private static final SecureRandom RANDOM = new SecureRandom();

    private final String uid;
    private final String phoneNumber;
    private String token;

    FirebaseUser(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        this.uid = UUID.nameUUIDFromBytes(("phone:" + phoneNumber).getBytes()).toString().replace("-", "");
    }

    public String getUid() {
        return uid;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /** Completes on the main thread; forceRefresh always issues a new token. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        synchronized (this) {
            if (forceRefresh || token == null) {
                token = "phone:" + phoneNumber + ":" + Long.toHexString(RANDOM.nextLong());
            }
            return FirebaseAuth.completeOnMainThread(new GetTokenResult(token), null);
        }
    }
}
