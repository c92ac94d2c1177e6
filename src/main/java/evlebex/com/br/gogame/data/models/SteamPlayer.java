/*
 * Gson-mapped record of one Steam player profile, keyed by the JSON names in each SerializedName.
 * The Expose settings only take effect when Gson is built to exclude fields without Expose. Under
 * that setting steamid is read and written, the profile fields are written but not read, and the
 * attached games response is skipped entirely. Only a few members have accessors, so most profile
 * data is reachable only through Gson.
 */
package evlebex.com.br.gogame.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import evlebex.com.br.gogame.data.SteamGamesResponse;

public class SteamPlayer {

    @Expose
    @SerializedName("steamid")
    private String steamid;
    /**
     * deserialize = false: with the Expose-only Gson setting, this field and the profile fields
     * after it stay null after parsing, even when the JSON carries them.
     */
    @Expose(deserialize = false)
    @SerializedName("personastate")
    private Integer personastate;
    @Expose(deserialize = false)
    @SerializedName("primaryclanid")
    private String primaryclanid;
    @Expose(deserialize = false)
    @SerializedName("personastateflags")
    private Integer personastateflags;
    @Expose(deserialize = false)
    @SerializedName("gameextrainfo")
    private String gameextrainfo;
    @Expose(deserialize = false)
    @SerializedName("profileurl")
    private String profileurl;
    @Expose(deserialize = false)
    @SerializedName("communityvisibilitystate")
    private Integer communityvisibilitystate;
    @Expose(deserialize = false)
    @SerializedName("avatar")
    private String avatar;
    @Expose(deserialize = false)
    @SerializedName("realname")
    private String realname;
    @Expose(deserialize = false)
    @SerializedName("friend_since")
    private String friend_since;
    @Expose(deserialize = false)
    @SerializedName("gameid")
    private String gameid;
    @Expose(deserialize = false)
    @SerializedName("avatarmedium")
    private String avatarmedium;
    @Expose(deserialize = false)
    @SerializedName("timecreated")
    private Integer timecreated;
    @Expose(deserialize = false)
    @SerializedName("personaname")
    private String personaname;
    @Expose(deserialize = false)
    @SerializedName("lastlogoff")
    private Integer lastlogoff;
    @Expose(deserialize = false)
    @SerializedName("avatarfull")
    private String avatarfull;
    @Expose(deserialize = false)
    @SerializedName("loccountrycode")
    private String loccountrycode;

    /**
     * Lets code fill the avatar by hand, which matters because parsing does not set it under the
     * Expose-only setting.
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Expose(deserialize = false)
    @SerializedName("locstatecode")
    private String locstatecode;

    @Expose(deserialize = false)
    @SerializedName("profilestate")
    private Integer profilestate;

    @Expose(deserialize = false)
    @SerializedName("relationship")
    private String relationship;
    /**
     * Has no Expose annotation, so an Expose-only Gson never reads or writes it; it is filled
     * through setResponse.
     */
    private SteamGamesResponse response;

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    public String getGameid() {
        return gameid;
    }

    public String getGameextrainfo() {
        return gameextrainfo;
    }

    public String getPersonaname() {
        return personaname;
    }

    public String getSteamid() {
        return steamid;
    }

    public String getAvatarfull() {
        return avatarfull;
    }

    public void setResponse(SteamGamesResponse response) {
        this.response = response;
    }

    public SteamGamesResponse getResponse() {
        return response;
    }

    public String getAvatar() {
        return avatar;
    }
}
