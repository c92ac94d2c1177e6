/*
 * Lets the user pick between the followers and following lists from a spinner filled with the
 * follow_state string array. Each selection is mapped to a State by comparing the selected text
 * with the followers string. The result is stored and passed to onStateChanged. performStateClick
 * sends the stored state again without a new selection. Setup is skipped in the layout editor, so
 * the spinner there has no adapter or listener.
 */
package evlebex.com.br.gogame.ui.friends.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.databinding.FriendsDropDownViewBinding

class FriendsDropDownView @JvmOverloads constructor(
    context: Context, set: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, set, defStyleAttr) {

    private val binding: FriendsDropDownViewBinding by lazy {
        FriendsDropDownViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private val adapter by lazy {
        ArrayAdapter(
            context,
            R.layout.adapter_friends_drop_down,
            context.resources.getStringArray(R.array.follow_state)
        )
    }

    /**
     * Remains FOLLOWING until a selection event sets it.
     */
    private var state = State.FOLLOWING

    var onStateChanged: (State) -> Unit = {}

    enum class State {
        FOLLOWERS,
        FOLLOWING
    }

    init {
        init()
    }

    private fun init() {
        if (!isInEditMode) {
            setupView()
            listenSelection()
        }
    }

    private fun listenSelection() {
        binding.state.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                val resources = context.resources

                // The match is on displayed text, so any entry other than the followers string,
                // whatever it says, maps to FOLLOWING.
                if (binding.state.selectedItem.toString() == resources.getString(R.string.followers)) {
                    state = State.FOLLOWERS

                    onStateChanged(state)
                } else {
                    state = State.FOLLOWING

                    onStateChanged(state)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Falls back to the first entry of the array.
                binding.state.setSelection(0)
            }

        }
    }

    /**
     * Lets a caller fire onStateChanged again with the last state, for example to reload the
     * current list.
     */
    fun performStateClick() {
        onStateChanged(state)
    }

    private fun setupView() {
        // The same row layout is used for the closed spinner and its dropdown entries.
        adapter.setDropDownViewResource(R.layout.adapter_friends_drop_down)
        binding.state.adapter = adapter
    }
}
