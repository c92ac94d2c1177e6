/*
 * Gives the group list screen one call: fetchGroups forwards the user id to GroupRepository and
 * returns its LiveData of the grouped response unchanged.
 */
package evlebex.com.br.gogame.ui.groups.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import evlebex.com.br.gogame.api.repositories.GroupRepository
import evlebex.com.br.gogame.api.repositories.Resource
import evlebex.com.br.gogame.ui.view.search.dtos.GroupResponseDTO

class ListGroupViewModel(private val groupRepository: GroupRepository): ViewModel() {

     fun fetchGroups(userId: String): LiveData<Resource<GroupResponseDTO>>{
        return this.groupRepository.fetchGroups(userId)
     }
}
