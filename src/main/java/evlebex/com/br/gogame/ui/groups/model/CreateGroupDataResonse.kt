/*
 * Holds the group_id that the server returns for a new group. It is parcelable so that
 * CreateGroupResonse can nest it inside its own parcel.
 */
package evlebex.com.br.gogame.ui.groups.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CreateGroupDataResonse (

        @SerializedName("group_id")
        var group_id: Int?

): Parcelable{
        /**
         * A presence flag is read first, and the value int follows only when that flag is nonzero.
         * A null id therefore takes one int, and an id of 42 takes two (1, 42).
         */
        constructor(parcel: Parcel) : this(
                if(parcel.readInt()!=0) parcel.readInt() else null
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(if(group_id!=null) 1 else 0)
                if(group_id!=null) parcel.writeInt(group_id!!)

        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR: Parcelable.Creator<CreateGroupDataResonse> {
                override fun createFromParcel(parcel: Parcel): CreateGroupDataResonse {
                        return CreateGroupDataResonse(parcel)
                }

                override fun newArray(size: Int): Array<CreateGroupDataResonse?> {
                        return arrayOfNulls(size)
                }
        }
}
