/*
 * Turns incoming Firebase Cloud Messaging data messages into Android notifications that open
 * MainActivity, with a "redirect" extra that tells it where to go. onMessageReceived checks which
 * key the payload carries ("u", "l" or "notification_type"). It stores the parsed values in
 * instance fields and calls one create*Notification method. Each of those returns early when its
 * mute preference is set, and the preference counts as muted when it has never been stored.
 * Otherwise it builds a launcher Intent, wraps it in a PendingIntent, posts the notification
 * through one of the two builders at the bottom and posts a badge constant on the default
 * EventBus.
 */
package evlebex.com.br.gogame.service;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.models.Event;
import evlebex.com.br.gogame.data.models.FeedItem;
import evlebex.com.br.gogame.data.models.user.User;
import evlebex.com.br.gogame.ui.activities.MainActivity;
import evlebex.com.br.gogame.util.AppPreference;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class GoGameMessagingService extends FirebaseMessagingService {
    /**
     * Static counter shared by every instance and pre-incremented at each use, so each
     * PendingIntent request code and counter-based notification id is new. Starting from 1,
     * createGeneralNotification takes 2 as the request code and 3 as the notification id. Distinct
     * request codes keep FLAG_UPDATE_CURRENT from replacing the extras of an earlier notification
     * whose Intent has the same component, action and category.
     */
    private static int notification_id = 1;
    /**
     * Default system notification sound, reused by both builders.
     */
    Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    private String title;
    /**
     * Parsed payload values are kept as fields, so a value set by one message stays in place until
     * a later message overwrites it.
     */
    private String card_id, custom_type, string_custom, event_id;
    private Event event;
    private User user;
    private String link_url;
    private String chat_notification_custom_type;
    /**
     * Reused to turn the "user" and "event" JSON strings into model objects; recreated before use
     * if it is null.
     */
    private Gson serializer = new Gson();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        System.out.println("onMessageReceived " + remoteMessage.getData());
        // "title" is optional; when it is absent, title keeps the text from the previous message
        // handled by this instance.
        if (remoteMessage.getData().containsKey("title")) {
            title = remoteMessage.getData().get("title");

        }
        if (remoteMessage.getData().containsKey("u")) {
            try {
                // The "u" value is a JSON object whose "custom" member is turned into text and
                // parsed again as JSON, so "custom" may arrive as a nested object or as a
                // JSON-encoded string.
                string_custom = new JSONObject(remoteMessage.getData().get("u")).get("custom").toString();
                JSONObject custom_json = new JSONObject(string_custom);
                // isNull is true both for a missing key and for JSON null. card_id has no else
                // branch, so it keeps any earlier value.
                if (!custom_json.isNull("card_id")) {
                    card_id = custom_json.get("card_id").toString();
                }

                if (!custom_json.isNull("type")) {
                    custom_type = custom_json.get("type").toString();
                } else {
                    custom_type = null;
                }

                if (!custom_json.isNull("event_id")) {
                    event_id = custom_json.get("event_id").toString();
                } else {
                    event_id = null;
                }

                // TextUtils.isEmpty treats null and "" alike. A non-empty event_id goes to the
                // event notification with isChat false, which wraps the id in an Event. Anything
                // else goes to the general notification, which is keyed by type.
                if (!TextUtils.isEmpty(event_id))
                    createGroupNotification(title, null, event_id, false);
                else createGeneralNotification(title, custom_type);

            } catch (JSONException ex) {
                // Malformed JSON only prints a stack trace, and no notification is shown.
                ex.printStackTrace();
            }
        } else if (remoteMessage.getData().containsKey("l")) {
            link_url = remoteMessage.getData().get("l");
            // Link payloads are tagged "app_update". The notification text comes from the title
            // field, not from the link.
            custom_type = "app_update";
            if (link_url != null) {
                createUrlNotification(link_url);
            }
        } else if (remoteMessage.getData().containsKey("notification_type")) {
            // Defaults to "" when the payload has no "dialog_id", so the extra is still present
            // but empty.
            String dialog_id = "";
            if (remoteMessage.getData().containsKey("message")) {
                title = remoteMessage.getData().get("message");
            }
            chat_notification_custom_type = remoteMessage.getData().get("notification_type");
            custom_type = chat_notification_custom_type;
            if (remoteMessage.getData().containsKey("dialog_id")) {
                dialog_id = remoteMessage.getData().get("dialog_id");
            }

            // "user" is checked before "event". A payload with neither key shows nothing, even
            // though title and custom_type were already updated.
            if (remoteMessage.getData().containsKey("user")) {
                if (serializer == null) {
                    serializer = new Gson();
                }

                user = serializer.fromJson(remoteMessage.getData().get("user"), User.class);
                createChatNotification(title, user, dialog_id);
            } else if (remoteMessage.getData().containsKey("event")) {
                if (serializer == null) {
                    serializer = new Gson();
                }

                event = serializer.fromJson(remoteMessage.getData().get("event"), Event.class);
                // isChat true sends MainActivity to "n_5" with the dialog id, and the deserialized
                // Event is attached as well.
                createGroupNotification(title, event, dialog_id, true);
            }
        }
    }


    /**
     * Attaches a FeedItem that has only its id set. custom_type is compared with equals directly,
     * so it must not be null here. Both matched groups of types redirect to "n_2_1", and type only
     * chooses which badge is posted.
     */
    private void createFeedNotification(String text, String custom_type, String id) {
        if (AppPreference.getBooleanPrefValue(getBaseContext(),
                AppPreference.GENERAL_NOTIFICATIONS_MUTE, true)) {
            return;
        }

        Intent resultIntent = new Intent(this, MainActivity.class);
        resultIntent.setAction(Intent.ACTION_MAIN);
        resultIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        int type = 0;
        FeedItem feedItem = new FeedItem();
        feedItem.setId(id);
        resultIntent.putExtra(AppPreference.FEED_ITEM, feedItem);
        // For example, "comment" sets type 1 and posts NOTIFICATION_BADGE. "brag" leaves type 0
        // and posts FEED_BADGE.
        if (custom_type.equals("like") || custom_type.equals("comment_reply") ||
                custom_type.equals("comment") ||
                custom_type.equals("event-creation") ||
                custom_type.equals("join_accepted") ||
                custom_type.equals("event_update") ||
                custom_type.equals("event_confirm") ||
                custom_type.equals("ask_to_join") ||
                custom_type.equals("follower") ||
                custom_type.equals("wish_game")) {
            resultIntent.putExtra("redirect", "n_2_1");
            type = 1;
        } else if (custom_type.equals("brag") ||
                custom_type.equals("add-one-game") ||
                custom_type.equals("friend_add_game")) {
            resultIntent.putExtra("redirect", "n_2_1");
        }

        PendingIntent pIntent = PendingIntent.getActivity(this, ++notification_id, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        notificationManager.notify(++notification_id, buildDefaultNotification(text, pIntent).build());

        // The badge tells listeners which app section gets new content: 0 is the feed and 1 is
        // notifications.
        switch (type) {
            case 0:
                EventBus.getDefault().post(AppPreference.FEED_BADGE);
                break;
            case 1:
                EventBus.getDefault().post(AppPreference.NOTIFICATION_BADGE);
                break;
            default:
                EventBus.getDefault().post(AppPreference.CHAT_BADGE);
                break;
        }
    }

    private void createGeneralNotification(String text, String customType) {
        if (AppPreference.getBooleanPrefValue(getBaseContext(),
                AppPreference.GENERAL_NOTIFICATIONS_MUTE, true)) {
            return;
        }
        Intent resultIntent = new Intent(this, MainActivity.class);
        resultIntent.setAction(Intent.ACTION_MAIN);
        resultIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        int type = 0;
        // A null type becomes "", which matches neither list, so the Intent carries no "redirect"
        // extra and FEED_BADGE is posted.
        if (customType == null) {
            customType = "";
        }
        // "like" sets type 1 and redirect "n_0". "brag" keeps type 0 with redirect "n_2". An
        // unknown type behaves like null.
        if (customType.equals("like") || customType.equals("comment_reply") ||
                customType.equals("comment") ||
                customType.equals("event-creation") ||
                customType.equals("join_accepted") ||
                customType.equals("event_update") ||
                customType.equals("event_confirm") ||
                customType.equals("ask_to_join") ||
                customType.equals("follower") ||
                customType.equals("wish_game")) {
            type = 1;
            resultIntent.putExtra("redirect", "n_0");
        } else if (customType.equals("brag")
                || customType.equals("add-one-game")
                || customType.equals("friend_add_game")) {
            resultIntent.putExtra("redirect", "n_2");
        }

        PendingIntent pIntent = PendingIntent.getActivity(this, ++notification_id, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        notificationManager.notify(++notification_id, buildDefaultNotification(text, pIntent).build());

        switch (type) {
            case 0:
                EventBus.getDefault().post(AppPreference.FEED_BADGE);
                break;
            case 1:
                EventBus.getDefault().post(AppPreference.NOTIFICATION_BADGE);
                break;
            default:
                EventBus.getDefault().post(AppPreference.CHAT_BADGE);
                break;
        }
    }

    /**
     * Sends MainActivity to "playstore" and passes the link as the "url" extra. CHAT_BADGE is
     * always posted when the notification is not muted.
     */
    private void createUrlNotification(String link_url) {
        if (AppPreference.getBooleanPrefValue(getBaseContext(),
                AppPreference.GENERAL_NOTIFICATIONS_MUTE, true)) {
            return;
        }
        Intent resultIntent = new Intent(this, MainActivity.class);
        resultIntent.setAction(Intent.ACTION_MAIN);
        resultIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        resultIntent.putExtra("redirect", "playstore");
        resultIntent.putExtra("url", link_url);

        PendingIntent pIntent = PendingIntent.getActivity(this, ++notification_id, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        notificationManager.notify(++notification_id, buildDefaultNotification(title, pIntent).build());
        EventBus.getDefault().post(AppPreference.CHAT_BADGE);
    }


    /**
     * Muted by EVENT_CHAT_NOTIFICATIONS_MUTE. For chat, dialogId travels as DIALOG_ID. Otherwise
     * it is treated as an event id and wrapped in a new Event that replaces the event parameter.
     */
    private void createGroupNotification(String text, Event event, String dialogId, boolean isChat) {
        if (AppPreference.getBooleanPrefValue(getBaseContext(),
                AppPreference.EVENT_CHAT_NOTIFICATIONS_MUTE, true)) {
            return;
        }
        Intent resultIntent = new Intent(this, MainActivity.class);
        resultIntent.setAction(Intent.ACTION_MAIN);
        resultIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        if (isChat) {
            resultIntent.putExtra("redirect", "n_5");
            if (dialogId != null)
                resultIntent.putExtra(AppPreference.DIALOG_ID, dialogId);
        } else {
            resultIntent.putExtra("redirect", "n_1");
            if (dialogId != null) {
                event = new Event();
                event.setId(dialogId);
                resultIntent.putExtra(AppPreference.EVENT, event);
            }
        }

        // Attaches the Event in the chat case. In the non-chat case it rewrites the same extra set
        // just above.
        if (event != null) {
            resultIntent.putExtra(AppPreference.EVENT, event);
        }

        PendingIntent pIntent = PendingIntent.getActivity(this, ++notification_id, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        // The event id, parsed as an int, is the notification id, so a newer message for event
        // "42" replaces the shown notification 42 instead of stacking. A non-numeric id makes
        // parseInt throw NumberFormatException. With no event, no notification is posted, but a
        // request code is still used and the badge is still sent.
        if (event != null) {
            notificationManager.notify(Integer.parseInt(event.getId()), buildDefaultNotification(text, pIntent).build());
        }
        EventBus.getDefault().post(AppPreference.CHAT_BADGE);
    }

    /**
     * Uses the chat mute preference and redirects to "n_4" with the dialog id and the sender as
     * extras.
     */
    protected void createChatNotification(String message, User user, String dialog_id) {
        if (AppPreference.getBooleanPrefValue(getBaseContext(),
                AppPreference.CHAT_NOTIFICATIONS_MUTE, true)) {
            return;
        }
        if (AppPreference.getBooleanPrefValue(getBaseContext(),
                AppPreference.CHAT_NOTIFICATIONS_MUTE, true)) {
            return;
        }
        Intent resultIntent = new Intent(this, MainActivity.class);
        resultIntent.setAction(Intent.ACTION_MAIN);
        resultIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        resultIntent.putExtra("redirect", "n_4");

        resultIntent.putExtra(AppPreference.DIALOG_ID, dialog_id);

        resultIntent.putExtra(AppPreference.USER, user);


        resultIntent.setAction(Intent.ACTION_MAIN);
        resultIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        PendingIntent pIntent = PendingIntent.getActivity(this, ++notification_id, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        // The sender's user id is the notification id, so each sender has at most one visible chat
        // notification, and the newest message replaces it. The id must be a decimal integer
        // string.
        notificationManager.notify(Integer.parseInt(user.getId()), buildNotification(message, pIntent).build());
        EventBus.getDefault().post(AppPreference.CHAT_BADGE);
    }

    /**
     * Opens MainActivity with no "redirect" extra and uses the "new message" builder.
     */
    protected void createGenericNotification(String text) {
        if (AppPreference.getBooleanPrefValue(getBaseContext(),
                AppPreference.GENERAL_NOTIFICATIONS_MUTE, true)) {
            return;
        }
        Intent resultIntent = new Intent(this, MainActivity.class);
        resultIntent.setAction(Intent.ACTION_MAIN);
        resultIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        PendingIntent pIntent = PendingIntent.getActivity(this, ++notification_id, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        notificationManager.notify(++notification_id, buildNotification(text, pIntent).build());
        EventBus.getDefault().post(AppPreference.CHAT_BADGE);
    }

    /**
     * Title is R.string.new_message, and the text is shown as ticker, collapsed text and expanded
     * big text. Tapping opens pIntent and dismisses the notification. The vibration pattern waits
     * 400 ms and then vibrates 500 ms. On Android 8 and later the notification shows only if a
     * channel with the id "default" exists.
     */
    private NotificationCompat.Builder buildNotification(String custom, PendingIntent pIntent) {
        return new NotificationCompat.Builder(this, "default")
                .setSmallIcon(R.drawable.ico_info)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ico_info))
                .setContentTitle(getString(R.string.new_message))
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setVibrate(new long[]{400, 500})
                .setContentIntent(pIntent)
                .setTicker(custom)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(custom))
                .setContentText(custom);
    }

    /**
     * Same as buildNotification except that the title is the app name. The feed, general, URL and
     * event notifications use this builder.
     */
    private NotificationCompat.Builder buildDefaultNotification(String custom, PendingIntent pIntent) {
        return new NotificationCompat.Builder(this, "default")
                .setSmallIcon(R.drawable.ico_info)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ico_info))
                .setContentTitle(getString(R.string.app_name))
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setVibrate(new long[]{400, 500})
                .setContentIntent(pIntent)
                .setTicker(custom)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(custom))
                .setContentText(custom);
    }
}
