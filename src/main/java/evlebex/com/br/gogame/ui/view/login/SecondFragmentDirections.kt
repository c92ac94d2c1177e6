/*
 * Navigation directions from the second fragment: one factory returning an argument-free action to
 * the first fragment.
 */
package evlebex.com.br.gogame.ui.view.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import evlebex.com.br.gogame.R

class SecondFragmentDirections private constructor() {
    companion object {
        fun actionSecondFragmentToFirstFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_SecondFragment_to_FirstFragment)
    }
}
