/*
 * Holds the fields of the group form and turns them into a request for the repository. createGroup
 * and updateGroup both read the chosen players from the shared players collection on
 * CreateGroupActivity's companion, not from this object. They then build a CreateGroupRequest from
 * name, photoUrl, game and platform. The repository's LiveData is returned unchanged. clear resets
 * the form fields between uses but leaves enabledPlatfor and groupId as they are.
 */
package evlebex.com.br.gogame.ui.groups.viewmodels

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import evlebex.com.br.gogame.api.repositories.GroupRepository
import evlebex.com.br.gogame.api.repositories.Resource
import evlebex.com.br.gogame.data.models.Game
import evlebex.com.br.gogame.ui.groups.activities.CreateGroupActivity
import evlebex.com.br.gogame.ui.groups.model.CreateGroupDataResonse
import evlebex.com.br.gogame.ui.groups.model.CreateGroupRequest
import evlebex.com.br.gogame.ui.groups.model.PlatformModel

class CreateGroupViewModel(private val groupRepository: GroupRepository) : ViewModel() {

    var name: String? = ""
    var game: Game? = null
    var platform: PlatformModel? = null
    var coverUri: Uri? = null
    var photoUrl: String? = null
    var enabledPlatfor: Boolean = false
    /**
     * Starts at 0 rather than null, so updateGroup's non-null assertion only throws if a caller
     * sets this to null.
     */
    var groupId:Int? = 0

    fun createGroup(): LiveData<Resource<CreateGroupDataResonse>> {

        var arr: ArrayList<Int> = arrayListOf()
        // map is used only for its side effect: each player's id is converted to Int and appended
        // to arr, keeping the players' order.
        CreateGroupActivity.players.map {
            arr.add(it.id.toInt())
        }

        val createGroupRequest = CreateGroupRequest(
            name = this.name,
            photo = this.photoUrl,
            users = arr,
            game_id = this.game?.id?.toInt(),
            platform_id = this.platform?.id?.toInt()
        )
        return groupRepository.createGroup(createGroupRequest)
    }

    /**
     * Builds the same request as createGroup plus groupId.
     */
    fun updateGroup(): LiveData<Resource<Any>> {

        var arr: ArrayList<Int> = arrayListOf()
        CreateGroupActivity.players.map {
            arr.add(it.id.toInt())
        }

        val createGroupRequest = CreateGroupRequest(
            name = this.name,
            photo = this.photoUrl,
            users = arr,
            game_id = this.game?.id?.toIntOrNull(),
            platform_id = this.platform?.id?.toIntOrNull(),
            group_id = this.groupId!!
        )
        return groupRepository.updateGroup(createGroupRequest)
    }

    fun clear() {
        name = ""
        game = null
        coverUri = null
        platform = null
        photoUrl = null
    }

}
