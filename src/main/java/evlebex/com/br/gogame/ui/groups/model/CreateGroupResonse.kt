/*
 * Wraps the result object of a create-group response. When result is present, writing it delegates
 * to CreateGroupDataResonse's own writeToParcel, so the nested fields follow inline after a
 * presence flag.
 */
package evlebex.com.br.gogame.ui.groups.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CreateGroupResonse (

        @SerializedName("result")
        var result: CreateGroupDataResonse?

): Parcelable{
        constructor(parcel: Parcel) : this(
                if(parcel.readInt()!=0) CreateGroupDataResonse.CREATOR.createFromParcel(parcel) else null
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(if(result!=null) 1 else 0)
                // The nested writer and the CREATOR used in the constructor share this parcel's
                // position. Both must therefore handle the same number of ints, in the same order.
                if(result!=null) result!!.writeToParcel(parcel, 0)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<CreateGroupResonse> {
                override fun createFromParcel(parcel: Parcel): CreateGroupResonse {
                        return CreateGroupResonse(parcel)
                }

                override fun newArray(size: Int): Array<CreateGroupResonse?> {
                        return arrayOfNulls(size)
                }
        }

}
