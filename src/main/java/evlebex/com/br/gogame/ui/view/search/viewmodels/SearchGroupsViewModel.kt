package evlebex.com.br.gogame.ui.view.search.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import evlebex.com.br.gogame.api.repositories.GroupRepository
import evlebex.com.br.gogame.api.repositories.Resource
import evlebex.com.br.gogame.data.models.Group

/**
 * The groups tab of the search: finds groups by name, optionally on one platform.
 */
class SearchGroupsViewModel(private val groupRepository: GroupRepository) : ViewModel() {

    fun applyFilterFor(query: String?, console: String?, offset: Int): LiveData<Resource<List<Group>>> {
        return groupRepository.applyFilterFor(query, console, offset)
    }
}
