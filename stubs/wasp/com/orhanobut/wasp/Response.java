// Stand-in for the com.orhanobut.wasp HTTP client, written for this project:
// the HTTP answer as the callbacks see it (status 0 and no body after a network failure).
package com.orhanobut.wasp;

public final class Response {

    private final String url;
    private final int statusCode;
    private final String body;

    Response(String url, int statusCode, String body) {
        this.url = url;
        this.statusCode = statusCode;
        this.body = body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /** The raw body text, or null when none arrived. */
    public String getBody() {
        return body;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "Response{" + statusCode + " " + url + ", body=" + body + "}";
    }
}
