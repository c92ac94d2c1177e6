// Stand-in for the com.orhanobut.wasp HTTP client, written for this project:
// keeps the calls in flight so they can all be cancelled at once.
package com.orhanobut.wasp;

import java.util.ArrayList;
import java.util.List;

public class RequestManager {

    private final List<WaspRequest> requests = new ArrayList<>();

    /** Tracks a request; null (a service method that returned nothing) is ignored. */
    public synchronized void addRequest(WaspRequest request) {
        requests.removeIf(WaspRequest::isDone);
        if (request != null) {
            requests.add(request);
        }
    }

    /** Cancels every tracked request that has not finished yet. */
    public synchronized void cancelAll() {
        for (WaspRequest request : requests) {
            request.cancel();
        }
        requests.clear();
    }
}
