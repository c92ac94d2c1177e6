package evlebex.com.br.gogame.data.models;

/**
 * A poll offered to the user (Users/{userId}/polls); url is opened when the user accepts.
 */
public class Poll {

    private int id;
    private String title;
    private String description;
    private String url;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }
}
