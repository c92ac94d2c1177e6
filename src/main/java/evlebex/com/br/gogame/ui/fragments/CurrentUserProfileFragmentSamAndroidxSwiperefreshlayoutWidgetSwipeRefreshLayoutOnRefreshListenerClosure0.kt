package evlebex.com.br.gogame.ui.fragments

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class CurrentUserProfileFragmentSamAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListenerClosure0(
    private val function: () -> Unit
) : SwipeRefreshLayout.OnRefreshListener {
    /**
     * Called when a swipe gesture triggers a refresh.
     */
    override fun onRefresh() {
        function()
    }
}
