/*
 * Turns the profile counter payload, read by Gson through the serialized names, into a
 * ProfileCounter model. Each absent count is replaced with the text "0", so the model never gets a
 * null count.
 */
package evlebex.com.br.gogame.ui.view.profile.dtos

import com.google.gson.annotations.SerializedName

import evlebex.com.br.gogame.data.interfaces.IDataTransferObject
import evlebex.com.br.gogame.data.models.user.ProfileCounter

data class ProfileCounterDTO(
    @SerializedName("id")
    private val id: String,
    @SerializedName("games")
    private val games: String?,
    @SerializedName("groups")
    private val groups: String?,
    @SerializedName("events")
    private val events: String?,
    @SerializedName("followers")
    private val followers: String?,
    @SerializedName("following")
    private val following: String?,
    @SerializedName("wishlist")
    private val wishes: String?
) : IDataTransferObject<ProfileCounter> {

    override fun toModel(): ProfileCounter {
        // The JSON key "wishlist" fills wishes. The id is passed as it is, while a null count such
        // as games becomes "0".
        return ProfileCounter(
            id = id,
            followers = followers ?: ZERO,
            following = following ?: ZERO,
            games = games ?: ZERO,
            groups = groups ?: ZERO,
            events = events ?: ZERO,
            wishes = wishes ?: ZERO
        )
    }

    private companion object {
        const val ZERO = "0"
    }
}
