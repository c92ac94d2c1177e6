package evlebex.com.br.gogame.data.models.event;

import com.google.gson.annotations.SerializedName;

/**
 * The platform of an event found by search (EventVO "console"). Only parsed, never parcelled.
 */
public class ConsoleVO {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("icon")
    private String icon;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
