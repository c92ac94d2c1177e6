/*
 * Wraps the navigation-graph action ids that leave the event creation screen as argument-free
 * NavDirections, which callers hand to a NavController. The private constructor leaves the
 * companion functions as the only entry point, and each call builds a new object around one fixed
 * action id.
 */
package evlebex.com.br.gogame.ui.event.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import evlebex.com.br.gogame.R

class EventCreateFragmentDirections private constructor() {
    companion object {
        fun actionCreateEventFragmentToSearchUsersEventFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_createEventFragment_to_searchUsersEventFragment)

        fun actionCreateEventFragmentToSearchGameEventFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_createEventFragment_to_searchGameEventFragment)

        fun actionCreateEventFragmentToSearchEventPlatformFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_createEventFragment_to_searchEventPlatformFragment)

        fun actionCreateEventFragmentToEventCreatedSuccessFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_createEventFragment_to_eventCreatedSuccessFragment)
    }
}
