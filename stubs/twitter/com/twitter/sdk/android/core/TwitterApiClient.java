// Stand-in for com.twitter.sdk.android.core, written for this project:
// hands out services whose calls fail, as with no account signed in.
package com.twitter.sdk.android.core;

import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.core.services.StatusesService;

import retrofit2.Call;

public class TwitterApiClient {

    public StatusesService getStatusesService() {
        return new StatusesService() {
            @Override
            public Call<Tweet> update(String status, Long inReplyToStatusId, Boolean possiblySensitive,
                                      Double latitude, Double longitude, String placeId,
                                      Boolean displayCoordinates, Boolean trimUser, String mediaIds) {
                return new NoAccountCall<>("statuses/update");
            }
        };
    }
}
