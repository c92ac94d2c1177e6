/*
 * Describes a group for display: its id, photo and name, plus the names of its game and platform,
 * all kept as strings as the API sends them. It is nested inside GroupInfoItem's parcel, so its
 * five strings are written and read in one fixed order. Reordering either side shifts every field
 * that follows, including GroupInfoItem's user count.
 */
package evlebex.com.br.gogame.ui.groups.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class GroupInfoModel(

        @SerializedName("group_id")
        var group_id:String?,

        @SerializedName("group_photo")
        var group_photo:String?,

        @SerializedName("group_name")
        var group_name:String?,

        @SerializedName("game_name")
        var game_name:String?,

        @SerializedName("platform_name")
        var platform_name:String?

): Parcelable{
        /**
         * Reads the five strings in the same order that writeToParcel writes them. writeString and
         * readString carry null through, so each null field comes back as null.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(group_id)
                parcel.writeString(group_photo)
                parcel.writeString(group_name)
                parcel.writeString(game_name)
                parcel.writeString(platform_name)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR: Parcelable.Creator<GroupInfoModel> {
                override fun createFromParcel(parcel: Parcel): GroupInfoModel {
                        return GroupInfoModel(parcel)
                }

                override fun newArray(size: Int): Array<GroupInfoModel?> {
                        return arrayOfNulls(size)
                }
        }

}
