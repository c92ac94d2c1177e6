/*
 * A static holder for string keys, integer codes and request codes, plus get and set helpers for
 * string and boolean values in one private SharedPreferences file. Every helper opens that file
 * through prefs, so a value written by setSharedPrefValue is read back by the matching getter with
 * the same key. Writes use apply, which updates the in-memory values at once and saves them to
 * disk in the background. A missing key reads as null for strings and false for booleans, unless
 * the caller passes its own default.
 */
package evlebex.com.br.gogame.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keys of intent extras, bundles and saved preferences, the values posted on the EventBus, request
 * codes, and the helpers that read and write the app's SharedPreferences.
 */
public class AppPreference {

    /**
     * Name of the preferences file; changing it leaves every value saved under the old name
     * unread.
     */
    private static final String PREFS = "gogame_prefs";

    // intent extras and bundle keys; literals that starters put for the same values match them
    public static final String USER_ID = "user_id";
    public static final String USER = "user";
    public static final String NICK = "nick";
    public static final String GAME_ID = "game_id";
    public static final String REF_CONSOLE_ID = "ref_console_id";
    public static final String SELECTED_CONSOLE = "selected_console";
    public static final String TOTAL = "total";
    public static final String CREATING = "creating";
    public static final String CHAT_USER_ID = "chatId";
    public static final String DIALOG_ID = "dialog_id";
    public static final String EVENT = "event";
    public static final String EVENT_ID = "event_id";
    public static final String FEED_ITEM = "item";
    public static final String FRIENDS_IDS = "friends_ids";
    public static final String ITENS = "itens";
    public static final String MODE = "mode";
    public static final String OPEN_GAMES = "open_games";
    public static final String TOPSTER = "topster";
    /**
     * Holds the same string as GAME_ID, so either constant reads and writes the same extra.
     */
    public static final String game_id = "game_id";
    public static final String console_id = "console_id";

    // saved preferences
    public static final String TOKEN = "token";
    public static final String CURRENT_USER = "current_user";
    public static final String CURRENT_USER_ID = "current_user_id";
    public static final String LOGIN_DONE = "login_done";
    public static final String FACEBOOK_TOKEN = "facebook_token";
    public static final String FACEBOOK_SHARE_URL = "facebook_share_url";
    public static final String LAST_NOTIFICATION = "last_notification";
    public static final String GENERAL_NOTIFICATIONS_MUTE = "general_notifications_mute";
    public static final String CHAT_NOTIFICATIONS_MUTE = "chat_notifications_mute";
    public static final String EVENT_CHAT_NOTIFICATIONS_MUTE = "event_chat_notifications_mute";
    public static final String isFacebookSharing = "is_facebook_sharing";
    public static final String isTwitterSharing = "is_twitter_sharing";
    public static final String needToAskFacebook = "need_to_ask_facebook";
    public static final String needToAskTwitter = "need_to_ask_twitter";

    // platform names, as the server names its platforms
    public static final String STEAM = "Steam";
    public static final String PSN = "PSN";
    public static final String XBOX = "Xbox Live";
    public static final String NITENDO = "Nintendo";
    public static final String BATTLENET = "Battle.net";
    public static final String ORIGIN_EA = "Origin";
    public static final String UPLAY = "Uplay";
    public static final String GAMECENTER = "Game Center";
    public static final String PLAYCENTER = "Play Games";
    public static final String TWICH = "Twitch";
    public static final String YOUTUBE_S = "YouTube";

    // feed card types
    public static final String ADD_TYPE = "add-game";
    public static final String ADD_TYPE_M = "add-game-multiple";
    public static final String ADS_TYPE = "ads";
    public static final String BRAG_TYPE = "brag-game";
    public static final String EVENT_CREATION_TYPE = "event-creation";
    public static final String FEED_BRAG_FRIENDS_TYPE = "brag-game-friends";

    // posted on the EventBus
    public static final Integer CHAT_BADGE = 1;
    /**
     * Boxed Integer objects, so they can be posted on EventBus, which delivers by event class:
     * every Integer subscriber receives all of these codes and must tell them apart by value.
     */
    public static final Integer FEED_BADGE = 2;
    public static final Integer NOTIFICATION_BADGE = 3;
    public static final Integer FEED_UPDATE_CALL = 4;
    public static final Integer UPDATE_PROFILE_CALL = 5;
    public static final Integer SHOW_BUTTON = 6;
    public static final Integer HIDE_BUTTON = 7;
    public static final Integer CHAT_SCROLL_UP = 8;
    public static final Integer FEED_SCROLL_UP = 9;
    public static final Integer NOTIFICATION_SCROLL_UP = 10;

    // request codes
    public static final int PICK_IMAGE = 101;
    /**
     * The three request codes differ, so a single result handler can tell them apart.
     */
    public static final int TAKE_SHOT = 102;
    public static final int PHONE_PERMISSIONS = 103;

    private static SharedPreferences prefs(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app, and since every helper comes
        // through here, all of them share that one file.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setSharedPrefValue(Context context, String key, String value) {
        // apply returns before the write reaches disk, but a read straight afterwards already sees
        // the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static void setSharedPrefValue(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static String getStringPrefValue(Context context, String key) {
        return getStringPrefValue(context, key, null);
    }

    public static String getStringPrefValue(Context context, String key, String defaultValue) {
        // getString throws ClassCastException if the key holds a value that is not a string, such
        // as one written with the boolean setter.
        return prefs(context).getString(key, defaultValue);
    }

    public static boolean getBooleanPrefValue(Context context, String key) {
        return getBooleanPrefValue(context, key, false);
    }

    public static boolean getBooleanPrefValue(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }
}
