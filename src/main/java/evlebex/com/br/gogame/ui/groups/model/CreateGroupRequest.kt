/*
 * A request body for creating a group: name, photo, member ids, game and platform ids, a type that
 * defaults to 1 and a group_id that defaults to 0. Its Parcel layout is a fixed sequence: two
 * strings, a flagged int list, a flagged game_id, a flagged platform_id, a bare type, and a
 * flagged group_id. The constructor and writeToParcel must keep this exact order, or every later
 * field is read from the wrong position.
 */
package evlebex.com.br.gogame.ui.groups.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CreateGroupRequest(

        @SerializedName("name")
        var name: String?,

        @SerializedName("photo")
        var photo: String?,

        @SerializedName("users")
        var users: List<Int>?,

        @SerializedName("game_id")
        var game_id: Int?,

        @SerializedName("platform_id")
        var platform_id: Int?,

        @SerializedName("type")
        var type: Int = 1,

        @SerializedName("group_id")
        var group_id: Int? = 0

): Parcelable{
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt()==0) {
                        null
                }else{
                        // This branch runs only when the users flag is nonzero. The next int is
                        // the list size, and that many ints follow it.
                        val size = parcel.readInt()
                        val list = mutableListOf<Int>()
                        var cont = size
                        // The loop counts down from size, so [5, 9] is written as 1, 2, 5, 9 and
                        // read back as two ints. A size of 0 gives an empty list, not null.
                        while(cont!=0){
                                list.add(parcel.readInt())
                                cont--
                        }
                        list
                },
                if(parcel.readInt()!=0) parcel.readInt() else null,
                if(parcel.readInt()!=0) parcel.readInt() else null,
                parcel.readInt(),
                if(parcel.readInt()!=0) parcel.readInt() else null

        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(name)
                parcel.writeString(photo)
                parcel.writeInt(if(users!=null) 1 else 0)
                if(users!=null){
                        parcel.writeInt(users!!.size)
                        for(item in users!!){
                                parcel.writeInt(item)
                        }
                }
                parcel.writeInt(if(game_id!=null) 1 else 0)
                if(game_id!=null) parcel.writeInt(game_id!!)
                parcel.writeInt(if(platform_id!=null) 1 else 0)
                if(platform_id!=null) parcel.writeInt(platform_id!!)
                // type is non-null, so it is written bare with no presence flag. This matches the
                // unflagged readInt in the constructor.
                parcel.writeInt(type)
                parcel.writeInt(if(group_id!=null) 1 else 0)
                if(group_id!=null) parcel.writeInt(group_id!!)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR: Parcelable.Creator<CreateGroupRequest> {
                override fun createFromParcel(parcel: Parcel): CreateGroupRequest {
                        return CreateGroupRequest(parcel)
                }

                override fun newArray(size: Int): Array<CreateGroupRequest?> {
                        return arrayOfNulls(size)
                }
        }
}
