/*
 * Carries one group record as Gson reads it from JSON, with each field bound to a snake_case key
 * by SerializedName. toModel turns this flat record into a Group model: platform and game fields
 * become Platform and Game objects, each nested UserDTO is converted, and nullable strings fall
 * back to empty strings.
 */
package evlebex.com.br.gogame.ui.view.search.dtos

import com.google.gson.annotations.SerializedName
import evlebex.com.br.gogame.data.interfaces.IDataTransferObject
import evlebex.com.br.gogame.data.models.Group
import evlebex.com.br.gogame.ui.view.search.models.Game
import evlebex.com.br.gogame.ui.view.search.models.Platform

data class GroupDTO(
    @SerializedName("group_id")
    private val id: String,
    @SerializedName("group_name")
    private val name: String?,
    @SerializedName("group_photo")
    private val photo: String?,
    @SerializedName("game_id")
    private val gameId: String?,
    @SerializedName("founder_id")
    private val founderId: String,
    @SerializedName("founder_nickname")
    private val founderName: String,
    @SerializedName("game_name")
    private val gameName: String?,
    @SerializedName("game_photo")
    private val gamePhoto: String?,
    @SerializedName("platform_id")
    private val platformId: String?,
    @SerializedName("platform_name")
    private val platformName: String?,
    @SerializedName("platform_photo")
    private val platformPhoto: String?,
    @SerializedName("users")
    private val users: List<UserDTO>,
    @SerializedName("total_users")
    private val totalUsers: String?,
    @SerializedName("chat_id")
    private val chat_id: String?
) : IDataTransferObject<Group> {
    override fun toModel(): Group {

        // The photo goes in as the third positional argument; when the platform fields are absent,
        // this yields a Platform whose fields are all empty strings.
        val platform = Platform(
            id = platformId ?: "",
            name = platformName ?: "",
            platformPhoto ?: ""
        )

        // Member order is kept, and an empty users list gives an empty model list.
        val userList = users.map { userDTO ->

            userDTO.toModel()
        }

        val game = Game(
            id = gameId ?: "",
            name = gameName ?: "",
            photo = gamePhoto ?: "",
        )

        // totalUsers is passed through as a string and is not parsed as a number.
        return Group(
            id = id,
            name = name ?: "",
            photo = photo ?: "",
            founderId = founderId ?: "",
            founderNickname = founderName ?: "",
            chat_id = chat_id ?: "",
            game = game,
            platform = platform,
            users = userList,
            totalUsers = totalUsers ?: ""
        )
    }
}
