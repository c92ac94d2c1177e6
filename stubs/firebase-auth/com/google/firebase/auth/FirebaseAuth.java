// Stand-in for com.google.firebase.auth, written for this project:
// signs in with a phone credential, accepting it only when its code is the one issued for
// its verification id by PhoneAuthProvider. Tasks complete on the main thread.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential instanceof PhoneAuthCredential) {
            PhoneAuthCredential phone = (PhoneAuthCredential) credential;
            String number = PhoneAuthProvider.redeem(phone.verificationId, phone.smsCode);
            if (number != null) {
                return completeOnMainThread(new AuthResult(new FirebaseUser(number)), null);
            }
        }
        return completeOnMainThread(null, new FirebaseAuthInvalidCredentialsException(
                "ERROR_INVALID_VERIFICATION_CODE",
                "The verification code does not match the one sent for this verification id."));
    }

    static <T> Task<T> completeOnMainThread(T result, Exception error) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                source.setException(error);
            } else {
                source.setResult(result);
            }
        });
        return source.getTask();
    }
}
