/*
 * Runs a callback when a vertically scrolling list has reached its last item. Each scroll-state
 * change compares the last visible position with the final adapter index. It also checks whether
 * the list can still scroll down. Subclasses supply only onReachEnd, since both scroll hooks are
 * final.
 */
package evlebex.com.br.gogame.ui.view.search.listeners

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.InvalidClassException

abstract class OnLinearScrollReachEndListener : RecyclerView.OnScrollListener() {
    abstract fun onReachEnd()

    final override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val llm = recyclerView.layoutManager
        // Final index, e.g. 20 items give 19; an empty list gives -1.
        val total = llm?.itemCount?.minus(1) ?: EMPTY
        // A missing layout manager, or one that is not a LinearLayoutManager, falls to the else
        // branch and throws.
        val lastPosition: Int = when (llm) {
            is LinearLayoutManager -> {
                llm.findLastVisibleItemPosition()
            }
            is GridLayoutManager -> {
                llm.findLastVisibleItemPosition()
            }
            else -> {
                throw InvalidClassException(ERROR_MESSAGE)
            }
        }
        // Example: 20 items with item 19 visible fires once scrolling stops or the bottom is hit.
        // An empty list gives -1 >= -1, which also fires.
        if (lastPosition >= total && (!recyclerView.canScrollVertically(BOTTOM_TO_UP) || newState == RecyclerView.SCROLL_STATE_IDLE)) {
            // Posting defers the callback until after the current scroll callback returns.
            recyclerView.post {
                onReachEnd()
            }
        }
    }

    final override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
    }

    private companion object {
        const val DEFAULT_TIME = 500L

        const val ERROR_MESSAGE =
            "Cannot apply OnLinearScrollReachEndListener to non LinearLayoutManager"

        const val BOTTOM_TO_UP = 1
        const val EMPTY = 0
    }
}
