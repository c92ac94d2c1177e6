/*
 * Callback that publishes the received list of strings as a success Resource into the held
 * LiveData.
 */
package evlebex.com.br.gogame.api.repositories

import androidx.lifecycle.MutableLiveData

internal class GroupRepositoryRemoveUserGroupClosure(private val mStatus: MutableLiveData<Resource<Any?>>) : (List<String>) -> Unit{
    override fun invoke(status: List<String>) {
        mStatus.value = Resource.success(status)
    }
}
