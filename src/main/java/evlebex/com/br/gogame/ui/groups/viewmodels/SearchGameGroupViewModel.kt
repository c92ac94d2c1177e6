/*
 * Keeps a GroupRepository reference but declares no methods that use it.
 */
package evlebex.com.br.gogame.ui.groups.viewmodels

import androidx.lifecycle.ViewModel
import evlebex.com.br.gogame.api.repositories.GroupRepository

class SearchGameGroupViewModel(private val groupRepository: GroupRepository) : ViewModel() {}
