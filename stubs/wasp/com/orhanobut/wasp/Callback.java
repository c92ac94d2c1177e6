// Stand-in for the com.orhanobut.wasp HTTP client, written for this project:
// receives the outcome of one service call, always on the main thread.
package com.orhanobut.wasp;

public interface Callback<T> {

    /** A 2xx answer; {@code t} is the body parsed into the callback's type argument. */
    void onSuccess(Response response, T t);

    /** A non-2xx answer (status code kept), an unreadable body, or a network failure (status 0). */
    void onError(WaspError error);
}
