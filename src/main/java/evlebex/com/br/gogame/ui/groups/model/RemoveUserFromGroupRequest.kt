/*
 * A request body naming a group and one user to remove from it. Both are strings, mapped by Gson
 * to "group_id" and "user_id". As a Parcelable, it stores the two strings in that order.
 */
package evlebex.com.br.gogame.ui.groups.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class RemoveUserFromGroupRequest (

        @SerializedName("group_id")
        var group_id: String?,

        @SerializedName("user_id")
        var user_id: String?

): Parcelable{
        /**
         * Reads group_id before user_id. Swapping the order here or in writeToParcel would
         * exchange the two ids without any error being raised.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(group_id)
                parcel.writeString(user_id)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR: Parcelable.Creator<RemoveUserFromGroupRequest> {
                override fun createFromParcel(parcel: Parcel): RemoveUserFromGroupRequest {
                        return RemoveUserFromGroupRequest(parcel)
                }

                override fun newArray(size: Int): Array<RemoveUserFromGroupRequest?> {
                        return arrayOfNulls(size)
                }
        }
}
