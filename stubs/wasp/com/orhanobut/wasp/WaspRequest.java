// Stand-in for the com.orhanobut.wasp HTTP client, written for this project:
// a handle on one call in flight; a cancelled call calls back nothing.
package com.orhanobut.wasp;

public final class WaspRequest {

    private final okhttp3.Call call;
    private volatile boolean canceled;
    private volatile boolean finished;

    WaspRequest(okhttp3.Call call) {
        this.call = call;
    }

    public void cancel() {
        canceled = true;
        call.cancel();
    }

    public boolean isCanceled() {
        return canceled;
    }

    /** True once the callback has run or the request was cancelled. */
    public boolean isDone() {
        return finished || canceled;
    }

    void markFinished() {
        finished = true;
    }
}
