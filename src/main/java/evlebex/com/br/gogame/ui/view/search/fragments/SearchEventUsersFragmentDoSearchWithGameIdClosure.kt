/*
 * Exposes the adapter property of one SearchEventUsersFragment as a readable and writable property
 * reference. Reads and writes go straight to the fragment passed in, which is held as the
 * receiver.
 */
package evlebex.com.br.gogame.ui.view.search.fragments

import evlebex.com.br.gogame.ui.view.friends.adapter.FriendsEventAdapter
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class SearchEventUsersFragmentDoSearchWithGameIdClosure(fragment: SearchEventUsersFragment) :
    MutablePropertyReference0Impl(
        fragment, SearchEventUsersFragment::class.java, "adapter",
        "getAdapter()Lgogamesinergiastudios/com/br/gogame/ui/view/friends/adapter/FriendsEventAdapter;",
        0
    ) {

    override fun get(): Any? {
        return (receiver as SearchEventUsersFragment).adapter
    }

    /**
     * The value is cast to FriendsEventAdapter, so passing anything else, including null, throws
     * ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as SearchEventUsersFragment).adapter = value as FriendsEventAdapter
    }
}
