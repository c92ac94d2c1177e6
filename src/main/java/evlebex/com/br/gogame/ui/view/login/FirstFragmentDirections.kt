/*
 * Non-instantiable holder whose companion builds argument-free NavDirections for the
 * FirstFragment-to-SecondFragment navigation action.
 */
package evlebex.com.br.gogame.ui.view.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import evlebex.com.br.gogame.R

class FirstFragmentDirections private constructor() {
    companion object {
        fun actionFirstFragmentToSecondFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_FirstFragment_to_SecondFragment)
    }
}
