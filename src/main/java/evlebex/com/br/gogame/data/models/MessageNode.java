package evlebex.com.br.gogame.data.models;

/**
 * A chat message as the node backend and the chat socket send it. created is an ISO date
 * ("yyyy-MM-dd'T'HH:mm:ss.SSS", GMT); type 5 marks a date separator built on the device.
 * A message of the form ":name:" is a sticker.
 */
public class MessageNode implements Comparable<MessageNode> {

    private int id;
    private String chatId;
    private int userId;
    private String nickname;
    private String message;
    private String attach;
    private int type;
    private String created;
    private String updated;

    public MessageNode() {
    }

    public int getId() {
        return id;
    }

    public String getChatId() {
        return chatId;
    }

    public int getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMessage() {
        return message;
    }

    public String getAttach() {
        return attach;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    /** Chat order: by creation time, then id, so a date separator (id 0) leads its day's messages. */
    @Override
    public int compareTo(MessageNode other) {
        String a = created == null ? "" : created, b = other.created == null ? "" : other.created;
        return a.equals(b) ? Integer.compare(id, other.id) : a.compareTo(b);
    }
}
