/*
 * Shows the user's group chats in a pull-to-refresh list, with an empty-state panel whose button
 * opens search. onCreateView binds the views, creates the presenter and starts the refresh
 * spinner. onResume builds the row click handler and asks the presenter for data, which comes back
 * through setupList or showEmptyLayout. An EventBus subscription lets posted Integer actions
 * scroll the list to the top; it is registered in onStart and dropped in onDestroyView. Tapping a
 * row opens ChatActivity with the chat's id and its JSON form.
 */
package evlebex.com.br.gogame.ui.view.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.models.ChatItemNode;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.presenter.chat.ChatListView;
import evlebex.com.br.gogame.presenter.chat.GroupChatPresenter;
import evlebex.com.br.gogame.ui.view.chat.adapter.ChatListAdapter;
import evlebex.com.br.gogame.ui.view.chat.adapter.OnListClick;
import evlebex.com.br.gogame.ui.view.search.activities.SearchActivity;
import evlebex.com.br.gogame.ui.widget.GoGameCustomItemDecoration;
import evlebex.com.br.gogame.util.AppPreference;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GroupChatFragment extends Fragment implements ChatListView {

    @BindView(R.id.chat_list)
    RecyclerView chatList;

    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;

    @BindView(R.id.empty)
    ConstraintLayout empty;

    @BindView(R.id.button_empty_chat)
    Button buttonEmptyChat;

    /**
     * Cleared in setupList whenever the presenter delivers a list.
     */
    boolean isLoading;
    private ChatListAdapter adapter;
    private OnListClick onClick;
    private GroupChatPresenter presenter;
    /**
     * Guards against a second EventBus registration, because onStart runs on every return to the
     * foreground while unregistering happens only in onDestroyView.
     */
    private boolean registered = false;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_list, container, false);
        // Binding must come before the following lines, since they touch the bound views; the
        // Unbinder is kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        // The presenter gets this fragment as its ChatListView, so its results arrive through
        // setupList and showEmptyLayout.
        presenter = new GroupChatPresenter(getContext(), this);
        buttonEmptyChat.setOnClickListener(v -> goToSearch());
        buttonEmptyChat.setText("Encontrar Grupos");
        setupRefresh();
        setupEmptyStateAndDivider();
        return view;
    }

    @Override
    public void onStart() {
        if (!registered) {
            EventBus.getDefault().register(this);
            registered = true;
        }
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The click handler is built before the data request, so onClick is already set when
        // setupList first creates the adapter.
        eventClickItem();
        presenter.getData();
    }

    private void eventClickItem() {
        onClick = new OnListClick() {
            @Override
            public void onClick(Object item) {
                ChatItemNode chat = (ChatItemNode) item;
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                // ChatActivity opens the chat by its "chatId"; the JSON under "chatItem" rides along.
                intent.putExtra("chatId", String.valueOf(chat.getId()));
                intent.putExtra("chatItem", new Gson().toJson(chat));
                startActivity(intent);
            }

            @Override
            public void onLink(String link) {

            }

            @Override
            public void onImage(String url) {

            }
        };
    }

    @Override
    public void onPause() {
        // Stops the spinner so it is not still running when the user comes back to this screen.
        if (swipeContainer != null) {
            swipeContainer.setRefreshing(false);
            swipeContainer.destroyDrawingCache();
            swipeContainer.clearAnimation();
        }
        super.onPause();
    }

    /**
     * Receives every Integer posted on the default EventBus while the fragment is registered; only
     * the CHAT_SCROLL_UP value acts here.
     */
    @Subscribe
    public void onRefresh(Integer action) {
        if (action == AppPreference.CHAT_SCROLL_UP) {
            if (adapter != null && chatList != null) {
                LinearLayoutManager lmanager = (LinearLayoutManager) chatList.getLayoutManager();
                // For example, with row 55 visible at the bottom the list takes the
                // jump-then-smooth path; with row 30 it takes a plain smooth scroll.
                int lastPosition = lmanager.findLastVisibleItemPosition();
                // far down the list: jump closer first instead of smooth scrolling all the way
                if (lastPosition > 40) {
                    scrollToTop(true);
                    return;
                }
            }
            scrollToTop(false);
        }
    }

    @Override
    public void onDestroyView() {
        // Resetting the flag together with unregistering lets onStart register again when the view
        // is recreated.
        EventBus.getDefault().unregister(this);
        registered = false;
        super.onDestroyView();
        presenter.clear();
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void setupList(List<ChatItemNode> chats) {
        isLoading = false;
        // A detached fragment has no activity, and getString would fail, so late results are
        // dropped.
        if (getActivity() == null) return;
        // An empty result shows the empty panel and stops the spinner, and leaves any existing
        // adapter untouched.
        if (chats.size() == 0) {
            showEmptyLayout(getString(R.string.chat_empty), false);
            if (swipeContainer != null) swipeContainer.setRefreshing(false);
            return;
        }
        if (swipeContainer != null) swipeContainer.setRefreshing(false);
        if (empty != null) {
            empty.setVisibility(View.GONE);
            swipeContainer.setVisibility(View.VISIBLE);
        }

        // The first non-empty list creates the adapter with the current onClick; later lists
        // refill it in place.
        if (adapter == null) {
            adapter = new ChatListAdapter(chats, getActivity(), onClick);
        } else {
            adapter.updateChat(chats);
        }

        if (chatList != null) {
            // The layout manager and adapter are set again on every delivery, not only the first.
            chatList.setLayoutManager(new LinearLayoutManager(GoGameApp.getInstance().getmContext()));
            chatList.setAdapter(adapter);
        }
    }

    private void goToSearch() {
        Intent intent = new Intent(getContext(), SearchActivity.class);
        intent.putExtra("select", 0);
        startActivity(intent);
    }

    @Override
    public void showEmptyLayout(String msg, boolean error) {
        // msg and error are not used; the method only shows the empty panel and hides the list
        // container.
        if (empty != null) {
            empty.setVisibility(View.VISIBLE);
            swipeContainer.setVisibility(View.GONE);
        }
    }

    private void setupRefresh() {
        if (swipeContainer != null) {
            swipeContainer.setColorSchemeColors(
                    ContextCompat.getColor(getContext(), R.color.primary),
                    ContextCompat.getColor(getContext(), R.color.primary_dark),
                    ContextCompat.getColor(getContext(), R.color.accent));
            swipeContainer.setOnRefreshListener(() -> presenter.getData());
            // The spinner starts on, so the first load shows progress; setupList or onPause turns
            // it off.
            swipeContainer.setRefreshing(true);
        }
    }

    private void setupEmptyStateAndDivider() {
        // The empty panel stays visible from creation until setupList receives a non-empty list.
        if (empty != null) empty.setVisibility(View.VISIBLE);
        chatList.addItemDecoration(new GoGameCustomItemDecoration(getContext(), 80.0F));
    }

    private void scrollToTop(boolean offset) {
        if (chatList != null) {
            if (offset) {
                LinearLayoutManager manager = (LinearLayoutManager) chatList.getLayoutManager();
                // Placing row 10 one pixel from the top first leaves the smooth scroll only about
                // ten rows to travel, instead of dozens.
                manager.scrollToPositionWithOffset(10, 1);
                chatList.smoothScrollToPosition(0);
            } else {
                chatList.smoothScrollToPosition(0);
            }
        }
    }
}
