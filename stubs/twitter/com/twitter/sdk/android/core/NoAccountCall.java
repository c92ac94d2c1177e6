// Stand-in for com.twitter.sdk.android.core, written for this project:
// a retrofit2.Call that sends nothing and fails with a TwitterException (no account signed in);
// enqueue() reports the failure on the main thread.
package com.twitter.sdk.android.core;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class NoAccountCall<T> implements Call<T> {

    private final String path;
    private volatile boolean executed;
    private volatile boolean canceled;

    NoAccountCall(String path) {
        this.path = path;
    }

    private TwitterException failure() {
        return new TwitterException("No account is signed in on this device; " + path + " was not sent");
    }

    private synchronized void markExecuted() {
        if (executed) {
            throw new IllegalStateException("Already executed");
        }
        executed = true;
    }

    @Override
    public Response<T> execute() throws IOException {
        markExecuted();
        // Retrofit's execute() returns a Response or throws IOException; this throws an unchecked
        // TwitterException.
        throw failure();
    }

    @Override
    public void enqueue(Callback<T> callback) {
        markExecuted();
        TwitterException error = failure();
        new Handler(Looper.getMainLooper()).post(() -> {
            // A cancelled call gets no callback here, whereas Retrofit on Android reports an
            // IOException("Canceled").
            if (!canceled) {
                callback.onFailure(this, error);
            }
        });
    }

    @Override
    public boolean isExecuted() {
        return executed;
    }

    @Override
    public void cancel() {
        canceled = true;
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public Call<T> clone() {
        return new NoAccountCall<>(path);
    }

    @Override
    public Request request() {
        return new Request.Builder().url("http://localhost/" + path).build();
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }
}
