/*
 * Invite-users success callback: clears EventsActivity.playersToAdd first, then sets mStatus to
 * Resource.success of the result.
 */
package evlebex.com.br.gogame.api.repositories

import androidx.lifecycle.MutableLiveData
import evlebex.com.br.gogame.ui.event.activities.EventsActivity

internal class EventRepositoryInviteUsersClosure(private val mStatus: MutableLiveData<Any?>) : (Any) -> Unit {

    override fun invoke(status: Any) {
        EventsActivity.playersToAdd.clear()
        mStatus.value = Resource.success(status)
    }
}
