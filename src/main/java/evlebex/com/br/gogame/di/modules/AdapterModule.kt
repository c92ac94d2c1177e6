package evlebex.com.br.gogame.di.modules

import evlebex.com.br.gogame.ui.adapters.AccountsListAdapter
import evlebex.com.br.gogame.ui.friends.adapters.FriendAdapter
import evlebex.com.br.gogame.ui.groups.adapters.PlayerAvatarAdapter
import evlebex.com.br.gogame.ui.view.search.adapter.GroupAdapter
import org.koin.dsl.module

val adapterModule = module {
    // Factory, not single: every injection gets a new adapter with its own empty list, so screens
    // never share data.
    factory { AccountsListAdapter(context = get(), data = ArrayList()) }
    factory { FriendAdapter(data = ArrayList()) }
    factory { GroupAdapter(data = ArrayList()) }
    factory { PlayerAvatarAdapter(data = ArrayList()) }
}
