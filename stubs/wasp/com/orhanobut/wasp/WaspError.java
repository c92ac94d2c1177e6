// Stand-in for the com.orhanobut.wasp HTTP client, written for this project:
// a failed call: the response (status code, url, body) and a message.
package com.orhanobut.wasp;

import com.google.gson.Gson;

public class WaspError extends Exception {

    private static final long serialVersionUID = 1L;

    private final transient Response response;
    private final String errorMessage;

    WaspError(Response response, String errorMessage, Throwable cause) {
        super(errorMessage, cause);
        this.response = response;
        this.errorMessage = errorMessage;
    }

    /** Never null; its status code is 0 after a network failure. */
    public Response getResponse() {
        return response;
    }

    /** The error body sent by the server, or the failure's message when there was none. */
    public String getErrorMessage() {
        return errorMessage;
    }

    /** The error body parsed with Gson into {@code type} (null when there is no body). */
    public <T> T getBodyAs(Class<T> type) {
        String body = response.getBody();
        if (body == null) {
            return null;
        }
        return new Gson().fromJson(body, type);
    }
}
