/*
 * Holds one chat row from the node backend as plain fields read through getters. setId is the only
 * setter. The three isType checks compare type against the TYPE constants, so callers can branch
 * on event, group or private without string literals.
 */
package evlebex.com.br.gogame.data.models;

/**
 * A chat as the node backend returns it (v2.7.11/users/{id}/chats, v2.7.10/chats/{id}).
 * type is "event", "group" or "private"; status is the private peer's status (1 playing,
 * 2 available, 3 unavailable) or the event status.
 */
public class ChatItemNode {

    /**
     * These are the type values tested by isTypeEvent, isTypeGroup and isTypePrivate; a type
     * outside these three makes all three checks false.
     */
    public static final String TYPE_EVENT = "event";
    public static final String TYPE_GROUP = "group";
    public static final String TYPE_PRIVATE = "private";

    private int id;
    private String name;
    private String photo;
    private String type;
    private int mode;
    private int players;
    private String startDateTime;
    private int status;
    private int userId;
    /**
     * userId, eventId and groupId are ints, so an id absent from the JSON reads as 0 rather than
     * null.
     */
    private int eventId;
    private int groupId;
    private String game;
    private String platform;
    private String lastMessage;
    private String lastAttach;
    private String dateMessage;

    public ChatItemNode() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getType() {
        return type;
    }

    public int getMode() {
        return mode;
    }

    public int getPlayers() {
        return players;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public int getStatus() {
        return status;
    }

    public int getUserId() {
        return userId;
    }

    public int getEventId() {
        return eventId;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGame() {
        return game;
    }

    public String getPlatform() {
        return platform;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public String getLastAttach() {
        return lastAttach;
    }

    public String getDateMessage() {
        return dateMessage;
    }

    public boolean isTypeEvent() {
        // Calling equals on the constant rather than on type means a null type gives false instead
        // of throwing.
        return TYPE_EVENT.equals(type);
    }

    public boolean isTypeGroup() {
        return TYPE_GROUP.equals(type);
    }

    public boolean isTypePrivate() {
        return TYPE_PRIVATE.equals(type);
    }
}
