// Stand-in for com.google.firebase.auth, written for this project:
// a proof of identity that FirebaseAuth.signInWithCredential() checks.
package com.google.firebase.auth;

public abstract class AuthCredential {

    AuthCredential() {
    }
}
