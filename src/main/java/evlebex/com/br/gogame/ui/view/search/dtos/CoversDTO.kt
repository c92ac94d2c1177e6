/*
 * Wraps the value Gson reads under the "thumb" key in a Covers model.
 */
package evlebex.com.br.gogame.ui.view.search.dtos

import com.google.gson.annotations.SerializedName

import evlebex.com.br.gogame.data.interfaces.IDataTransferObject
import evlebex.com.br.gogame.ui.view.search.models.Covers

data class CoversDTO(
    @SerializedName("thumb")
    val thumb: String
) : IDataTransferObject<Covers> {
    override fun toModel(): Covers {
        return Covers(thumb)
    }
}
