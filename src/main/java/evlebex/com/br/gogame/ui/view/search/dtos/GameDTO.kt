/*
 * Maps a game that Gson reads from the name and covers keys into a GameEvent model. Covers is
 * already a Covers model, so it passes through unchanged.
 */
package evlebex.com.br.gogame.ui.view.search.dtos

import com.google.gson.annotations.SerializedName

import evlebex.com.br.gogame.data.interfaces.IDataTransferObject
import evlebex.com.br.gogame.ui.view.search.models.Covers
import evlebex.com.br.gogame.ui.view.search.models.GameEvent

data class GameDTO(
    @SerializedName("name")
    val name: String,
    @SerializedName("covers")
    val covers: Covers
) : IDataTransferObject<GameEvent> {
    override fun toModel(): GameEvent {
        return GameEvent(name, covers)
    }
}
