/*
 * Loads the platforms for one game: fetchPlatforms passes the game id to
 * PlatformRepository.fetchPlatform and returns its LiveData of PlatformModel lists unchanged.
 */
package evlebex.com.br.gogame.ui.groups.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import evlebex.com.br.gogame.api.repositories.PlatformRepository
import evlebex.com.br.gogame.api.repositories.Resource
import evlebex.com.br.gogame.ui.groups.model.PlatformModel

class SearchPlatformGroupViewModel(private val platformRepository: PlatformRepository) : ViewModel() {

     fun fetchPlatforms(gameId:String) : LiveData<Resource<List<PlatformModel>>>  {
       return this.platformRepository.fetchPlatform(gameId)
    }

}
