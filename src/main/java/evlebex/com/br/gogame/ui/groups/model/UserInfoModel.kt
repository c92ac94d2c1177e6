/*
 * Holds one member's user_id, nickname and avatar as Gson reads them, and moves between screens as
 * a Parcelable written by hand.
 */
package evlebex.com.br.gogame.ui.groups.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One member of a group in GroupInfoItem, with the same keys as the group members of the search.
 */
class UserInfoModel(

        @SerializedName("user_id")
        var user_id: String?,

        @SerializedName("nickname")
        var nickname: String?,

        @SerializedName("avatar")
        var avatar: String?

): Parcelable{
        /**
         * Reads the three strings in the order writeToParcel writes them; changing one order
         * without the other puts values in the wrong fields.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(user_id)
                parcel.writeString(nickname)
                parcel.writeString(avatar)
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * The companion must be named CREATOR, since that is the field Android looks up to rebuild
         * the object from a Parcel.
         */
        companion object CREATOR: Parcelable.Creator<UserInfoModel> {
                override fun createFromParcel(parcel: Parcel): UserInfoModel {
                        return UserInfoModel(parcel)
                }

                override fun newArray(size: Int): Array<UserInfoModel?> {
                        return arrayOfNulls(size)
                }
        }
}
