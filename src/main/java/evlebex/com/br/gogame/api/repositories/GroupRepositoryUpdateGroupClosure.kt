/*
 * Callback that sets the held LiveData to a success Resource wrapping whatever status it receives.
 */
package evlebex.com.br.gogame.api.repositories

import androidx.lifecycle.MutableLiveData

internal class GroupRepositoryUpdateGroupClosure(private val mStatus: MutableLiveData<Resource<Any>>) : (Any) -> Unit {
    override fun invoke(status: Any) {
        mStatus.value = Resource.success(status)
    }
}
