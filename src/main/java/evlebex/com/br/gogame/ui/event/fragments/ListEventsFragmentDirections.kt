/*
 * Navigation directions from the events list: the single factory returns an argument-free action
 * to the create-event destination, identified by its action id.
 */
package evlebex.com.br.gogame.ui.event.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import evlebex.com.br.gogame.R

class ListEventsFragmentDirections private constructor() {
  companion object {
    fun actionListEventsFragmentToCreateEventFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_listEventsFragment_to_createEventFragment)
  }
}
