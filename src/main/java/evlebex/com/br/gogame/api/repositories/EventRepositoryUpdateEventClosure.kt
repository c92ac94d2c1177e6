/*
 * Update-event success callback: wraps the result with Resource.success and assigns it to mStatus,
 * replacing any earlier value.
 */
package evlebex.com.br.gogame.api.repositories

import androidx.lifecycle.MutableLiveData

internal class EventRepositoryUpdateEventClosure(private val mStatus: MutableLiveData<Any?>) : (Any) -> Unit {

    override fun invoke(status: Any) {
        mStatus.value = Resource.success(status)
    }
}
