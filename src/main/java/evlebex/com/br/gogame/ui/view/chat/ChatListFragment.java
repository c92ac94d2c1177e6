/*
 * Lists the user's chats in a RecyclerView with pull-to-refresh and an empty state. onCreateView
 * binds the views, creates the ChatListPresenter and wires the empty-state button to
 * SearchActivity. onStart builds the click listener, shows the spinner and asks the presenter for
 * chats, which come back through setupList. Tapping a row records its id and opens ChatActivity,
 * and the next onStart sends that id to the presenter. A scroll listener keeps the first fully
 * visible row so each reload returns there.
 */
package evlebex.com.br.gogame.ui.view.chat;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.models.ChatItemNode;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.presenter.chat.ChatListPresenter;
import evlebex.com.br.gogame.presenter.chat.ChatListView;
import evlebex.com.br.gogame.ui.view.chat.adapter.ChatListAdapter;
import evlebex.com.br.gogame.ui.view.chat.adapter.OnListClick;
import evlebex.com.br.gogame.ui.view.search.activities.SearchActivity;
import evlebex.com.br.gogame.ui.widget.GoGameCustomItemDecoration;
import evlebex.com.br.gogame.util.AppPreference;

import io.socket.emitter.Emitter;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ChatListFragment extends Fragment implements ChatListView {

    @BindView(R.id.chat_list)
    RecyclerView chatList;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    private ChatListAdapter adapter;
    @BindView(R.id.empty)
    ConstraintLayout empty;
    private ChatListPresenter presenter;
    @BindView(R.id.icon_empty_chat)
    ImageView iconEmptyChat;
    @BindView(R.id.button_empty_chat)
    Button buttonEmptyChat;


    /**
     * eventClickItem rebuilds this on every onStart, but the adapter keeps whichever instance was
     * current when the adapter was first created.
     */
    private OnListClick onClick;

    private Emitter.Listener onNewMessage = args -> callOnNewMessageThread(args);


    /**
     * Zero means no row has been tapped yet, and enableNotification skips the presenter call in
     * that case.
     */
    private int chatIdClick = 0;
    /**
     * The scroll listener from observerPosition writes this and reloadPosition reads it, so a
     * refresh returns to the row the user was viewing.
     */
    int lastFirstVisiblePosition = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_list, container, false);
        ButterKnife.bind(this, view);
        presenter = new ChatListPresenter(getContext(), this);

        buttonEmptyChat.setOnClickListener(view1 -> { goToSearch(); });

        // setup functions
        setupRefresh();
        setupEmptyStateAndDivider();

        return view;
    }

    @Override
    public void onStart() {
        Log.i("ChatListTag", "onStart");
        // The listener is built before the fetch, so an adapter created from this fetch's result
        // receives it.
        eventClickItem();

        swipeContainer.setRefreshing(true);
        // Results arrive through setupList, the ChatListView callback, which stops the spinner
        // started above.
        presenter.getlistChats();
        enableNotification();
        super.onStart();
    }

    @Override
    public void onPause() {
        Log.i("ChatListTag", "onPause");

        // Checked for a null binding before stopping the spinner and clearing its drawing cache
        // and animation.
        if (swipeContainer != null) {
            swipeContainer.setRefreshing(false);
            swipeContainer.destroyDrawingCache();
            swipeContainer.clearAnimation();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        Log.i("ChatListTag", "onDestroyView");

        presenter.clear();
        socketDisconect();
        super.onDestroyView();
    }


    @Override
    public void setupList(List<ChatItemNode> chats) {
        Log.i("ChatListTag", "setupList");

        if (swipeContainer != null) {
            swipeContainer.setRefreshing(false);
        }

        // For a non-empty result, the empty state is hidden and the adapter is created on the
        // first result or given the list through updateChat afterwards. The adapter is then
        // reattached and the scroll position restored. A null or empty result shows the empty
        // layout only when no adapter exists yet, so an empty reload keeps the chats already
        // shown.
        if (chats != null && chats.size() != 0) {
            if (empty != null) {
                empty.setVisibility(View.GONE);
                chatList.setVisibility(View.VISIBLE);
            }
            if (adapter == null) {
                adapter = new ChatListAdapter(chats,
                        getActivity(),
                        onClick);
            } else {
                adapter.updateChat(chats);
            }

            if (chatList != null) {
                // Every non-empty result attaches a fresh LinearLayoutManager and another scroll
                // listener.
                chatList.setLayoutManager(new LinearLayoutManager(GoGameApp.getInstance().getmContext()));
                chatList.setAdapter(adapter);
                observerPosition();
            }


            reloadPosition();

        } else if (adapter == null) {
            showEmptyLayout(getString(R.string.chat_empty), false);
        }
    }


    @Subscribe
    public void onRefresh(Integer action) {
        // Only the CHAT_SCROLL_UP action is handled; any other Integer value is ignored.
        if (action == AppPreference.CHAT_SCROLL_UP) {
            if (adapter != null && chatList != null) {
                int lastVisibleItemPosition = ((LinearLayoutManager) chatList.getLayoutManager()).findLastVisibleItemPosition();
                // Beyond row 40 the list first jumps near the top and then animates, instead of
                // smooth-scrolling through every row. For example, if the last visible row is 55
                // it jumps to row 10 and animates to 0, while from row 20 it animates straight to
                // 0.
                if (lastVisibleItemPosition > 40) {
                    scrollToTop(true);
                } else {
                    scrollToTop(false);
                }
            } else {
                scrollToTop(false);
            }
        }
    }


    @Override
    public void showEmptyLayout(String url, boolean first) {
        if (empty != null) {
            empty.setVisibility(View.VISIBLE);
            chatList.setVisibility(View.GONE);
        }
    }

    private void initSocket() {

    }


    public static ChatListFragment newInstance() {
        Bundle bundle = new Bundle();

        ChatListFragment myFragment = new ChatListFragment();
        myFragment.setArguments(bundle);

        return myFragment;
    }

    private void enableNotification() {
        // For example, after chat 42 is tapped, returning here sends chat_id 42, the current user
        // id and an empty event_id to the presenter.
        if (chatIdClick != 0) {
            HashMap item = new HashMap();

            item.put("chat_id", chatIdClick);
            item.put("user_id", GoGameApp.getInstance().getCurrentUserId());
            item.put("event_id", "");


            presenter.enableNotification(item);
        }
    }

    private void eventClickItem() {
        onClick = new OnListClick() {
            @Override
            public void onClick(Object object) {
                // The chat id is passed as a String extra under "chatId" and also kept in
                // chatIdClick for the next onStart.
                socketDisconect();
                ChatItemNode chatItemNode = (ChatItemNode) object;
                chatIdClick = chatItemNode.getId();
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("chatId", String.valueOf(chatItemNode.getId()));
                startActivity(intent);
            }

            @Override
            public void onImage(String url) {

            }

            @Override
            public void onLink(String url) {

            }
        };
    }

    private void reloadPosition() {
        chatList.getLayoutManager().scrollToPosition(lastFirstVisiblePosition);
    }

    private void goToSearch() {
        Intent intent = new Intent(getContext(), SearchActivity.class);
        startActivity(intent);
    }


    private void socketDisconect() {

    }

    private void callOnNewMessageThread(Object... args) {

    }

    private void observerPosition() {
        chatList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                lastFirstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            }
        });

    }

    private void setupRefresh() {
        if (swipeContainer != null) {
            swipeContainer.setColorSchemeColors(
                    ContextCompat.getColor(getContext(), R.color.primary),
                    ContextCompat.getColor(getContext(), R.color.primary_dark),
                    ContextCompat.getColor(getContext(), R.color.accent));
            swipeContainer.setOnRefreshListener(() -> {
                presenter.getlistChats();

            });
            // The spinner starts at once, so the first load shows progress before onStart sets it
            // again.
            swipeContainer.setRefreshing(true);
        }

    }

    private void setupEmptyStateAndDivider() {

        // The empty state stays visible until setupList receives a non-empty list.
        if (empty != null) {
            empty.setVisibility(View.VISIBLE);
            chatList.setVisibility(View.GONE);
        }


        // The divider is added once here rather than in setupList, so repeated loads don't stack
        // decorations.
        chatList.addItemDecoration(new GoGameCustomItemDecoration(getContext(), 80));

    }

    private void scrollToTop(boolean jump) {

        if (chatList != null) {
            if (jump) {
                LinearLayoutManager llm = (LinearLayoutManager) chatList.getLayoutManager();
                llm.scrollToPositionWithOffset(10,1);
            }
            chatList.smoothScrollToPosition(0);
        }
    }

}
