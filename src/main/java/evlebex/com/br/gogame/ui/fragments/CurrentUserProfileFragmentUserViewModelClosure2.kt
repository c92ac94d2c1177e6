/*
 * Builds Koin definition parameters holding the current user's id, which is read from the
 * GoGameApp singleton on each invocation.
 */
package evlebex.com.br.gogame.ui.fragments

import evlebex.com.br.gogame.di.GoGameApp

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

internal object CurrentUserProfileFragmentUserViewModelClosure2 : () -> DefinitionParameters {
    override fun invoke(): DefinitionParameters {
        return parametersOf(GoGameApp.getInstance().currentUserId)
    }
}
