/*
 * Update-event failure callback: wraps the error message with Resource.failure and assigns it to
 * mStatus.
 */
package evlebex.com.br.gogame.api.repositories

import androidx.lifecycle.MutableLiveData

internal class EventRepositoryUpdateEventClosure2(private val mStatus: MutableLiveData<Any?>) : (String) -> Unit {

    override fun invoke(message: String) {
        mStatus.value = Resource.failure<Any?>(message)
    }
}
