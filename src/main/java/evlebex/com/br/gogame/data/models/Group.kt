/*
 * Holds a group record that Gson maps from JSON, where annotated fields take snake_case keys and
 * chat_id keeps its own name. As a Parcelable, writeToParcel writes the fields in a fixed order,
 * and CREATOR.createFromParcel hands the Parcel to the secondary constructor, which reads them
 * back in that same order. Any field that is added or moved must change on both sides together, or
 * later reads pick up the wrong values.
 */
package evlebex.com.br.gogame.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import evlebex.com.br.gogame.ui.view.search.models.Game
import evlebex.com.br.gogame.ui.view.search.models.Platform
import evlebex.com.br.gogame.ui.view.search.models.User

data class Group (
    @SerializedName("group_id")
    var id: String? = "",
    @SerializedName("group_name")
        val name: String? = "",
    @SerializedName("group_photo")
        val photo: String? = "",
    @SerializedName("founder_id")
        val founderId: String? = "",
    var chat_id: String? = "",
    @SerializedName("founder_name")
        val founderName: String? = "",
    @SerializedName("founder_nickname")
        val founderNickname: String? = "",
        val game: Game? = null,
        val platform: Platform? = null,
        val users: List<User>? = emptyList(),
    @SerializedName("total_users")
        val totalUsers: String? = "",
        val console: Console? = null
): Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them, and the positional
     * arguments follow the primary constructor's parameter order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it != 0) Game.CREATOR.createFromParcel(parcel) else null },
        parcel.readInt().let { if (it != 0) Platform.CREATOR.createFromParcel(parcel) else null },
        parcel.readInt().let { if (it != 0) ArrayList<User>().apply {
            // The count follows the marker. For 2 users the parcel holds 1, 2, then two User
            // records, while a count of 0 gives an empty list rather than null.
            var count = parcel.readInt()
            while (count != 0) {
                add(User.CREATOR.createFromParcel(parcel))
                count--
            }
        } else null },
        parcel.readString(),
        parcel.readParcelable(Group::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(photo)
        parcel.writeString(founderId)
        parcel.writeString(chat_id)
        parcel.writeString(founderName)
        parcel.writeString(founderNickname)
        // Game, platform and users each write a 1 marker and then their own fields, or only a 0
        // when null, so the reader knows whether to decode them.
        game?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        platform?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        users?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { user -> user.writeToParcel(parcel, 0) }
        } ?: parcel.writeInt(0)
        parcel.writeString(totalUsers)
        // console goes through writeParcelable, which also stores its class name, unlike the
        // marker scheme above.
        parcel.writeParcelable(console, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val GROUP_KEY = "group_key"

        @JvmField
        val CREATOR = object : Parcelable.Creator<Group> {
            override fun createFromParcel(parcel: Parcel): Group {
                return Group(parcel)
            }

            override fun newArray(size: Int): Array<Group?> {
                return arrayOfNulls(size)
            }
        }
    }
}
