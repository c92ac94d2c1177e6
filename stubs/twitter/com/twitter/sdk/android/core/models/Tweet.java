// Stand-in for com.twitter.sdk.android.core.models, written for this project:
// a posted status.
package com.twitter.sdk.android.core.models;

public class Tweet {

    public final long id;
    public final String text;

    public Tweet(long id, String text) {
        this.id = id;
        this.text = text;
    }

    @Override
    public String toString() {
        return "Tweet{id=" + id + ", text=" + text + "}";
    }
}
