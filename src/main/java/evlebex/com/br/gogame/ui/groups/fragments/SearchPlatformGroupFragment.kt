/**
 * Platform picker of the group form: lists the platforms of the chosen game
 * (v1/Games2/availableConsoles/{game_id}/); PlatformListAdapter posts the tapped PlatformModel on
 * the EventBus, where the activity hands it to the form.
 */
package evlebex.com.br.gogame.ui.groups.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import evlebex.com.br.gogame.api.repositories.Resource
import evlebex.com.br.gogame.databinding.FragmentSearchPlatformBinding
import evlebex.com.br.gogame.ui.adapters.PlatformListAdapter
import evlebex.com.br.gogame.ui.groups.model.PlatformModel
import evlebex.com.br.gogame.ui.groups.viewmodels.SearchPlatformGroupViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class SearchPlatformGroupFragment : Fragment() {

    companion object {
        fun newInstance(gameId: String): SearchPlatformGroupFragment {
            val fragment = SearchPlatformGroupFragment()
            fragment.gameId = gameId
            return fragment
        }
    }

    private val viewModel: SearchPlatformGroupViewModel by viewModel()

    private var binding: FragmentSearchPlatformBinding? = null
    private var gameId = ""
    private var currentPlatform: PlatformModel? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentSearchPlatformBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fetchPlatforms()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The game is usually picked while this screen is not shown; the platforms are then loaded
     * when it opens, or at once when it is on screen.
     */
    fun setGameId(gameId: String) {
        this.gameId = gameId
        if (binding != null) fetchPlatforms()
    }

    /**
     * The platform chosen before (or null) is the one the list opens switched on.
     */
    fun setupCurrentPlatform(platformModel: PlatformModel?) {
        currentPlatform = platformModel
    }

    private fun fetchPlatforms() {
        val binding = binding ?: return
        binding.rvPlatforms.adapter = PlatformListAdapter(currentPlatform, emptyList())
        if (gameId.isEmpty()) return
        viewModel.fetchPlatforms(gameId).observe(viewLifecycleOwner) {
            if (it.status == Resource.Status.SUCCESS) {
                val platforms = it.data.orEmpty()
                // The adapter only switches the current platform on, so the others start off.
                platforms.forEach { platform -> platform.selected = false }
                binding.rvPlatforms.adapter = PlatformListAdapter(currentPlatform, platforms)
            }
        }
    }
}
