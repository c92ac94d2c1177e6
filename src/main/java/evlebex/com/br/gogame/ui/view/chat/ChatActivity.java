/*
 * Displays one chat conversation and lets the user send text, stickers and images; the chat is
 * loaded from an id passed in the launching Intent. A ChatPresenter fetches the chat, its messages
 * and the stickers, and reports back through ChatView methods such as setupChat, setupAdapter and
 * the fail callbacks. A socket.io connection opened in onStart delivers new messages, which are
 * parsed with Gson and fed into the same setupAdapter path. Images are first uploaded with
 * Cloudinary's MediaManager and then sent as a message whose attach value is a generated public id
 * plus the file extension. sendMessage stores lastMessage and lastAttach, and successSendMessage
 * and failSendMessage later read them, so those fields link a send to its outcome. The header's
 * status text, colors and countdown depend on whether the chat is an event, group or private chat.
 */
package evlebex.com.br.gogame.ui.view.chat;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cloudinary.android.MediaManager;
import com.cloudinary.android.callback.ErrorInfo;
import com.cloudinary.android.callback.UploadCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.models.ChatItemNode;
import evlebex.com.br.gogame.data.models.Group;
import evlebex.com.br.gogame.data.models.MessageNode;
import evlebex.com.br.gogame.data.models.Sticker;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.presenter.chat.ChatPresenter;
import evlebex.com.br.gogame.presenter.chat.ChatView;
import evlebex.com.br.gogame.ui.activities.UserProfileActivity;
import evlebex.com.br.gogame.ui.event.activities.EventDetailsActivity;
import evlebex.com.br.gogame.ui.groups.activities.GroupActivity;
import evlebex.com.br.gogame.ui.view.LoadingImage;
import evlebex.com.br.gogame.ui.view.base.GoGameBaseActivity;
import evlebex.com.br.gogame.ui.view.chat.adapter.ChatRoomThreadAdapter;
import evlebex.com.br.gogame.ui.view.chat.adapter.OnListClick;
import evlebex.com.br.gogame.ui.view.chat.adapter.StickerAdapter;
import evlebex.com.br.gogame.ui.view.feedback.HelpActivity;
import evlebex.com.br.gogame.ui.view.image.FullscreenImageViewActivity;
import evlebex.com.br.gogame.ui.widget.RoundedImageView;
import evlebex.com.br.gogame.util.AppPreference;
import evlebex.com.br.gogame.util.custom.CounterEventChatView;
import evlebex.com.br.gogame.util.general.SharedUtils;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import jonathanfinerty.once.Once;

/**
 * Implements ChatView so the presenter can push chat data, messages, stickers and failures back to
 * this screen, which does all the view work.
 */
public class ChatActivity extends GoGameBaseActivity implements ChatView {

    /**
     * Null until initSocket first runs from onStart or sendMessage; initSocket replaces it and
     * socketDisconect tears it down.
     */
    private Socket mSocket = null;

    /**
     * Starts as an empty node holding only the id parsed from the Intent; setupChat replaces it
     * with the loaded chat and copies that id onto it.
     */
    private ChatItemNode mChatItem;

    RecyclerView recyclerView;
    EditText messageEdit;
    RoundedImageView avatar;
    View statusView, dividerStatus;
    TextView status, textTitulo;

    ImageView chatImageSendButton, sendButton, stickerButton;

    FloatingActionButton fab;
    private ChatRoomThreadAdapter adapter;

    /**
     * itensCount is the adapter's last index (item count minus one) and lastVisibleItemPosition
     * the last visible row, both refreshed by setPosition; when they are equal the list sits at
     * its bottom. Example: 10 messages give itensCount 9, so a last visible position of 9 means
     * the newest message is on screen.
     */
    private int itensCount, lastVisibleItemPosition;
    private LinearLayoutManager layoutManager;
    private StickerAdapter stickerAdapter;
    RecyclerView recyclerSticker;

    CounterEventChatView counterChat;

    Toolbar toolbar;

    LoadingImage loading;

    /**
     * Built once by setupOnClick on the first setupAdapter call and handed to the adapter for
     * image and link taps.
     */
    private OnListClick onClick;

    private ChatPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_chat);

        presenter = new ChatPresenter(this, this);
        // Sticker results arrive in showStickers, which also wires the sticker toggle button, so
        // that button does nothing until then.
        presenter.loadStickers();

        initComponents();

        initEvents();

        // Created before the chatId check so onStart's disableNotification always has a node to
        // read.
        mChatItem = new ChatItemNode();

        String chatId = getIntent().getStringExtra("chatId");

        // Without a chatId there is nothing to load, so the screen closes; the return keeps the
        // parse below from running on null.
        if (chatId == null) {
            finish();
            return;
        }

        // The extra must be a decimal integer string; any other value makes parseInt throw here.
        mChatItem.setId(Integer.parseInt(chatId));

        // The spinner stays up until setupAdapter, failGetChat or failLoadMessages hides it.
        loading.setVisibility(View.VISIBLE);

        presenter.getChat(chatId);
    }

    @Override
    protected void onStart() {
        Log.i("ChatTag", "onStart");
        // Runs on every start; initSocket returns early when the socket is already connected.
        initSocket();
        disableNotification();
        // counterStopped is set by clearExit only when the event countdown was visible at onStop,
        // so only those screens restart it from the chat's start time.
        if (counterStopped) {
            counterStopped = false;
            counterChat.setVisibility(View.VISIBLE);
            counterChat.setHour(mChatItem.getStartDateTime());
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        Log.i("ChatTag", "onStop");
        // Stops the countdown's handler whenever the screen leaves the foreground.
        clearExit();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Log.i("ChatTag", "onDestroy");
        // Presenter work is cleared before the socket closes, so neither delivers results to a
        // destroyed activity.
        presenter.clear();
        socketDisconect();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every toolbar menu item is handled as back navigation.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Log.i("ChatTag", "onBackPressed");

        // Back first closes an open sticker grid; only a back press with the grid hidden
        // disconnects the socket and leaves.
        if (recyclerSticker.getVisibility() == View.VISIBLE) {
            recyclerSticker.setVisibility(View.GONE);
        } else {
            socketDisconect();
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Camera result: the photo was written to the path kept by GoGameApp, so it is announced
        // to the media scanner and then sent as a file Uri.
        if (requestCode == AppPreference.TAKE_SHOT
                && resultCode == Activity.RESULT_OK) {

            galleryAddPic();

            Uri selectedImage = Uri.fromFile(
                    new File(GoGameApp.getInstance().getCurrentPhotoPath()));

            sendImage(selectedImage);
        }


        // Gallery result: the picked content Uri is sent; a missing Intent or Uri is ignored.
        if (requestCode == AppPreference.PICK_IMAGE
                && resultCode == Activity.RESULT_OK) {

            if (data != null && data.getData() != null) {
                Uri imageUri = data.getData();
                sendImage(imageUri);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setupChat(ChatItemNode chat) {
        // Keeps the id parsed from the Intent on the loaded chat, since socket filtering, sends
        // and notifications all read mChatItem.getId().
        chat.setId(mChatItem.getId());
        mChatItem = chat;
        Log.i("ChatTag", new Gson().toJson(chat));
        // Defaults are applied first and then overridden per type; a chat that is none of the
        // three types keeps the defaults.
        initViewDefault();
        if (mChatItem.isTypeEvent()) initViewWithEvent();
        else if (mChatItem.isTypeGroup()) chatGroupInit();
        else if (mChatItem.isTypePrivate()) chatPrivateInit();
        // A fresh layout manager is set before messages load; setupAdapter attaches it when it
        // creates the adapter.
        layoutManager = new LinearLayoutManager(this);
        presenter.loadMessages(String.valueOf(mChatItem.getId()));
    }

    @Override
    public void sendSticker(Sticker sticker) {
        // A sticker is sent as a text message whose body is the sticker code, with no attachment.
        sendMessage(sticker.getCode(), "");
    }

    @Override
    public void startGroup(Group group) {
        // Round-trips the group through Gson JSON so the Intent extra carries a separate Group
        // instance built from the serialized fields.
        Gson gson = new Gson();
        String json = gson.toJson(group);
        Group reload = gson.fromJson(json, Group.class);
        Intent intent = new Intent(ChatActivity.this, GroupActivity.class);
        intent.putExtra("group_key", reload);
        startActivity(intent);
    }

    @Override
    public void failStartGroup() {
        loading.setVisibility(View.GONE);
        Toast.makeText(this,
                "Erro ao carregar o grupo, tente novamnte!", Toast.LENGTH_LONG).show();
    }

    @Override
    public void successSendMessage() {
        Log.i("ChatTag", "sucessSendMessage");
        pushNotification();
    }

    @Override
    public void failGetChat() {
        loading.setVisibility(View.GONE);
        Toast.makeText(this, R.string.error_not_receive_chat, Toast.LENGTH_LONG).show();
    }

    @Override
    public void failLoadMessages() {
        loading.setVisibility(View.GONE);
        Toast.makeText(this, R.string.error_not_receive_message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void failSendMessage() {
        // sendMessage cleared the input, so the failed text is put back for a retry.
        messageEdit.setText(lastMessage);
        Toast.makeText(this, R.string.error_not_send_message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showStickers(List<Sticker> stickers) {
        stickerAdapter = new StickerAdapter(stickers, this, this);
        recyclerSticker.setLayoutManager(
                new GridLayoutManager(this, 5, LinearLayoutManager.VERTICAL, false));
        recyclerSticker.setHasFixedSize(true);
        recyclerSticker.setAdapter(stickerAdapter);

        // Toggles the grid between visible and gone; onBackPressed also closes it.
        stickerButton.setOnClickListener(view -> {
            int visibility = recyclerSticker.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
            recyclerSticker.setVisibility(visibility);
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        // A denial of the first requested permission is recorded with Once under that tag and
        // nothing is uploaded.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            Once.markDone("storage_permission_denied");
            return;
        }

        // The request code picks gallery (true) or camera (false), the same flag meanings
        // showDialog passes to uploadImage.
        if (requestCode == HelpActivity.PERMISSIONS_REQUEST_STORAGE_GALLERY) {
            GoGameApp.getInstance().uploadImage(this, true);
        } else {
            GoGameApp.getInstance().uploadImage(this, false);
        }
    }

    private void socketDisconect() {
        // Does nothing before a socket exists; otherwise the message listener is removed before
        // disconnecting, so the old socket no longer calls into this activity.
        if (mSocket == null) return;
        mSocket.off("message", onNewMessage);
        mSocket.disconnect();
    }

    private void initEvents() {

        // The FAB jumps to the newest message.
        fab.setOnClickListener((view) -> scrollToBottom());
        toolbar.setNavigationOnClickListener((view) -> onBackPressed());

        sendButton.setOnClickListener((view) -> {
            sendMessage(messageEdit.getText().toString(), "");
        });

        chatImageSendButton.setOnClickListener((view) -> {
            showDialog(this);
        });

        // Compares the last visible row with itensCount to show or hide the FAB; itensCount only
        // changes in setPosition, so it reflects the list size at the last update.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int lastItemPos = layoutManager.findLastVisibleItemPosition();

                // Example: with itensCount 9, a last visible position of 9 hides the button and 6
                // shows it.
                if (itensCount == lastItemPos) {
                    if (fab.isShown()) fab.hide();
                } else if (itensCount > lastItemPos) {
                    if (!fab.isShown()) fab.show();
                }
            }
        });
    }

    private void initViewDefault() {
        // Purple border, purple status bar and the available text are the defaults every chat type
        // starts from.
        int purple = getResources().getColor(R.color.purple);
        status.setText(R.string.available_chat_string);
        avatar.setBorderColor(purple);
        Glide.with(this).load(mChatItem.getPhoto()).into(avatar);
        statusView.setBackgroundColor(purple);
        textTitulo.setText(mChatItem.getName());

        toolbar.getNavigationIcon().setColorFilter(getResources().
                getColor(R.color.white), PorterDuff.Mode.MULTIPLY);

        // By default the avatar navigates back and the title opens showProfile; the event view
        // makes the avatar open showProfile too.
        avatar.setOnClickListener(view -> onBackPressed());
        textTitulo.setOnClickListener(view -> showProfile());
    }

    private void initViewWithEvent() {
        // Event modes index events_modes directly, while chatGroupInit subtracts one for
        // group_modes. Example: mode 2 reads events_modes[2] but group_modes[1].
        String[] modes = getResources().getStringArray(R.array.events_modes);
        StringBuilder statusString = new StringBuilder();
        statusString.append(modes[mChatItem.getMode()]).append(" | ")
                .append(mChatItem.getPlayers()).append(" ")
                .append(getString(R.string.participating));
        status.setText(statusString);
        avatar.setBorderColor(getResources().getColor(R.color.yellow_default));
        avatar.setVisibility(View.VISIBLE);
        Glide.with(this).load(mChatItem.getPhoto()).into(avatar);
        statusView.setBackgroundColor(getResources().getColor(R.color.yellow_default));
        avatar.setOnClickListener(view -> showProfile());

        // The countdown runs to the event start; clearExit stops it in onStop and onStart restarts
        // it.
        counterChat.setVisibility(View.VISIBLE);
        counterChat.setHour(mChatItem.getStartDateTime());
    }

    private void chatGroupInit() {
        String[] modes = getResources().getStringArray(R.array.group_modes);
        StringBuilder statusString = new StringBuilder();
        statusString.append(modes[mChatItem.getMode() - 1]).append(" | ")
                .append(mChatItem.getPlayers()).append(" ")
                .append(getString(R.string.participating));
        status.setText(statusString);
        int color = getResources().getColor(R.color.cyan);
        avatar.setBorderColor(getResources().getColor(R.color.cyan));
        Glide.with(this).load(mChatItem.getPhoto()).into(avatar);
        statusView.setBackgroundColor(color);
    }

    /**
     * The user id compared here is the same one that makes sendMessage use sendMessageTicket, so
     * the two checks go together.
     */
    private void chatPrivateInit() {

        // Support ticket chat: no image sending and no status line
        if (mChatItem.getUserId() == 72355) {
            chatImageSendButton.setVisibility(View.GONE);
            statusView.setVisibility(View.GONE);
            status.setVisibility(View.GONE);
            dividerStatus.setVisibility(View.GONE);
            int gray = getResources().getColor(R.color.gray);
            avatar.setBorderColor(gray);
            statusView.setBackgroundColor(gray);
        } else {
            // Status 1 shows the game and platform, 2 available, 3 unavailable; any other value
            // leaves color 0, a fully transparent ARGB value, and keeps the text set by
            // initViewDefault.
            int color = 0;
            switch (mChatItem.getStatus()) {
                case 1:
                    color = getResources().getColor(R.color.green);
                    status.setText(getString(R.string.playing_chat_string,
                            mChatItem.getGame(),
                            mChatItem.getPlatform()));
                    break;
                case 2:
                    color = getResources().getColor(R.color.purple);
                    status.setText(R.string.available_chat_string);
                    break;
                case 3:
                    color = getResources().getColor(R.color.red);
                    status.setText(R.string.unavailable_chat_string);
                    break;
                default:
                    break;
            }

            avatar.setBorderColor(color);
            statusView.setBackgroundColor(color);
        }

        // Runs for both branches, so the ticket chat also shows the chat photo.
        Glide.with(this).load(mChatItem.getPhoto()).into(avatar);
    }

    private void initComponents() {
        sendButton = findViewById(R.id.chatSendButton);
        toolbar = findViewById(R.id.toolbar);
        textTitulo = findViewById(R.id.toolbar_title);
        recyclerView = findViewById(R.id.chat_list);
        messageEdit = findViewById(R.id.messageEdit);
        avatar = findViewById(R.id.avatar);
        statusView = findViewById(R.id.status_color);
        dividerStatus = findViewById(R.id.divider);
        status = findViewById(R.id.status);
        chatImageSendButton = findViewById(R.id.chatImageSendButton);
        recyclerSticker = findViewById(R.id.grid_sticker);
        stickerButton = findViewById(R.id.stickerButton);
        counterChat = findViewById(R.id.counter_chat);
        fab = findViewById(R.id.fab);
        loading = findViewById(R.id.chat_loading);

        // The FAB starts hidden; the scroll listener shows it once the user moves above the newest
        // message.
        fab.setVisibility(View.GONE);
    }

    // ============================================================
    // SOCKET
    // ============================================================

    private final Emitter.Listener onNewMessage = (args -> callOnNewMessageThread(args));

    /**
     * Called on the socket's thread: the raw payload is checked there, and parsing plus all view
     * work move to the main thread through runOnUiThread.
     */
    private void callOnNewMessageThread(Object... args) {

        Log.i("ChatTag", "callOnNewMessageThread");

        // A null or blank payload is dropped before any thread hop or parse.
        if (args[0] == null) return;
        if (args[0].toString().trim().equals("")) return;

        runOnUiThread(() -> {
            try {
                // The payload is parsed as a JSON array of MessageNode, using the generic type
                // supplied by ChatActivityClosure2.
                List<MessageNode> chatRoomThreads = new Gson().fromJson(String.valueOf(args[0]),
                        new ChatActivityClosure2(this).getType());

                if (chatRoomThreads == null) return;
                if (chatRoomThreads.size() == 0) return;

                // Ids are compared as strings; a batch whose first entry names another chat is
                // ignored.
                if (String.valueOf(mChatItem.getId()).
                        equals(chatRoomThreads.get(0).getChatId())) {
                    setupAdapter(chatRoomThreads);
                }
            } catch (Exception e) {
                // A parse failure is only logged and the batch is dropped.
                Log.i("ChatTag", String.valueOf(e.getMessage()));
            }
        });
    }

    // ============================================================
    // CHAT LAYOUT
    // ============================================================

    @Override
    public void scrollToBottom() {

        if (recyclerView == null) return;
        // Scrolls to the adapter's last index, which holds the newest row.
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);

        // The newest row is now visible, so the jump button is no longer needed.
        fab.hide();
    }

    @Override
    public void setupAdapter(List<MessageNode> chatRoomThreads) {

        // The spinner hides even when the batch is empty.
        loading.setVisibility(View.GONE);

        if (chatRoomThreads.isEmpty()) return;

        // Reverses the caller's list in place; the last element after this step is the one that
        // decides the scroll below.
        Collections.reverse(chatRoomThreads);

        if (onClick == null) {
            setupOnClick();
        }

        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(this);
        }

        // The adapter is created once with an empty list and attached with the layout manager;
        // later calls only push data through updateList.
        if (adapter == null) {
            adapter = new ChatRoomThreadAdapter(this,
                    new ArrayList<>(), recyclerView, mChatItem, onClick);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }

        // Records the position before the new rows arrive, so scrollDown can tell whether the user
        // was already at the bottom.
        setPosition();

        adapter.updateList(chatRoomThreads);

        // When the sender is the current user the list always jumps to the end; otherwise
        // scrollDown follows only a user who was at the bottom. The stored user id must parse as
        // an int.
        if (chatRoomThreads.get(chatRoomThreads.size() - 1).getUserId() ==
                Integer.parseInt(GoGameApp.getInstance().getCurrentUserId())) {
            scrollToBottom();
        } else {
            scrollDown();
        }
    }

    @Override
    public void addMessage(List<MessageNode> chatRoomThreads) {
        // Only the first entry of the list is added, and it alone decides the scroll.
        Log.i("ChatTag", "addMessage " + chatRoomThreads.get(0).getMessage());
        adapter.addMessage(chatRoomThreads.get(0));
        if (chatRoomThreads.get(0).getUserId() == Integer.parseInt(
                GoGameApp.getInstance().getCurrentUserId())) {
            scrollToBottom();
        } else {
            scrollDown();
        }

    }

    @Override
    public void hideEmptyChat() {
        hideMasterEmptyLayout();
    }

    @Override
    public void showEmptyChat() {
        showMasterEmptyLayout(R.string.chat_empty_2, 0,
                R.drawable.ic_chat_svg, null, R.color.primary, R.color.primary_dark);
    }

    // ============================================================
    // HELPERS
    // ============================================================

    private String getFileExtension(String filename) {
        // Returns the extension with its dot. Example: "IMG_1.jpg" gives ".jpg", "a.b.png" gives
        // ".png", and "photo" gives "".
        if (filename.isEmpty()) return "";
        return filename.contains(".") ?
                filename.substring(filename.lastIndexOf(".")) : "";
    }

    private String getPath(Uri uri) {
        // File Uris (the camera path) return their path directly; content Uris are resolved
        // through the MediaStore DATA column, and the result is null when the query fails, the
        // column is missing or the cursor is empty.
        if ("file".equals(uri.getScheme())) return uri.getPath();
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) return null;

        try {
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (column_index < 0 || !cursor.moveToFirst()) return null;
            return cursor.getString(column_index);
        } finally {
            // The cursor is closed on every path out of the try, including the early null returns.
            cursor.close();
        }
    }

    private void sendImage(Uri uri) {

        // The random UUID becomes the upload's public_id; the attach sent later is this id plus
        // the local file's extension, for example the UUID followed by ".jpg".
        String publicId = UUID.randomUUID().toString();

        String path = getPath(uri);

        // A null path is folded into the empty case so one check covers both.
        if (path == null) {
            path = "";
        }

        if (path.equals("")) {
            Toast.makeText(this, R.string.error_not_send_message, Toast.LENGTH_LONG).show();
            return;
        }

        String filename = new File(path).getName();

        String extension = getFileExtension(filename);

        // A file without an extension cannot be sent, since the attach name is built from it.
        if (publicId.isEmpty() || extension.isEmpty()) {
            Toast.makeText(this, R.string.error_not_send_message, Toast.LENGTH_LONG).show();
            return;
        }

        final StringBuilder publicIdAndExtension = new StringBuilder();
        publicIdAndExtension.append(publicId).append(extension);

        // The upload is asynchronous; only onSuccess sends the chat message, with whatever text is
        // in the input at that moment as the caption.
        MediaManager.get().upload(uri)
                .callback(new UploadCallback() {
                    @Override
                    public void onStart(String requestId) {
                        Log.i("LogCloudinary", "onStart");
                    }

                    @Override
                    public void onProgress(String requestId, long bytes, long totalBytes) {
                        Log.d("LogCloudinary", "onProgress");
                    }

                    @Override
                    public void onSuccess(String requestId, Map resultData) {
                        Log.i("LogCloudinary", "onSuccess");
                        // The attach value comes from the locally built id and extension, not from
                        // resultData.
                        sendMessage(messageEdit.getText().toString(), publicIdAndExtension.toString());
                    }

                    @Override
                    public void onError(String requestId, ErrorInfo error) {
                        Log.i("LogCloudinary", "onError");
                        // An upload failure only shows a toast; no message is sent.
                        Toast.makeText(ChatActivity.this, R.string.error_not_send_message, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onReschedule(String requestId, ErrorInfo error) {
                        Log.i("LogCloudinary", "onReschedule");
                    }
                })
                .option("public_id", publicId)
                .dispatch();
    }

    private void showProfile() {
        // Events open their details with the id and status as strings; groups show the spinner and
        // wait for the presenter's startGroup or failStartGroup; every other chat opens the other
        // user's profile.
        if (mChatItem.isTypeEvent()) {
            Intent intent = new Intent(ChatActivity.this, EventDetailsActivity.class);
            intent.putExtra("event_id", String.valueOf(mChatItem.getEventId()));
            intent.putExtra("event_status", String.valueOf(mChatItem.getStatus()));
            startActivity(intent);
        } else if (mChatItem.isTypeGroup()) {
            loading.setVisibility(View.VISIBLE);
            presenter.loadGroup(mChatItem.getGroupId());
        } else {
            Intent intent = new Intent(ChatActivity.this, UserProfileActivity.class);
            intent.putExtra(AppPreference.USER_ID, String.valueOf(mChatItem.getUserId()));
            intent.putExtra("nick", mChatItem.getName());
            startActivity(intent);
        }
    }

    private void showDialog(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.photo_select));
        CharSequence[] photos =
                new CharSequence[]{activity.getString(R.string.gallery), activity.getString(R.string.camera)};
        // Index 0 is gallery and 1 is camera, matching the order of the photos array.
        builder.setItems(photos, (dialog, which) -> {
            if (which == 0) {
                GoGameApp.getInstance().uploadImage(activity, true);
            } else if (which == 1) {
                GoGameApp.getInstance().uploadImage(activity, false);
            }
            dialog.dismiss();
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    private void initSocket() {
        // A connected socket is reused; otherwise any old socket loses its listener and
        // disconnects before a new one registers its own.
        if (mSocket != null && mSocket.connected()) {
            Log.i("ChatTag", "socket já conectado");
            return;
        }

        socketDisconect();

        try {
            mSocket = IO.socket("https://chat.example");
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        mSocket.on("message", onNewMessage);

        mSocket.connect();

        Log.i("ChatTag", "socket conectou");
    }

    // ============================================================
    // NOTIFICATION
    // ============================================================

    private void disableNotification() {
        // Sends the chat and current user ids, with an empty event_id, so the presenter can turn
        // off notifications for this chat.
        HashMap<String, Object> map = new HashMap<>();
        map.put("chat_id", mChatItem.getId());
        map.put("user_id", GoGameApp.getInstance().getCurrentUserId());
        map.put("event_id", "");
        presenter.disableNotification(map);
    }

    private void pushNotification() {

        // Built from lastMessage and lastAttach, so it describes the message just sent; the avatar
        // and attach are cut to their last path segment.
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", GoGameApp.getInstance().getCurrentUserId());
        map.put("nickname", GoGameApp.getInstance().getCurrentUser().getNickname());
        map.put("photo", getImageUrl(GoGameApp.getInstance().getCurrentUser().getAvatar()));
        map.put("message", lastMessage);
        map.put("attach", getImageUrl(lastAttach));
        map.put("chat_id", mChatItem.getId());
        map.put("chat_type", mChatItem.getType());

        // Private chats carry no chat name; event and group chats include it.
        if (!mChatItem.isTypePrivate()) {
            map.put("name", mChatItem.getName());
        }

        presenter.pushNotification(map);
    }

    private String getImageUrl(String url) {
        // Example: "dir/avatar.png" gives "avatar.png"; a string without a slash comes back whole,
        // because lastIndexOf returns -1 and substring(0) keeps everything.
        return url.isEmpty() ? "" : url.substring(url.lastIndexOf("/") + 1);
    }

    // ============================================================
    // CHAT
    // ============================================================

    private String lastMessage = "";
    /**
     * Both fields hold the last send until the presenter replies: successSendMessage reads them
     * for the push, and failSendMessage restores lastMessage.
     */
    private String lastAttach = "";

    private void sendMessage(String msg, String attach) {

        Log.i("ChatTag", "sendMessage");

        // Nothing is sent when both parts are empty; stickers and images pass because their code
        // or attach is non-empty.
        if (msg.isEmpty() && attach.isEmpty()) {
            return;
        }

        // Reconnects the socket first if it has dropped.
        initSocket();

        // The input is cleared at once; failSendMessage puts the text back.
        messageEdit.getText().clear();

        lastMessage = msg != null ? msg : "";
        lastAttach = attach != null ? attach : "";

        HashMap<String, Object> map = new HashMap<>();

        // Normal chats post the user id, text and attachment under the chat id; the ticket chat
        // sends only the chat id and text through sendMessageTicket, so attachments never reach
        // it.
        if (mChatItem.getUserId() != 72355) {
            map.put("user_id", GoGameApp.getInstance().getCurrentUserId());
            map.put("message", msg);
            map.put("attach", attach);

            presenter.sendMessage(String.valueOf(mChatItem.getId()), map);
        } else {
            map.put("chat", mChatItem.getId());
            map.put("message", msg);

            presenter.sendMessageTicket(map);
        }
    }

    /**
     * The first scrollDown only pins the list to the bottom with setStackFromEnd; later calls
     * scroll only when the user was at the last item.
     */
    private Boolean isFirstScrolling = true;

    private void scrollDown() {

        if (isFirstScrolling) {
            layoutManager.setStackFromEnd(true);
            isFirstScrolling = false;
        } else if (itensCount == lastVisibleItemPosition) {
            scrollToBottom();
        }

        setPosition();
    }

    private void setPosition() {

        // Both guards cover calls made before the adapter and layout manager exist.
        if (layoutManager != null)
            lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

        // Stored as the last index, not the count, so it can be compared directly with the visible
        // position.
        if (adapter != null) itensCount = adapter.getItemCount() - 1;
    }

    // ============================================================
    // LIFECYCLE
    // ============================================================

    private boolean counterStopped = false;

    private void clearExit() {
        // Acts only when the countdown is showing and sets the flag that onStart checks to restart
        // it.
        if (counterChat.getVisibility() == View.VISIBLE) {
            counterChat.stopHandler();
            counterChat.setVisibility(View.GONE);
            counterStopped = true;
        }
    }

    private void galleryAddPic() {
        // Broadcasts the camera file to the media scanner so gallery apps can list it.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(GoGameApp.getInstance().getCurrentPhotoPath());
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    public void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With nothing focused, a new unattached View is used so the call still receives a window
        // token.
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void setupOnClick() {
        // Image taps open the fullscreen viewer with the url, link taps ask for confirmation
        // first, and generic clicks do nothing.
        onClick = new OnListClick() {
            @Override
            public void onImage(String url) {
                Intent intent = new Intent(ChatActivity.this, FullscreenImageViewActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }

            @Override
            public void onLink(String url) {
                showAlertLinkRedirect(url);
            }

            @Override
            public void onClick(Object object) {
            }
        };
    }

    /**
     * The link opens only if the user picks yes; no dismisses the dialog without action.
     */
    private void showAlertLinkRedirect(String url) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.external_link)
                .setMessage(R.string.message_redirect_external)
                .setPositiveButton(R.string.yes, (dialogInterface, i) -> redirectLink(url))
                .setNegativeButton(R.string.no, null)
                .create()
                .show();
    }

    private void redirectLink(String link) {
        SharedUtils.redirectLink(this, link, true);
    }

}
