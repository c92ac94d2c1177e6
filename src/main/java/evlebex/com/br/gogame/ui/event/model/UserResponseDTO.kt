/*
 * Describes one user as Gson reads it from JSON, made Parcelable so it can be passed between
 * Android components.
 */
package evlebex.com.br.gogame.ui.event.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserResponseDTO(
    @SerializedName("id") val id : String? = "",
    @SerializedName("nickname") val nickname: String? = "",
    @SerializedName("name") val name : String? = "",
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("event_status") val eventStatus: String? = null
):Parcelable
