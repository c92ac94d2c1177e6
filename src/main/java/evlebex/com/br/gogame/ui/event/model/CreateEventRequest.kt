/*
 * Holds the fields for creating an event, with Gson mapping each one to a JSON key, and copies
 * them into an Android Parcel by hand. writeToParcel writes the six strings and then the optional
 * users list. Creator.createFromParcel must read the same values in the same order. The CREATOR
 * field is what the framework uses to rebuild an instance.
 */
package evlebex.com.br.gogame.ui.event.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreateEventRequest(
        @SerializedName(value = "start_datetime")
        val startDatetime: String,
        @SerializedName(value = "mode")
        val mode: String,
        @SerializedName(value = "game_id")
        val gameId: String,
        @SerializedName(value = "console_id")
        val ConsoleId: String,
        @SerializedName(value = "photo")
        val photo: String?,
        @SerializedName(value = "title")
        val title: String,
        @SerializedName(value = "users")
        var users: MutableList<Int>?
): Parcelable {

    /**
     * Returns 0 because this class writes no file descriptors into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.startDatetime)
        dest.writeString(this.mode)
        dest.writeString(this.gameId)
        dest.writeString(this.ConsoleId)
        dest.writeString(this.photo)
        dest.writeString(this.title)
        // presence flag, then size and elements
        val users = this.users
        // Example: users = [3, 7] is written as 1, 2, 3, 7, a null list as the single int 0, and
        // an empty list as 1, 0.
        if (users != null) {
            dest.writeInt(1)
            dest.writeInt(users.size)
            for (user in users) {
                dest.writeInt(user)
            }
        } else {
            dest.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<CreateEventRequest> {
        override fun createFromParcel(source: Parcel): CreateEventRequest {
            // Fields are read back in exactly the order writeToParcel writes them; reordering
            // either side shifts every later value. A null string field other than photo throws
            // on the non-null assertion.
            return CreateEventRequest(source.readString()!!, source.readString()!!, source.readString()!!,
                source.readString()!!, source.readString(), source.readString()!!, readUsers(source))
        }

        /**
         * Mirrors the users block of writeToParcel: a 0 flag gives null, otherwise the count read
         * next sets how many ints follow. An empty list therefore comes back empty rather than
         * null.
         */
        private fun readUsers(source: Parcel): MutableList<Int>? {
            if (source.readInt() == 0) {
                return null
            }
            var size = source.readInt()
            val list = ArrayList<Int>(size)
            while (size != 0) {
                list.add(source.readInt())
                size--
            }
            return list
        }

        override fun newArray(size: Int): Array<CreateEventRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CreateEventRequest> = Creator()
    }
}
