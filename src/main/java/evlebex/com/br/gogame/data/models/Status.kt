/*
 * Holds one game entry with its platform, cover image URLs and a status code, mapped by Gson from
 * snake_case keys. Every field is a nullable String that defaults to "". Being Serializable, it
 * can be passed as a plain Java serialized object.
 */
package evlebex.com.br.gogame.data.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Status(
    @SerializedName("game_name")
    var gameName: String? = "",
    @SerializedName("game_id")
    var gameId: String? = "",
    @SerializedName("cover_image_png")
    var coverImage: String? = "",
    @SerializedName("cover_base_url")
    var coverBaseUrl: String? = "",
    @SerializedName("platform_name")
    var platformName: String? = "",
    @SerializedName("platform_id")
    var platformId: String? = "",
    @SerializedName("platform_icon")
    var platformIcon: String? = "",
    @SerializedName("status")
    var status: String? = "",
    @SerializedName("id")
    var id: String? = "",
    @SerializedName("cover_big")
    var coverBig: String? = "",
    @SerializedName("cover_thumb")
    var coverThumb: String? = "",
    @SerializedName("cover_small")
    var coverSmall: String? = ""
): Serializable {
    /**
     * String-typed constants, so they compare directly with the String status field.
     */
    companion object {
        const val PLAYING = "1"
        const val AVAILABLE = "2"
        const val NOT_AVAILABLE = "3"
    }
}
