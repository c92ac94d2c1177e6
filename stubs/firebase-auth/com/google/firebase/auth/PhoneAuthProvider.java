// Stand-in for com.google.firebase.auth, written for this project:
// phone verification without an SMS gateway. verifyPhoneNumber() issues a random 6-digit code
// and a verification id, writes the text message to the Android log (tag "PhoneAuthProvider",
// "SMS to <number>: your code is <code>") and calls onCodeSent on the main thread. Resending
// with a ForceResendingToken issues a new code under the same verification id.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class PhoneAuthProvider {

    private static final String TAG = "PhoneAuthProvider";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Pattern PHONE = Pattern.compile("\\+?[0-9]{6,15}");
    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();

    /** Codes sent and not used yet, by verification id. */
    private static final Map<String, String[]> PENDING = new ConcurrentHashMap<>();

    private PhoneAuthProvider() {
    }

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks) {
        verifyPhoneNumber(phoneNumber, timeout, unit, activity, callbacks, null);
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks, ForceResendingToken token) {
        PhoneAuthOptions.Builder builder = PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
                .setPhoneNumber(phoneNumber)
                .setTimeout(timeout, unit)
                .setActivity(activity)
                .setCallbacks(callbacks);
        if (token != null) {
            builder.setForceResendingToken(token);
        }
        verifyPhoneNumber(builder.build());
    }

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        Handler main = new Handler(Looper.getMainLooper());
        String number = options.phoneNumber.replaceAll("[\\s().-]", "");
        if (!PHONE.matcher(number).matches()) {
            FirebaseException error = new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_PHONE_NUMBER", "The phone number " + options.phoneNumber + " is not valid.");
            main.post(() -> callbacks.onVerificationFailed(error));
            return;
        }
        String verificationId = null;
        ForceResendingToken token = options.forceResendingToken;
        String[] earlier = token == null ? null : PENDING.get(token.verificationId);
        if (earlier != null && number.equals(earlier[0])) {
            verificationId = token.verificationId;
        }
        if (verificationId == null) {
            verificationId = UUID.randomUUID().toString().replace("-", "");
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        PENDING.put(verificationId, new String[]{number, code});
        Log.i(TAG, "SMS to " + options.phoneNumber + ": your code is " + code);
        String id = verificationId;
        main.post(() -> callbacks.onCodeSent(id, new ForceResendingToken(id)));
    }

    /** The number the code was sent to when it matches, consuming it; otherwise null. */
    static String redeem(String verificationId, String code) {
        if (verificationId == null || code == null) {
            return null;
        }
        String[] pending = PENDING.get(verificationId);
        if (pending == null || !pending[1].equals(code.trim())) {
            return null;
        }
        PENDING.remove(verificationId);
        return pending[0];
    }

    /** Lets a later verifyPhoneNumber() send a new code for the same verification. */
    public static class ForceResendingToken {

        final String verificationId;

        ForceResendingToken(String verificationId) {
            this.verificationId = verificationId;
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {

        /** Verification finished without a typed code; never happens with this stand-in. */
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }
}
