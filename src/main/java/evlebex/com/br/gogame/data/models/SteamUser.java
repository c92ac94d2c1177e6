/*
 * Gson-mapped user holding a steamid that is read from and written to JSON, plus a separately set
 * id with its own accessors.
 */
package evlebex.com.br.gogame.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SteamUser {

    String id;

    @Expose(serialize = true, deserialize = true)
    @SerializedName("steamid")
    String steamid;

    public void setId(String value) {
        this.id = value;
    }

    public String getId() {
        return this.id;
    }

}
