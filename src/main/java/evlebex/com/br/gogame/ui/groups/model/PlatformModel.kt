package evlebex.com.br.gogame.ui.groups.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * A platform a game runs on (v1/Games2/availableConsoles/{game_id}/). selected is only used on
 * the device, by the platform pickers.
 */
@Parcelize
class PlatformModel(
        @SerializedName("id")
        var id: String? = null,

        @SerializedName("name")
        var name: String? = null,

        @SerializedName("icon")
        var icon: String? = null,

        var selected: Boolean? = false
) : Parcelable
