/*
 * Wraps the JSON "groups" array as a list of GroupDTO records.
 */
package evlebex.com.br.gogame.ui.view.search.dtos

import com.google.gson.annotations.SerializedName

data class GroupResponseDTO(
    @SerializedName("groups")
    val groups: List<GroupDTO>
)
