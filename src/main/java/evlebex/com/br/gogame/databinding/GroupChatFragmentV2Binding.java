/*
 * Binds the group_chat_fragment_v2 layout: a CoordinatorLayout root that holds an app bar, a
 * collapsing toolbar with a cover image, a chat RecyclerView inside a NestedScrollView, a sticker
 * grid, and an input card with its buttons and text field. inflate builds the tree and passes it
 * to bind. bind resolves thirteen child ids one by one and casts the root for mRoot. It returns
 * the binding only when every lookup succeeds. Otherwise it throws a NullPointerException naming
 * the first id that was not found.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import evlebex.com.br.gogame.R;

public final class GroupChatFragmentV2Binding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Holds the chat messages; gridSticker is a second, separate RecyclerView.
     */
    @NonNull
    public final RecyclerView chat;

    @NonNull
    public final ImageView chatImageSendButton;

    @NonNull
    public final CardView chatInput;

    @NonNull
    public final ImageView chatSendButton;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final ImageView gameCover;

    @NonNull
    public final RecyclerView gridSticker;

    @NonNull
    public final TextView loadmore;

    /**
     * The same object as rootView, exposed publicly, because the layout's root itself carries this
     * name.
     */
    @NonNull
    public final CoordinatorLayout mRoot;

    @NonNull
    public final EditText messageEdit;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final ImageView stickerButton;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so bind is the only way in; it stores each view it receives as is, after bind has
     * ensured that none is null.
     */
    private GroupChatFragmentV2Binding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView chat,
            @NonNull ImageView chatImageSendButton, @NonNull CardView chatInput,
            @NonNull ImageView chatSendButton,
            @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView gameCover,
            @NonNull RecyclerView gridSticker, @NonNull TextView loadmore,
            @NonNull CoordinatorLayout mRoot, @NonNull EditText messageEdit,
            @NonNull NestedScrollView nestedScrollView, @NonNull ImageView stickerButton,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.chat = chat;
        this.chatImageSendButton = chatImageSendButton;
        this.chatInput = chatInput;
        this.chatSendButton = chatSendButton;
        this.collapsingToolbar = collapsingToolbar;
        this.gameCover = gameCover;
        this.gridSticker = gridSticker;
        this.loadmore = loadmore;
        this.mRoot = mRoot;
        this.messageEdit = messageEdit;
        this.nestedScrollView = nestedScrollView;
        this.stickerButton = stickerButton;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupChatFragmentV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GroupChatFragmentV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, and false stops the inflater from attaching. The
        // view is added by addView below only when attachToParent is true, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.group_chat_fragment_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupChatFragmentV2Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The lookups run in field order: app_bar_layout, chat, chatImageSendButton, chat_input,
        // chatSendButton, collapsing_toolbar, game_cover, grid_sticker, loadmore, messageEdit,
        // nestedScrollView, stickerButton, toolbar. Each one sets id before searching, so the
        // first null breaks out with id naming that view, and the views after it are never
        // searched.
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.chat;
            RecyclerView chat = rootView.findViewById(id);
            if (chat == null) {
                break missingId;
            }

            id = R.id.chatImageSendButton;
            ImageView chatImageSendButton = rootView.findViewById(id);
            if (chatImageSendButton == null) {
                break missingId;
            }

            // The ids mix snake_case and camelCase, but every field is camelCase; chat_input
            // becomes chatInput while chatSendButton keeps its id's spelling.
            id = R.id.chat_input;
            CardView chatInput = rootView.findViewById(id);
            if (chatInput == null) {
                break missingId;
            }

            id = R.id.chatSendButton;
            ImageView chatSendButton = rootView.findViewById(id);
            if (chatSendButton == null) {
                break missingId;
            }

            id = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.game_cover;
            ImageView gameCover = rootView.findViewById(id);
            if (gameCover == null) {
                break missingId;
            }

            id = R.id.grid_sticker;
            RecyclerView gridSticker = rootView.findViewById(id);
            if (gridSticker == null) {
                break missingId;
            }

            id = R.id.loadmore;
            TextView loadmore = rootView.findViewById(id);
            if (loadmore == null) {
                break missingId;
            }

            // mRoot is the root itself, so it is cast, not searched. A root that is not a
            // CoordinatorLayout throws ClassCastException here, after loadmore has been found.
            CoordinatorLayout mRoot = (CoordinatorLayout) rootView;

            id = R.id.messageEdit;
            EditText messageEdit = rootView.findViewById(id);
            if (messageEdit == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = rootView.findViewById(id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.stickerButton;
            ImageView stickerButton = rootView.findViewById(id);
            if (stickerButton == null) {
                break missingId;
            }

            // The result is assigned as the androidx.appcompat Toolbar. A view with this id of
            // another Toolbar class would throw ClassCastException instead of failing the null
            // check.
            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView for getRoot and once as mRoot, so both
            // fields refer to the same CoordinatorLayout.
            return new GroupChatFragmentV2Binding((CoordinatorLayout) rootView, appBarLayout, chat,
                    chatImageSendButton, chatInput, chatSendButton, collapsingToolbar, gameCover,
                    gridSticker, loadmore, mRoot, messageEdit, nestedScrollView, stickerButton,
                    toolbar);
        }
        // Reached only through a break. If, for example, every view up to nestedScrollView was
        // found but messageEdit was not, id still holds messageEdit's id and the message ends with
        // its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
