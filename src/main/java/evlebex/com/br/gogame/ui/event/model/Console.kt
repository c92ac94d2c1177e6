/*
 * Carries an event's platform id, name and icon, filled from JSON by Gson and passed between
 * screens as a Parcelable. Each field is nullable and defaults to "" when Gson or a caller leaves
 * it out.
 */
package evlebex.com.br.gogame.ui.event.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The platform of an event in the event details.
 */
data class Console(
    @SerializedName("id")
    val id: String? = "",
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("icon")
    val icon: String? = ""
) : Parcelable {

    /**
     * Reads in the same order writeToParcel writes: id, name, icon; changing one order without the
     * other would put values in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(icon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Console> {
        override fun createFromParcel(parcel: Parcel): Console {
            return Console(parcel)
        }

        override fun newArray(size: Int): Array<Console?> {
            return arrayOfNulls(size)
        }
    }
}
