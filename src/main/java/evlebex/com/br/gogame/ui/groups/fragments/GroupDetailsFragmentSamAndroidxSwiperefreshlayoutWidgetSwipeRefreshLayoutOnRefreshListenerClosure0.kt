/*
 * Adapts a plain Kotlin function to SwipeRefreshLayout's refresh listener and runs it on each
 * pull-to-refresh.
 */
package evlebex.com.br.gogame.ui.groups.fragments

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class GroupDetailsFragmentSamAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListenerClosure0(private val function: () -> Unit) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        function()
    }
}
