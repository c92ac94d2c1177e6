/*
 * Bound mutable reference to one GameDetailActivity's consolesAdapter property: get returns the
 * receiver's current adapter, and set casts the value to ConsolesHorizontalAdapter before storing
 * it, so any other type throws ClassCastException.
 */
package evlebex.com.br.gogame.ui.view.games

import evlebex.com.br.gogame.ui.view.games.adapter.ConsolesHorizontalAdapter

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class GameDetailActivitySetupConsolesListClosure(activity: GameDetailActivity)
    : MutablePropertyReference0Impl(activity, GameDetailActivity::class.java, "consolesAdapter", "getConsolesAdapter()Lgogamesinergiastudios/com/br/gogame/ui/view/games/adapter/ConsolesHorizontalAdapter;", 0) {
    override fun get(): Any? {
        return (receiver as GameDetailActivity).consolesAdapter
    }

    override fun set(value: Any?) {
        (receiver as GameDetailActivity).consolesAdapter = value as ConsolesHorizontalAdapter
    }
}
