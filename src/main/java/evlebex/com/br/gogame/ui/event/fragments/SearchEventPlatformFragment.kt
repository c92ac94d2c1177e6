/** Lists the platforms of the event's game; picking one posts the PlatformModel on the EventBus. */
package evlebex.com.br.gogame.ui.event.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import evlebex.com.br.gogame.api.repositories.Resource
import evlebex.com.br.gogame.databinding.FragmentSearchEventPlatformBinding
import evlebex.com.br.gogame.di.GoGameApp
import evlebex.com.br.gogame.ui.event.adapters.PlataformListEventAdapter
import evlebex.com.br.gogame.ui.groups.model.PlatformModel
import evlebex.com.br.gogame.ui.groups.viewmodels.SearchPlatformGroupViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class SearchEventPlatformFragment : Fragment() {

    companion object {
        /**
         * The values go into the arguments bundle and straight into the fields; loadPlatforms
         * reads the fields.
         */
        fun newInstance(gameId: String, nameGame: String): SearchEventPlatformFragment {
            val fragment = SearchEventPlatformFragment()
            fragment.arguments = bundleOf(
                "gameId" to gameId,
                "nameGame" to nameGame
            )
            fragment.gameId = gameId
            fragment.nameGame = nameGame
            return fragment
        }
    }

    private val viewModel: SearchPlatformGroupViewModel by viewModel()

    /**
     * Set only between onCreateView and onDestroyView; code running outside that window sees null.
     */
    private var binding: FragmentSearchEventPlatformBinding? = null
    private var gameId = ""
    private var nameGame = ""
    private var currentPlatform: PlatformModel? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentSearchEventPlatformBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadPlatforms()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views when they are destroyed, while the fragment itself may live on.
        binding = null
    }

    fun setGameId(gameId: String?) {
        // A null id becomes "", which loadPlatforms treats as having no game and skips the
        // request.
        this.gameId = gameId ?: ""
    }

    fun setNameGame(nameGame: String?) {
        this.nameGame = nameGame ?: ""
    }

    /**
     * The platform already chosen for the event; its row starts switched on.
     */
    fun setupCurrentPlatform(platformModel: PlatformModel?) {
        // Read only when loadPlatforms builds the adapters, so it must be set before the view is
        // created to mark a row.
        currentPlatform = platformModel
    }

    private fun loadPlatforms() {
        // Without a view there is nothing to fill, so nothing is loaded.
        val binding = binding ?: return
        // A blank name leaves the text that the layout already holds.
        if (nameGame.isNotBlank()) {
            binding.tvInfoGame.text = nameGame
        }
        // The empty adapter shows no rows until the server answers but already carries the current
        // platform.
        binding.rvPlatforms.adapter = PlataformListEventAdapter(currentPlatform, emptyList())
        // Without a game there is nothing to ask the server for.
        if (gameId.isBlank()) return
        // Observing with the view's lifecycle stops updates once the view is destroyed; the
        // binding captured above is the one these updates write to.
        viewModel.fetchPlatforms(gameId).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    binding.rvPlatforms.adapter =
                        PlataformListEventAdapter(currentPlatform, it.data.orEmpty())
                }
                Resource.Status.FAILURE -> {
                    // On failure the earlier rows stay and only the message is shown; other
                    // statuses change nothing.
                    GoGameApp.getInstance().showCustomToast(it.message)
                }
                else -> { }
            }
        }
    }
}
