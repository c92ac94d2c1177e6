/*
 * Exposes group actions for one Group held in the group property. Every method passes straight
 * through to GroupRepository and returns its LiveData. fetchUsersGroup, joinGroup and
 * getUserStatus take the id from the held group and assert it non-null, so they throw a
 * NullPointerException for a group without an id. exitGroup, removeGroup, fetchGroups and the user
 * add and remove calls take their ids or request objects from the caller, so they can act on
 * groups other than the held one.
 */
package evlebex.com.br.gogame.ui.groups.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import evlebex.com.br.gogame.api.repositories.GroupRepository
import evlebex.com.br.gogame.api.repositories.Resource
import evlebex.com.br.gogame.data.models.Group
import evlebex.com.br.gogame.ui.groups.enums.UserStatus
import evlebex.com.br.gogame.ui.groups.model.AddUserFromGroupRequest
import evlebex.com.br.gogame.ui.groups.model.RemoveUserFromGroupRequest
import evlebex.com.br.gogame.ui.view.search.dtos.GroupResponseDTO
import evlebex.com.br.gogame.ui.view.search.dtos.UserDTO

class GroupViewModel(val group: Group, private val groupRepository: GroupRepository) : ViewModel() {

    fun fetchUsersGroup(): LiveData<Resource<List<UserDTO>>> {
        return groupRepository.fetchUsersGroup(this.group.id!!)
    }

    fun joinGroup(): LiveData<Resource<String>> {
        return groupRepository.joinGroup(this.group.id!!)
    }

    fun exitGroup(groupId: String): LiveData<Resource<Any>> {
        return groupRepository.exitGroup(groupId)
    }

    fun removeGroup(groupId: String): LiveData<Resource<Any>> {
        return groupRepository.removeGroup(groupId)
    }

    fun fetchGroups(userId: String): LiveData<Resource<GroupResponseDTO>> {
        return groupRepository.fetchGroups(userId)
    }

    fun removeUserFromGroup(request: RemoveUserFromGroupRequest): LiveData<Resource<List<String>>> {
        return groupRepository.removeUserGroup(request)
    }

    /**
     * The map is forwarded as given; the repository decides how its keys and id lists are sent.
     */
    fun removeUsersFromGroup(groupId: String, map: HashMap<String, ArrayList<Int>>): LiveData<Resource<List<String>>> {
        return groupRepository.removeUsersGroup(groupId, map)
    }

    fun addUserFromGroup(addUserFromGroupRequest: AddUserFromGroupRequest): LiveData<Resource<String>>{
        return groupRepository.addUserGroup(addUserFromGroupRequest)
    }

    fun getUserStatus(): LiveData<Resource<UserStatus>>{
        return groupRepository.getUserStatus(this.group.id!!)
    }
}
