/*
 * Pairs a group's details with its member list, as returned by the API. Parceling nests both child
 * types inline. First comes a presence flag plus the GroupInfoModel for the group, then the user
 * count, then each UserInfoModel in turn. Each child is written by its own writeToParcel and read
 * back by its CREATOR.
 */
package evlebex.com.br.gogame.ui.groups.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class GroupInfoItem(

        @SerializedName("group")
        var group: GroupInfoModel?,

        @SerializedName("users")
        var users: List<UserInfoModel>

): Parcelable{
        constructor(parcel: Parcel) : this(
                if(parcel.readInt()!=0) GroupInfoModel.CREATOR.createFromParcel(parcel) else null,
                kotlin.run {
                        val size = parcel.readInt()
                        val list = ArrayList<UserInfoModel>(size)
                        var cont = size
                        while(cont!=0){
                                list.add(UserInfoModel.CREATOR.createFromParcel(parcel))
                                cont--
                        }
                        list
                }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(if(group!=null) 1 else 0)
                if(group!=null) group!!.writeToParcel(parcel, 0)
                parcel.writeInt(users.size)
                for (item in users){
                        item.writeToParcel(parcel, 0)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR: Parcelable.Creator<GroupInfoItem> {
                override fun createFromParcel(parcel: Parcel): GroupInfoItem {
                        return GroupInfoItem(parcel)
                }

                override fun newArray(size: Int): Array<GroupInfoItem?> {
                        return arrayOfNulls(size)
                }
        }
}
