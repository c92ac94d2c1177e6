// Stand-in for com.twitter.sdk.android.core, written for this project:
// a retrofit2.Callback that reports success(Result) or failure(TwitterException) instead.
package com.twitter.sdk.android.core;

import retrofit2.Call;
import retrofit2.Response;

public abstract class Callback<T> implements retrofit2.Callback<T> {

    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            success(new Result<>(response.body(), response));
        } else {
            // Twitter Kit fails with a TwitterApiException holding the response; this keeps only
            // the code.
            failure(new TwitterException("Request failed with HTTP " + response.code()));
        }
    }

    @Override
    public final void onFailure(Call<T> call, Throwable t) {
        failure(t instanceof TwitterException ? (TwitterException) t : new TwitterException(String.valueOf(t.getMessage()), t));
    }
}
