/*
 * Gives the success screen its single navigation action, to the event detail destination, as
 * argument-free NavDirections built only through the companion factory.
 */
package evlebex.com.br.gogame.ui.event.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import evlebex.com.br.gogame.R

class EventCreatedSuccessFragmentDirections private constructor() {
    companion object {
        fun actionEventCreatedSuccessFragmentToEventDetailFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_eventCreatedSuccessFragment_to_eventDetailFragment)
    }
}
