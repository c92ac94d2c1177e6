/*
 * Maps a console entry that Gson reads from the id, name and icon keys into a Console model,
 * copying the three fields in order.
 */
package evlebex.com.br.gogame.ui.view.search.dtos

import com.google.gson.annotations.SerializedName

import evlebex.com.br.gogame.data.interfaces.IDataTransferObject
import evlebex.com.br.gogame.ui.view.search.models.Console

data class ConsoleDTO(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("icon")
    val icon: String
) : IDataTransferObject<Console> {
    override fun toModel(): Console {
        return Console(id, name, icon)
    }
}
