/*
 * A Gson-mapped request body that carries a group id and a list of user ids, sent under the JSON
 * key "users". The same object can also pass between Android components as a Parcelable. The
 * Parcel constructor reads the fields in the same order that writeToParcel writes them, so the two
 * must always change together.
 */
package evlebex.com.br.gogame.ui.groups.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class AddUserFromGroupRequest(

        @SerializedName("group_id")
        var group_id: String?,

        @SerializedName("users")
        var user_id: List<String?>?

): Parcelable{

        /**
         * Reads group_id first, then the string list. If writeStringList was given a null list,
         * createStringArrayList gives back null rather than an empty list.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.createStringArrayList()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(group_id)
                parcel.writeStringList(user_id)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR: Parcelable.Creator<AddUserFromGroupRequest> {
                override fun createFromParcel(parcel: Parcel): AddUserFromGroupRequest {
                        return AddUserFromGroupRequest(parcel)
                }

                override fun newArray(size: Int): Array<AddUserFromGroupRequest?> {
                        return arrayOfNulls(size)
                }
        }
}
