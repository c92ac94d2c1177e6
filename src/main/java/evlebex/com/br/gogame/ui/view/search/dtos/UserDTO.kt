/*
 * Binds a member record's JSON keys to fields and converts it into a User model, swapping each
 * null string for an empty one.
 */
package evlebex.com.br.gogame.ui.view.search.dtos

import com.google.gson.annotations.SerializedName
import evlebex.com.br.gogame.data.interfaces.IDataTransferObject
import evlebex.com.br.gogame.ui.view.search.models.User

data class UserDTO(
    @SerializedName("user_id")
    private val id: String,
    @SerializedName("user_name")
    private val name: String?,
    @SerializedName("nickname")
    private val nickname: String?,
    @SerializedName("avatar")
    private val avatar: String?,
    @SerializedName("status")
    private val status: String?,
    @SerializedName("group_status")
    val group_status: String?
) : IDataTransferObject<User> {
    /**
     * group_status is read from JSON but not copied into User, so it is reachable only on this
     * DTO.
     */
    override fun toModel(): User {
        return User(
            id = id,
            name = name ?: "",
            nickname = nickname ?: "",
            avatar = avatar ?: "",
            status = status ?: "",
        )
    }
}
