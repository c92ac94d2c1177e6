/*
 * Declares a Koin module that supplies three fragments as factories, so each request builds a new
 * instance.
 */
package evlebex.com.br.gogame.di.modules

import evlebex.com.br.gogame.ui.friends.fragments.FriendsFragment
import evlebex.com.br.gogame.ui.friends.fragments.dialogs.UnfollowDialogFragment
import evlebex.com.br.gogame.ui.groups.fragments.GroupDetailsFragment
import org.koin.dsl.module

/**
 * Koin can only resolve these fragments once this module is loaded through startKoin's modules
 * list.
 */
val fragmentModule = module {
    factory { FriendsFragment() }
    factory { UnfollowDialogFragment() }
    factory { GroupDetailsFragment() }
}
