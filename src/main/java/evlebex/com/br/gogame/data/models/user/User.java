/*
 * Holds one user's profile: identity, contact, location, social and gaming-network ids, and an
 * attached dialog, comment, status and lists. It can be flattened into an Android Parcel and
 * rebuilt from one. writeToParcel and the Parcel constructor handle the fields in one fixed
 * sequence, so the two must always change together. Several getters hand back a default instead of
 * null: "" for most platform ids, a fresh Status, or a placeholder avatar URL. The copy
 * constructor reads through those getters, so a copy carries those defaults rather than the nulls.
 * Equality and hashing rest on id alone.
 */
package evlebex.com.br.gogame.data.models.user;

import android.os.Parcel;
import android.os.Parcelable;

import evlebex.com.br.gogame.data.models.Comment;
import evlebex.com.br.gogame.data.models.Console;
import evlebex.com.br.gogame.data.models.Dialog;
import evlebex.com.br.gogame.data.models.Status;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing Parcelable obliges the class to provide writeToParcel, describeContents and the
 * static CREATOR below, which together let the platform rebuild instances from a Parcel.
 */
public class User implements Parcelable {

    private String           top_image;
    private Dialog           dialog;
    private String           fbid;
    private String           access_token;
    private String           is_following;
    private String           ak_number;
    /**
     * Written and read as a typed list through Console.CREATOR, so every element must be a Console
     * that parcels itself. Unlike the other fields it is public, so callers can also replace it
     * directly.
     */
    public List<Console>     consoles;
    /**
     * Only users made by the two plain constructors start with this empty list. The Parcel
     * constructor, setCounter and the copy constructor all overwrite it, and events_counts below
     * starts as null.
     */
    private List<String>     counter = new ArrayList<>();
    private List<String>     events_counts ;
    private Status           status;

    private String           id;
    private String           email;
    private String           name;
    private String           nickname;
    private String           avatar;
    private String           birthday;
    private String           gender;
    private String           city;
    private String           state;
    private String           country;
    private String           lat;
    private String           lng;
    private String           steam_id;
    private String           psn_id;
    private String           xboxlive_id;
    private String           nintendo_id;
    private String           phone_country_prefix;
    private String           phone_country;
    private String           phone_area;
    private String           gamecenter_id;
    private String           googleplay_id;
    private String           origin_id;
    private String           battlenet_id;
    private String           phone_number;
    private String           youtube_id;
    private String           twitch_id;
    private String           fbtoken;
    private String           local_name;
    private String           uplay_id;
    private String           profile;
    private String           special_mark;
    private Comment          comment;
    private String           steam_uid;
    private String           steam_pic_url;

    /**
     * Builds a user with only id set. Because equals and hashCode look only at id, this instance
     * compares equal to any fully loaded User with the same id.
     */
    public User(String id){
        this.id = id;
    }

    /**
     * Leaves every field null except counter, so the defaulting getters supply "" or placeholders
     * until setters run.
     */
    public User(){

    }

    public String getSpecial_mark() {
        return this.special_mark;
    }

    public void setSpecial_mark(String special_mark) {
        this.special_mark = special_mark;
    }

    public String getSteam_pic_url() {
        return this.steam_pic_url;
    }

    public void setSteam_pic_url(String steam_pic_url) {
        this.steam_pic_url = steam_pic_url;
    }

    public void setSteam_uid(String steam_uid) {
        this.steam_uid = steam_uid;
    }

    public String getSteam_uid() {
        return steam_uid;
    }

    public void setFbtoken(String fbtoken) {
        this.fbtoken = fbtoken;
    }

    public String getFbtoken() {
        return fbtoken;
    }

    public void setEvents_counts(List<String> events_counts) {
        this.events_counts = events_counts;
    }

    public List<String> getEvents_counts() {
        return events_counts;
    }

    public String getLocal_name() {
        return local_name;
    }

    public void setLocal_name(String local_name) {
        this.local_name = local_name;
    }

    public List<Console> getConsoles() {
        return consoles;
    }

    public void setConsoles(List<Console> consoles) {
        this.consoles = consoles;
    }

    public void setAk_number(String ak_number) {
        this.ak_number = ak_number;
    }

    public String getAk_number() {
        return ak_number;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        // A null or zero-length nickname comes back as "", so callers can concatenate or display
        // it without a null check.
        if (this.nickname != null && this.nickname.length() != 0)
            return this.nickname;

        return "";
    }

    public void setNickname(String nickname) {
        // Values that are null or shorter than two characters are silently ignored and the
        // previous nickname stays. For example, "A" is dropped while "Al" is stored.
        if (nickname != null && nickname.length() >= 2)
            this.nickname = nickname;
    }

    public String getAvatar() {
        // A null avatar yields a fixed placeholder image URL. A non-null value, even an empty
        // string, is returned unchanged.
        if (this.avatar == null)
            return "http://images.example/image/upload/cover-404.png";

        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getGender() {
        return this.gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return this.state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return this.country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getLat() {
        return this.lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return this.lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getTop_image() {
        return top_image;
    }

    public void setTop_image(String top_image) {
        this.top_image = top_image;
    }

    public String getFbid() {
        return fbid;
    }

    public void setFbid(String fbid) {
        this.fbid = fbid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getIs_following() {
        return is_following;
    }

    public void setIs_following(String is_following) {
        this.is_following = is_following;
    }

    public Status getStatus() {
        // When no status is set, each call builds a new Status. Changes made to that returned
        // object are not kept, because it is never stored in the field.
        if (this.status == null) {
            return new Status();
        }

        return this.status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getSteam_id() {
        // Null becomes "". The same pattern is used by the psn, xboxlive, nintendo, youtube,
        // twitch, gamecenter, googleplay, origin, battlenet and uplay getters.
        if (this.steam_id == null)
            return "";

        return steam_id;
    }

    public void setSteam_id(String steam_id) {
        this.steam_id = steam_id;
    }

    public String getPsn_id() {
        if (this.psn_id == null)
            return  "";

        return this.psn_id;
    }

    public void setPsn_id(String psn_id) {
        this.psn_id = psn_id;
    }

    public String getXboxlive_id() {
        if (this.xboxlive_id == null)
            return  "";

        return this.xboxlive_id;
    }

    public void setXboxlive_id(String xboxlive_id) {
        this.xboxlive_id = xboxlive_id;
    }

    public String getNintendo_id() {
        if (this.nintendo_id == null)
            return  "";

        return this.nintendo_id;
    }

    public void setNintendo_id(String nintendo_id) {
        this.nintendo_id = nintendo_id;
    }

    public String getPhone_country_prefix() {
        return phone_country_prefix;
    }

    public void setPhone_country_prefix(String phone_country_prefix) {
        this.phone_country_prefix = phone_country_prefix;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getPhone_country() {
        return phone_country;
    }

    public void setPhone_country(String phone_country) {
        this.phone_country = phone_country;
    }

    public String getPhone_area() {
        return phone_area;
    }

    public void setPhone_area(String phone_area) {
        this.phone_area = phone_area;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public List<String> getCounter() {
        return counter;
    }

    public void setCounter(List<String> counter) {
        this.counter = counter;
    }

    public String getEmail() {
        // Unlike the platform-id getters, a null email is returned as null. The branch only covers
        // an empty string, which it returns as "", the same value it already holds.
        if (this.email != null && this.email.isEmpty())
            return "";

        return this.email;
    }

    @Override
    public boolean equals(Object o) {

        // The identity check and the exact-class check come before the cast. A subclass instance
        // therefore never equals a plain User, and the cast cannot fail.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        User user = (User) o;

        // Two users with null ids count as equal. Otherwise the ids are compared by String.equals,
        // and every other field is ignored.
        return getId() != null ? getId().equals(user.getId()) : user.getId() == null;

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel values carry no names,
     * so any reordering, insertion or removal on only one side shifts every later field into the
     * wrong slot.
     */
    protected User(Parcel in) {
        id = in.readString();
        email = in.readString();
        name = in.readString();
        nickname = in.readString();
        avatar = in.readString();
        birthday = in.readString();
        gender = in.readString();
        city = in.readString();
        state = in.readString();
        country = in.readString();
        lat = in.readString();
        lng = in.readString();
        top_image = in.readString();
        fbid = in.readString();
        access_token = in.readString();
        fbtoken = in.readString();
        is_following = in.readString();
        // Status travels as a Java-serialized object rather than a Parcelable, so Status must
        // implement Serializable and is cast back after reading.
        status = (Status) in.readSerializable();
        steam_id = in.readString();
        psn_id = in.readString();
        xboxlive_id = in.readString();
        nintendo_id = in.readString();
        phone_country_prefix = in.readString();
        phone_country = in.readString();
        phone_area = in.readString();
        gamecenter_id = in.readString();
        googleplay_id = in.readString();
        battlenet_id = in.readString();
        origin_id = in.readString();
        phone_number = in.readString();
        youtube_id = in.readString();
        twitch_id = in.readString();
        uplay_id = in.readString();
        // Each nested Parcelable is read with its own class's loader so the platform can find the
        // concrete class. A null written by writeParcelable comes back as null.
        dialog = in.readParcelable(Dialog.class.getClassLoader());
        comment = in.readParcelable(Comment.class.getClassLoader());
        ak_number = in.readString();
        // Rebuilds the console list with Console.CREATOR. This must stay paired with
        // writeTypedList on the writing side, not a plain list write.
        consoles = in.createTypedArrayList(Console.CREATOR);
        // This replaces the default empty counter list with whatever was written, including null
        // if the source list was null.
        counter = in.createStringArrayList();
        events_counts = in.createStringArrayList();
        local_name = in.readString();
        profile = in.readString();
        special_mark = in.readString();
        steam_uid = in.readString();
        steam_pic_url = in.readString();
    }

    /**
     * The platform looks up this static field to turn parcel data back into a User.
     * createFromParcel delegates to the Parcel constructor, and newArray sizes arrays of the type.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public String getYoutube_id() {
        if (this.youtube_id == null)
            return "";

        return this.youtube_id;
    }

    public Comment getComment() {
        return comment;
    }

    public void setYoutube_id(String youtube_id) {
        this.youtube_id = youtube_id;
    }

    public void setTwitch_id(String twitch_id) {
        this.twitch_id = twitch_id;
    }

    public String getTwitch_id() {
        if (this.twitch_id == null)
            return "";

        return twitch_id;
    }

    @Override
    public int hashCode() {
        // Matches equals: it hashes only id and uses 0 for a null id. Users that compare equal
        // therefore always share a hash code in sets and maps.
        return getId() != null ? getId().hashCode() : 0;
    }

    public String getGamecenter_id() {
        if (this.gamecenter_id == null)
            return "";

        return this.gamecenter_id;
    }

    public void setGamecenter_id(String gamecenter_id) {
        this.gamecenter_id = gamecenter_id;
    }

    public String getGoogleplay_id() {
        if (this.googleplay_id == null)
            return "";

        return this.googleplay_id;
    }

    public void setGoogleplay_id(String googleplay_id) {
        this.googleplay_id = googleplay_id;
    }

    public void setOrigin_id(String origin_id) {
        this.origin_id = origin_id;
    }

    public String getOrigin_id() {
        if (this.origin_id == null)
            return "";

        return this.origin_id;
    }

    public void setBattlenet_id(String battlenet_id) {
        this.battlenet_id = battlenet_id;
    }

    public String getBattlenet_id() {
        if (this.battlenet_id == null)
            return "";

        return this.battlenet_id;
    }

    public String getUplay_id() {
        if (this.uplay_id == null)
            return "";

        return this.uplay_id;
    }

    public void setUplay_id(String uplay_id) {
        this.uplay_id = uplay_id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write sequence here is the contract the Parcel constructor reads against. Note that
        // battlenet_id precedes origin_id on both sides, and that the order differs from the field
        // declarations.
        dest.writeString(id);
        dest.writeString(email);
        dest.writeString(name);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeString(birthday);
        dest.writeString(gender);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(country);
        dest.writeString(lat);
        dest.writeString(lng);
        dest.writeString(top_image);
        dest.writeString(fbid);
        dest.writeString(access_token);
        dest.writeString(fbtoken);
        dest.writeString(is_following);
        // writeSerializable accepts null, so a user with no status parcels without error and reads
        // back with status null. getStatus then masks that null with a fresh Status.
        dest.writeSerializable(status);
        dest.writeString(steam_id);
        dest.writeString(psn_id);
        dest.writeString(xboxlive_id);
        dest.writeString(nintendo_id);
        dest.writeString(phone_country_prefix);
        dest.writeString(phone_country);
        dest.writeString(phone_area);
        dest.writeString(gamecenter_id);
        dest.writeString(googleplay_id);
        dest.writeString(battlenet_id);
        dest.writeString(origin_id);
        dest.writeString(phone_number);
        dest.writeString(youtube_id);
        dest.writeString(twitch_id);
        dest.writeString(uplay_id);
        dest.writeParcelable(dialog, flags);
        dest.writeParcelable(comment, flags);
        dest.writeString(ak_number);
        // The typed list is paired with createTypedArrayList and Console.CREATOR on the reading
        // side. Each element parcels its own fields inside this stream.
        dest.writeTypedList(consoles);
        dest.writeStringList(counter);
        dest.writeStringList(events_counts);
        dest.writeString(local_name);
        dest.writeString(profile);
        dest.writeString(special_mark);
        dest.writeString(steam_uid);
        dest.writeString(steam_pic_url);
    }



    /**
     * Copies field by field through the getters, not the raw fields. Null avatar, status, nickname
     * and platform ids in the source therefore become the placeholder URL, a new Status, "" and ""
     * in the copy. For example, a source with a null psn_id yields a copy whose psn_id field is
     * "", not null.
     */
    public User(User user) {
        id = user.getId();
        fbtoken = user.getFbtoken();
        email = user.getEmail();
        name = user.getName();
        nickname = user.getNickname();
        avatar = user.getAvatar();
        birthday = user.getBirthday();
        gender = user.getGender();
        city = user.getCity();
        state = user.getState();
        country = user.getCountry();
        lat = user.getLat();
        lng = user.getLng();
        top_image = user.getTop_image();
        fbid = user.getFbid();
        access_token = user.getAccess_token();
        is_following = user.getIs_following();
        status =  user.getStatus();
        steam_id = user.getSteam_id();
        psn_id = user.getPsn_id();
        xboxlive_id = user.getXboxlive_id();
        nintendo_id = user.getNintendo_id();
        phone_country_prefix = user.getPhone_country_prefix();
        phone_country = user.getPhone_country();
        phone_area = user.getPhone_area();
        gamecenter_id = user.getGamecenter_id();
        googleplay_id = user.getGoogleplay_id();
        battlenet_id = user.getBattlenet_id();
        origin_id = user.getOrigin_id();
        phone_number = user.getPhone_number();
        youtube_id = user.getYoutube_id();
        twitch_id = user.getTwitch_id();
        // Dialog, comment, status and the lists are copied by reference. The new user shares those
        // same objects with the source, so mutating consoles or counter on one is visible through
        // the other.
        dialog = user.getDialog();
        comment = user.getComment();
        ak_number = user.getAk_number();
        consoles = user.getConsoles();
        counter = user.getCounter();
        events_counts = user.getEvents_counts();
        local_name = user.getLocal_name();
        uplay_id = user.getUplay_id();
        special_mark = user.getSpecial_mark();
        profile = user.getProfile();
        steam_uid = user.getSteam_uid();
        steam_pic_url = user.getSteam_pic_url();
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring that the parcel holds no file descriptors needing special handling.
        return 0;
    }

}
