/*
 * Parcelable game entry nested in an event response; name and covers are required here, and only
 * id defaults to empty.
 */
package evlebex.com.br.gogame.ui.event.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GameEventResponse(
    @SerializedName("id")
    val id: String? = "",
    @SerializedName("name")
    val name : String,
    @SerializedName("covers")
    val covers : CoversResponse
) : Parcelable
