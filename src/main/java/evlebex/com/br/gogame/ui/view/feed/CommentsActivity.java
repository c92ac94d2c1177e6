/*
 * Shows the comments of one feed item, taken from the "item" extra, lets the user post a new
 * comment, and loads older comments page by page through CommentsPresenter. onCreate builds the
 * toolbar, the send button, the scroll and text listeners, then asks for offset 0. The presenter
 * answers through setupContent. That either shows the empty layout or calls setupList, which
 * creates the adapter on the first call and appends rows on later calls. mIsloading is set in
 * getData and cleared in setupList, so one page request is in flight at a time. A posted comment
 * is shown at once and later gets its id and time from posting().
 */
package evlebex.com.br.gogame.ui.view.feed;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.transition.Slide;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.models.Comment;
import evlebex.com.br.gogame.data.models.Counts;
import evlebex.com.br.gogame.data.models.FeedItem;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.presenter.feed.CommentsPresenter;
import evlebex.com.br.gogame.presenter.feed.CommentsView;
import evlebex.com.br.gogame.ui.view.base.GoGameBaseActivity;
import evlebex.com.br.gogame.ui.view.feed.adapter.PostCommentsAdapter;
import evlebex.com.br.gogame.ui.widget.GoGameCustomItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommentsActivity extends GoGameBaseActivity implements CommentsView {

    @BindView(R.id.messagesContainer)
    RecyclerView messagesContainer;

    @BindView(R.id.messageEdit)
    EditText messageEdit;

    @BindView(R.id.chatSendButton)
    ImageView chatSendButton;

    @BindView(R.id.chat_input)
    LinearLayout chatInput;

    @BindView(R.id.pg_main)
    ProgressBar pgMain;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private CommentsPresenter presenter;
    /**
     * Backing list of the adapter; it is replaced by the first page in setupList and then only
     * grows.
     */
    private ArrayList<Comment> itens;
    private LinearLayoutManager linear;
    private PostCommentsAdapter adapter;
    private FeedItem feedItem;
    /**
     * True from getData until setupList runs, so the scroll listener does not ask for the same
     * page twice.
     */
    private boolean mIsloading;
    private RecyclerView.OnScrollListener mRecyclerViewOnScrollListener;
    /**
     * Comment added locally by postComment and completed by posting() once the server answers.
     */
    private Comment posting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Window.requestFeature is rejected once content
        // has been set.
        setupWindowAnimations();
        initServices();
        setContentView(R.layout.coments_fragment);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_navigation_arrow_back);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        itens = new ArrayList<>();

        linear = new LinearLayoutManager(this);

        feedItem = getIntent().getParcelableExtra("item");

        chatSendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postComment(messageEdit.getText());
            }
        });

        mRecyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView,
                                   int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleItemCount = linear.getChildCount();
                int totalItemCount = linear.getItemCount();
                int pastVisiblesItems = linear.findFirstVisibleItemPosition();

                // Fires when the last row is on screen: with 4 rows visible starting at position 8
                // of 12, 4 + 8 = 12 >= 12. The offset sent is the row count already held, 12 here.
                if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                    // End of the list reached: load the next page of comments
                    if (pastVisiblesItems >= 0 && totalItemCount >= 10) {

                        if (!mIsloading) {
                            getData(feedItem.getId(), totalItemCount);
                        }
                    }
                }
            }
        };

        TextWatcher mMessageWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button is enabled only for 1 to 240 characters; an empty or longer text
                // greys it out.
                if (s.length() > 0 && s.length() <= 240) {
                    chatSendButton.setEnabled(true);
                    chatSendButton.clearColorFilter();
                } else {
                    chatSendButton.setEnabled(false);
                    chatSendButton.setColorFilter(getResources().getColor(R.color.light_gray));
                }
            }
        };

        messageEdit.addTextChangedListener(mMessageWatcher);

        // First page of comments; the reply arrives through setupContent.
        getData(feedItem.getId(), 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        // The extra is removed after use, so the keyboard opens on the first resume only and not
        // on later ones.
        if (messageEdit != null && getIntent().getBooleanExtra("showKeyboard", false)) {
            showSoftInput(messageEdit, this);
            getIntent().removeExtra("showKeyboard");
        }
        super.onResume();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the up arrow, closes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    private boolean registered = false;

    public void onStart() {
        // The flag stops a second EventBus registration when the activity is restarted; onDestroy
        // unregisters it.
        if (!registered) {
            EventBus.getDefault().register(this);
            registered = true;
        }
        super.onStart();
    }

    @Override
    public void postComment(Editable s) {
        // An empty text only shows a toast and sends nothing.
        if (s.length() == 0) {
            GoGameApp.getInstance().showCustomToast(getString(R.string.type_a_message));
            return;
        }
        HashMap<String, String> data = new HashMap<>();
        data.put("comment", s.toString());

        hideMasterEmptyLayout();
        messageEdit.setHint(R.string.type_a_comment);
        messageEdit.setText("");

        // setupList always clears mIsloading, so the flag is saved and restored here, and a page
        // request still in flight keeps blocking the scroll listener.
        boolean wasLoading = mIsloading;
        // With an empty array this only makes sure the adapter exists; if it already does, nothing
        // is appended.
        setupList(new Comment[0]);
        mIsloading = wasLoading;

        posting = new Comment(GoGameApp.getInstance().getCurrentUser(), s.toString());
        adapter.putNewMessage(posting);
        hideMasterEmptyLayout();

        Counts c = feedItem.getCounts();
        // The count is kept as a string: "3" becomes "4". Integer.parseInt throws
        // NumberFormatException if the stored value is not a decimal integer.
        c.setComments(Integer.parseInt(c.getComments()) + 1 + "");
        feedItem.setCounts(c);
        // The updated item is also stored on the app object, so other screens can read the new
        // count.
        GoGameApp.getInstance().setCurrentFeedItem(feedItem);

        presenter.post(data, feedItem.getId(), s);
    }

    @Override
    public void setupContent(Comment[] data) {
        // An empty page shows the empty layout only when no comment is held yet; an empty later
        // page goes through setupList and appends nothing.
        if (data != null && data.length == 0 && itens.size() == 0) {
            showEmptyLayout();
        } else {
            setupList(data);
        }
    }

    @Override
    public void getData(String feedId, int offset) {
        mIsloading = true;
        presenter.listComments(feedId, offset);
    }

    @Override
    public void posting(GoGameResponse<Comment> r) {
        posting.setComment_datetime(r.getResult().getComment_datetime());
        posting.setId(r.getResult().getId());
        adapter.notifyItemChanged(0);
    }

    @Subscribe
    public void onRefresh(FeedItem v) {

    }

    public void initServices() {
        presenter = new CommentsPresenter(this, this);
    }

    /**
     * Makes the field focusable and focused before asking the input method service to show the
     * keyboard for it.
     */
    public static void showSoftInput(EditText view, Context context) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager inputManager =
                (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);

        inputManager.showSoftInput(view, 0);
    }


    private void setupWindowAnimations() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);

            // Slide transition for activity
            Slide slide = new Slide();
            slide.excludeTarget(android.R.id.statusBarBackground, true);
            slide.excludeTarget(android.R.id.navigationBarBackground, true);

            getWindow().setEnterTransition(slide);
        }
    }

    private void setupList(Comment[] data) {

        if (adapter == null) {
            // The first page becomes the backing list, and the adapter holds that list from then
            // on. Later pages must be added to itens, not assigned to it.
            itens = new ArrayList<Comment>(Arrays.asList(data));
            adapter = new PostCommentsAdapter(this, itens, GoGameApp.getInstance().getCurrentUser().getId(), feedItem);

            if (messagesContainer != null) {
                messagesContainer.setLayoutManager(linear);
                messagesContainer.setAdapter(adapter);
                messagesContainer.addOnScrollListener(mRecyclerViewOnScrollListener);
            }
            if (messagesContainer != null && linear != null && adapter != null) {
                messagesContainer.setLayoutManager(linear);
                messagesContainer.setAdapter(adapter);
                messagesContainer.addItemDecoration(new GoGameCustomItemDecoration(this, 80));
                messagesContainer.addOnScrollListener(mRecyclerViewOnScrollListener);
            }
        } else {

            // Later pages are appended in the order they arrive; the whole list is redrawn.
            itens.addAll(new ArrayList<Comment>(Arrays.asList(data)));
            adapter.notifyDataSetChanged();
        }

        mIsloading = false;

        // The empty layout is hidden as soon as one comment is held and shown again when there are
        // none.
        if (itens.size() > 0) {
            hideMasterEmptyLayout();
        } else {
            showMasterEmptyLayout(R.string.no_comments, 0, R.drawable.ic_comment_white_36px, null, R.color.primary, R.color.primary_dark);
        }
        if (pgMain != null) {
            pgMain.setVisibility(View.GONE);
        }
    }

    private void showEmptyLayout() {
        if (pgMain != null) {
            pgMain.setVisibility(View.GONE);
        }

        showMasterEmptyLayout(R.string.no_comments, 0, R.drawable.ic_comment_white_36px, null, R.color.primary, R.color.primary_dark);

        if (messageEdit != null) {
            // For Portuguese the hint is a random one from the app, otherwise the fixed
            // default_hint string.
            if (GoGameApp.getLanguage().equals("pt")) {
                messageEdit.setHint(GoGameApp.getInstance().getRandomHint());
            } else {
                messageEdit.setHint(getString(R.string.default_hint));
            }
        }
    }
}
