/*
 * Gives typed access to the sixteen child views of the activity_new_chat layout and to its
 * ConstraintLayout root, so callers never repeat ID lookups. Both inflate overloads build the
 * layout and pass its root to bind. bind looks up every view by ID in a fixed order and creates an
 * instance only when all of them are found. Any binding returned therefore has no null fields. If
 * a view is absent, bind throws a NullPointerException that names the first missing ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.view.LoadingImage;
import evlebex.com.br.gogame.ui.widget.RoundedImageView;
import evlebex.com.br.gogame.util.custom.CounterEventChatView;

public final class ActivityNewChatBinding implements ViewBinding {
    /**
     * Holds the view handed to bind, already cast to ConstraintLayout; callers reach it only
     * through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView avatar;

    @NonNull
    public final ImageView chatImageSendButton;

    @NonNull
    public final CardView chatInput;

    /**
     * chatList and gridSticker share the RecyclerView type and differ only by their IDs, chat_list
     * and grid_sticker, so mixing them up would still compile.
     */
    @NonNull
    public final RecyclerView chatList;

    @NonNull
    public final LoadingImage chatLoading;

    @NonNull
    public final ImageView chatSendButton;

    @NonNull
    public final CounterEventChatView counterChat;

    /**
     * divider and statusColor are declared as plain View, so using anything beyond View methods on
     * them needs a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final RecyclerView gridSticker;

    @NonNull
    public final EditText messageEdit;

    @NonNull
    public final TextView status;

    @NonNull
    public final View statusColor;

    @NonNull
    public final ImageView stickerButton;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * The constructor is private, so instances come only from bind, after every argument has been
     * checked for null.
     */
    private ActivityNewChatBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final RoundedImageView avatar, @NonNull final ImageView chatImageSendButton,
            @NonNull final CardView chatInput, @NonNull final RecyclerView chatList,
            @NonNull final LoadingImage chatLoading, @NonNull final ImageView chatSendButton,
            @NonNull final CounterEventChatView counterChat, @NonNull final View divider,
            @NonNull final FloatingActionButton fab, @NonNull final RecyclerView gridSticker,
            @NonNull final EditText messageEdit, @NonNull final TextView status,
            @NonNull final View statusColor, @NonNull final ImageView stickerButton,
            @NonNull final Toolbar toolbar, @NonNull final TextView toolbarTitle) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.chatImageSendButton = chatImageSendButton;
        this.chatInput = chatInput;
        this.chatList = chatList;
        this.chatLoading = chatLoading;
        this.chatSendButton = chatSendButton;
        this.counterChat = counterChat;
        this.divider = divider;
        this.fab = fab;
        this.gridSticker = gridSticker;
        this.messageEdit = messageEdit;
        this.status = status;
        this.statusColor = statusColor;
        this.stickerButton = stickerButton;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root gets no layout params from a
        // parent and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed but attachToRoot is false, so the inflater builds layout params
        // from the parent without adding the view. The explicit addView then attaches the view
        // only when asked. If attachToParent is true and parent is null, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_new_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewChatBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Lookups follow a fixed order. For example, if avatar and chatImageSendButton exist but
        // chat_input is missing, the break fires with id equal to R.id.chat_input, and chat_list
        // and the later views are never searched.
        missingId: {
            id = R.id.avatar;
            // findViewById checks rootView and all its descendants and returns the first match, so
            // a duplicated ID binds whichever view the search meets first.
            RoundedImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.chatImageSendButton;
            ImageView chatImageSendButton = rootView.findViewById(id);
            if (chatImageSendButton == null) {
                break missingId;
            }

            id = R.id.chat_input;
            CardView chatInput = rootView.findViewById(id);
            if (chatInput == null) {
                break missingId;
            }

            id = R.id.chat_list;
            RecyclerView chatList = rootView.findViewById(id);
            if (chatList == null) {
                break missingId;
            }

            id = R.id.chat_loading;
            LoadingImage chatLoading = rootView.findViewById(id);
            if (chatLoading == null) {
                break missingId;
            }

            id = R.id.chatSendButton;
            ImageView chatSendButton = rootView.findViewById(id);
            if (chatSendButton == null) {
                break missingId;
            }

            id = R.id.counter_chat;
            CounterEventChatView counterChat = rootView.findViewById(id);
            if (counterChat == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.fab;
            FloatingActionButton fab = rootView.findViewById(id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.grid_sticker;
            RecyclerView gridSticker = rootView.findViewById(id);
            if (gridSticker == null) {
                break missingId;
            }

            id = R.id.messageEdit;
            EditText messageEdit = rootView.findViewById(id);
            if (messageEdit == null) {
                break missingId;
            }

            id = R.id.status;
            TextView status = rootView.findViewById(id);
            if (status == null) {
                break missingId;
            }

            id = R.id.status_color;
            View statusColor = rootView.findViewById(id);
            if (statusColor == null) {
                break missingId;
            }

            id = R.id.stickerButton;
            ImageView stickerButton = rootView.findViewById(id);
            if (stickerButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = rootView.findViewById(id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // This is reached only when all sixteen lookups succeed. The cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new ActivityNewChatBinding((ConstraintLayout) rootView, avatar, chatImageSendButton,
                    chatInput, chatList, chatLoading, chatSendButton, counterChat, divider, fab,
                    gridSticker, messageEdit, status, statusColor, stickerButton, toolbar,
                    toolbarTitle);
        }
        // getResourceName turns the numeric id back into its package:type/entry name. A missing
        // chat_list, for example, yields a message ending in id/chat_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
