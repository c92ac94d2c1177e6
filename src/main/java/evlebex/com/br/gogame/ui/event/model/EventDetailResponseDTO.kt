/*
 * Holds an event's detail as the server returns it, with Gson mapping each JSON key to a field,
 * and writes it to an Android Parcel by hand. writeToParcel writes eleven nullable strings, then
 * four optional nested objects each guarded by a presence flag, then the users list as a count
 * followed by each user. Creator.createFromParcel reads everything back in that same order. Nested
 * types write themselves through their own writeToParcel and are rebuilt through their creators.
 */
package evlebex.com.br.gogame.ui.event.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class EventDetailResponseDTO(
        @SerializedName(value = "id")
        val id: String? = "",
        @SerializedName(value = "push_sent")
        val pushSent: String? = "",
        @SerializedName(value = "mode")
        val mode: String? = "",
        @SerializedName(value = "start_datetime")
        val startDatetime: String? = "",
        @SerializedName(value = "title")
        val title: String? = "",
        @SerializedName(value = "quickblox_dialog_id")
        val quickbloxDialogId: String? = "",
        @SerializedName(value = "quickblox_xmpp_room_jid")
        val quickbloxXmppRoomJid: String? = "",
        @SerializedName(value = "user_status")
        val userStatus: String? = "",
        @SerializedName(value = "admin")
        val admin: String? = "",
        @SerializedName(value = "chat")
        val chat: String? = null,
        @SerializedName(value = "photo")
        val photo: String? = "",
        @SerializedName(value = "user")
        val user: User? = null,
        @SerializedName(value = "game")
        var game: GameEvent? = null,
        @SerializedName(value = "console")
        var console: Console? = null,
        @SerializedName(value = "counts")
        val counts: Counts? = null,
        @SerializedName(value = "users")
        val users: List<User> = listOf()
) : Parcelable {
        /**
         * Returns 0 because this class writes no file descriptors into the parcel.
         */
        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
                // Parcel.writeString records a null string itself, so these fields need no
                // presence flag, and readString returns the null on the way back.
                dest.writeString(this.id)
                dest.writeString(this.pushSent)
                dest.writeString(this.mode)
                dest.writeString(this.startDatetime)
                dest.writeString(this.title)
                dest.writeString(this.quickbloxDialogId)
                dest.writeString(this.quickbloxXmppRoomJid)
                dest.writeString(this.userStatus)
                dest.writeString(this.admin)
                dest.writeString(this.chat)
                dest.writeString(this.photo)
                // each nested object is preceded by a presence flag
                val user = this.user
                // Example: with user present and game absent, the stream goes on with 1, the
                // user's own fields, 0, then the console flag. The reader checks each flag before
                // calling a creator, so an absent object takes up only one int.
                if (user != null) {
                        dest.writeInt(1)
                        // The flags passed to this call are not forwarded; each nested object is
                        // written with flags 0.
                        user.writeToParcel(dest, 0)
                } else {
                        dest.writeInt(0)
                }
                val game = this.game
                if (game != null) {
                        dest.writeInt(1)
                        game.writeToParcel(dest, 0)
                } else {
                        dest.writeInt(0)
                }
                val console = this.console
                if (console != null) {
                        dest.writeInt(1)
                        console.writeToParcel(dest, 0)
                } else {
                        dest.writeInt(0)
                }
                val counts = this.counts
                if (counts != null) {
                        dest.writeInt(1)
                        counts.writeToParcel(dest, 0)
                } else {
                        dest.writeInt(0)
                }
                // users gets no presence flag because it is non-null. An empty list is written as
                // the single int 0, and two users as 2 followed by each user's fields.
                dest.writeInt(this.users.size)
                for (item in this.users) {
                        item.writeToParcel(dest, 0)
                }
        }

        class Creator : Parcelable.Creator<EventDetailResponseDTO> {
                override fun createFromParcel(source: Parcel): EventDetailResponseDTO {
                        // Kotlin evaluates constructor arguments left to right, so the eleven
                        // readString calls and the four flag checks consume the parcel in the
                        // order writeToParcel filled it.
                        return EventDetailResponseDTO(source.readString(), source.readString(), source.readString(), 
                                source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), 
                                source.readString(), source.readString(), source.readString(),
                                if (source.readInt() != 0) User.CREATOR.createFromParcel(source) else null,
                                if (source.readInt() != 0) parcelableCreator<GameEvent>().createFromParcel(source) else null,
                                if (source.readInt() != 0) Console.CREATOR.createFromParcel(source) else null,
                                if (source.readInt() != 0) Counts.CREATOR.createFromParcel(source) else null,
                                readUsers(source))
                }

                /**
                 * Reads the count written by writeToParcel, then that many users, each through
                 * User.CREATOR. A count of 0 returns an empty list.
                 */
                private fun readUsers(source: Parcel): List<User> {
                        var size = source.readInt()
                        val list = ArrayList<User>(size)
                        while (size != 0) {
                                list.add(User.CREATOR.createFromParcel(source))
                                size--
                        }
                        return list
                }

                override fun newArray(size: Int): Array<EventDetailResponseDTO?> {
                        return arrayOfNulls(size)
                }
        }

        companion object {
                /**
                 * Android finds a Parcelable's creator through a static CREATOR field, and
                 * JvmField makes this property one.
                 */
                @JvmField
                val CREATOR: Parcelable.Creator<EventDetailResponseDTO> = Creator()
        }
}
