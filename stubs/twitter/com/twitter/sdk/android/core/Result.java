// Stand-in for com.twitter.sdk.android.core, written for this project:
// the value of a successful call, with the HTTP response it came in (may be null).
package com.twitter.sdk.android.core;

public class Result<T> {

    public final T data;
    public final retrofit2.Response<T> response;

    public Result(T data, retrofit2.Response<T> response) {
        this.data = data;
        this.response = response;
    }
}
