// Stand-in for com.twitter.sdk.android.core.identity, written for this project:
// sign-in that always fails as on a device with no account, reported on the main thread.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {

    public TwitterAuthClient() {
    }

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        TwitterException error = new TwitterException("Authorization failed: no account is available on this device");
        new Handler(Looper.getMainLooper()).post(() -> callback.failure(error));
    }

    /** Nothing to do: no sign-in screen is ever started. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
