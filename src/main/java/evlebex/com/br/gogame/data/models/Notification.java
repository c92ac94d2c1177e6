package evlebex.com.br.gogame.data.models;

import evlebex.com.br.gogame.data.models.user.User;

/**
 * One entry of the notification list. Depending on type it refers to a feed card, an event or a
 * group; has_read is "0" or "1".
 */
public class Notification {

    private String id;
    private String type;
    private String has_read;
    private String notif_datetime;
    private User user;
    private FeedItem card;
    private Event event;
    private Group group;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getHas_read() {
        return has_read;
    }

    public void setHas_read(String has_read) {
        this.has_read = has_read;
    }

    public String getNotif_datetime() {
        return notif_datetime;
    }

    public User getUser() {
        return user;
    }

    public FeedItem getCard() {
        return card;
    }

    public Event getEvent() {
        return event;
    }

    public Group getGroup() {
        return group;
    }
}
