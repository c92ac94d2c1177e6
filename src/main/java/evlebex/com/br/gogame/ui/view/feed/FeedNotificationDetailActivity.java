/*
 * Shows one feed item, read from the AppPreference.FEED_ITEM extra, as a one-row list through
 * FeedAdapter. Above it sits a panel with the post's latest comment, fetched from the feed API.
 * onCreate hides the panel, sends the request and builds the list. The callback fills in nickname,
 * avatar and text and links the panel to the commenter's profile. If there is no comment it shows
 * the no_comments header instead. A 401 answer renews the token and retries; a failed renewal logs
 * the user out. onResume reattaches the adapter and refreshes the card counts.
 */
package evlebex.com.br.gogame.ui.view.feed;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.wasp.Callback;
import com.orhanobut.wasp.Response;
import com.orhanobut.wasp.Wasp;
import com.orhanobut.wasp.WaspError;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.GoGameAPI;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.GoGameToken;
import evlebex.com.br.gogame.data.models.Comment;
import evlebex.com.br.gogame.data.models.FeedItem;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.ui.activities.UserProfileActivity;
import evlebex.com.br.gogame.util.AppPreference;

import java.util.ArrayList;
import java.util.List;

public class FeedNotificationDetailActivity extends AppCompatActivity {

    @BindView(R.id.feedContainer)
    RecyclerView feedContainer;

    @BindView(R.id.player_profile)
    ImageView playerProfile;

    @BindView(R.id.edit_nickname)
    TextView nickname;

    @BindView(R.id.message)
    TextView message;

    @BindView(R.id.layout)
    LinearLayout layout;

    @BindView(R.id.timestamp)
    TextView timestamp;

    @BindView(R.id.header)
    TextView header;

    private FeedAdapter adapter;
    private LinearLayoutManager linear;
    private GoGameAPI.FeedOperations service;
    private FeedItem feedItem;
    private boolean registered = false;

    /**
     * Builds a Bundle holding the item and a new activity object; the Bundle is not attached to
     * the activity that is returned.
     */
    public static FeedNotificationDetailActivity newInstance(FeedItem feed) {
        final Bundle args = new Bundle();
        final FeedNotificationDetailActivity activity = new FeedNotificationDetailActivity();
        args.putParcelable("item", feed);
        return activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feed_detail);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.post_details);
        initServices();

            // The comment panel stays hidden until the request returns a comment.
            layout.setVisibility(View.GONE);
            playerProfile.setVisibility(View.GONE);

        linear = new LinearLayoutManager(this);

        feedItem = getIntent().getParcelableExtra(AppPreference.FEED_ITEM);

        // Needs the extra to be present, since its id is read at once.
        getLastComment(feedItem.getId());

        setupList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {

        // Reattaches the layout manager and adapter on every resume. The card counts are then
        // refreshed through the app object with this adapter.
        if (feedContainer != null && linear != null && adapter != null) {
            feedContainer.setLayoutManager(linear);
            feedContainer.setAdapter(adapter);
        }

        GoGameApp.getInstance().getCardCounts(feedItem, adapter);
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void setupList() {
        // Runs once: the list holds only the single feed item of this screen.
        if (adapter == null) {
            List<FeedItem> feed = new ArrayList<>();
            feed.add(feedItem);

            adapter = new FeedAdapter(feedContainer, feed, this, false);

            if (feedContainer != null) {
                feedContainer.setLayoutManager(linear);
                feedContainer.setAdapter(adapter);
            }
        }
    }

    public void initServices() {
        service = new Wasp.Builder(GoGameApp.getInstance().getmContext())
                .setEndpoint("https://feed-api.example/index.php")
                .build()
                .create(GoGameAPI.FeedOperations.class);
    }

    /**
     * Called again with the same id after a token renewal, so the request repeats with the new
     * token.
     */
    private void getLastComment(final String feedId) {
        GoGameApp.getInstance().getRequestManager().addRequest(service.getLastComment(
                GoGameApp.getLanguage(),
                GoGameApp.getToken(),
                feedId,
                new Callback<GoGameResponse<Comment[]>>() {
                    @Override
                    public void onSuccess(Response response, final GoGameResponse<Comment[]> restResponse) {
                        final Comment[] lastComment = restResponse.getResult();
                        // A null result does nothing. An empty array hides the panel and sets the
                        // no_comments header. Only the first element of a non-empty array is used.
                        if (restResponse.getResult() != null) {
                            if (lastComment != null && lastComment.length > 0) {
                                if (nickname != null) {
                                    nickname.setText(lastComment[0].getUser().getNickname());
                                }
                                if (playerProfile != null) {
                                    // NO_CACHE and NO_STORE make Picasso skip its memory cache for
                                    // this avatar, neither reading from it nor writing to it.
                                    Picasso.get().load(lastComment[0].getUser().getAvatar()).
                                            memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).
                                            into(playerProfile);
                                }


                                if (message != null)
                                    message.setText(lastComment[0].getComment());

                                lastComment[0].getComment_datetime();

                                if(layout != null){
                                    // The intent is prepared here; the click adds USER_ID and starts it.
                                    final Intent profileIntent = new Intent(getBaseContext(),
                                            UserProfileActivity.class);

                                    // The nickname extra is added only when the user has one; the
                                    // user id is added later, when the panel is tapped.
                                    if (lastComment[0].getUser().getNickname() != null) {
                                        profileIntent.putExtra(AppPreference.NICK,
                                                lastComment[0].getUser().getNickname());
                                    }

                                    layout.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                                profileIntent.putExtra(AppPreference.USER_ID,
                                                        lastComment[0].getUser().getId());
                                                startActivity(profileIntent);
                                        }
                                    });
                                    layout.setVisibility(View.VISIBLE);
                                }


                                if (playerProfile != null)
                                    playerProfile.setVisibility(View.VISIBLE);

                            } else {
                                if (layout != null)
                                    layout.setVisibility(View.GONE);
                                if (playerProfile != null)
                                    playerProfile.setVisibility(View.GONE);
                                if(header != null){
                                    header.setText(R.string.no_comments);
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(WaspError error) {
                        error.printStackTrace();
                        // Only a 401 status leads to a token renewal and retry; any other error is
                        // only printed.
                        if (error.getResponse().getStatusCode() == 401) {

                            GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                                @Override
                                public void onSuccess(Response response, GoGameToken gogameTokenResponse) {

                                    GoGameApp.setToken(gogameTokenResponse.getResult());

                                    getLastComment(feedId);
                                }

                                @Override
                                public void onError(WaspError error) {

                                    // A failed renewal logs the user out, with true as the logout
                                    // argument.
                                    GoGameApp.getInstance().logout(true);
                                }
                            });
                        }

                    }
                }));
    }

}
