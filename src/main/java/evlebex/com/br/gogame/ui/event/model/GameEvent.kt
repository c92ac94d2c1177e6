/*
 * Parcelable game summary whose id, name and covers are all optional, defaulting to empty strings
 * and null.
 */
package evlebex.com.br.gogame.ui.event.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GameEvent(
    @SerializedName("id")
    val id : String? = "",
    @SerializedName("name")
    val name : String? = "",
    @SerializedName("covers")
    val covers : CoversEvent? = null
) : Parcelable
