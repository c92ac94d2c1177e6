/*
 * Declares Koin factories for four list adapters. Each gets a new empty list, so every injection
 * builds a separate adapter with no shared data.
 */
package evlebex.com.br.gogame.di.modules

import evlebex.com.br.gogame.ui.adapters.AccountsListAdapter
import evlebex.com.br.gogame.ui.friends.adapters.FriendAdapter
import evlebex.com.br.gogame.ui.groups.adapters.PlayerAvatarAdapter
import evlebex.com.br.gogame.ui.view.search.adapter.GroupAdapter
import org.koin.dsl.module

val adapterModule = module {
    // Here get() takes the Context supplied by androidContext at startup.
    factory { AccountsListAdapter(context = get(), accounts = ArrayList()) }
    factory { FriendAdapter(friends = ArrayList()) }
    factory { GroupAdapter(groups = ArrayList()) }
    factory { PlayerAvatarAdapter(players = ArrayList()) }
}
