/*
 * A request body naming the group to join. Gson serializes it as "group_id", and it is parcelable
 * as a single string.
 */
package evlebex.com.br.gogame.ui.groups.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class JoinGroupRequest (

        @SerializedName("group_id")
        var group_id: String?

): Parcelable{
        /**
         * Reads the one string that writeToParcel stored, so a null group_id comes back as null.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(group_id)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR: Parcelable.Creator<JoinGroupRequest> {
                override fun createFromParcel(parcel: Parcel): JoinGroupRequest {
                        return JoinGroupRequest(parcel)
                }

                override fun newArray(size: Int): Array<JoinGroupRequest?> {
                        return arrayOfNulls(size)
                }
        }
}
