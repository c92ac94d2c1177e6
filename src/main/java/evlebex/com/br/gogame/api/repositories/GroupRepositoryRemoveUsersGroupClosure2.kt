/*
 * Callback that replaces the held LiveData value with a failure Resource holding the given
 * message.
 */
package evlebex.com.br.gogame.api.repositories

import androidx.lifecycle.MutableLiveData

internal class GroupRepositoryRemoveUsersGroupClosure2(private val mStatus: MutableLiveData<Resource<Any?>>) : (String) -> Unit{
    override fun invoke(message: String) {
        mStatus.value = Resource.failure(message)
    }
}
