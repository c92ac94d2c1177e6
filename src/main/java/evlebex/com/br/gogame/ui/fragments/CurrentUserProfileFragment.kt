/*
 * Shows the signed-in user's profile: nickname, avatar, background image, status, counters and
 * linked game accounts, with taps that open editing and listing activities. onCreateView binds
 * every view and its listeners. onViewCreated sets up the two-column account grid and draws the
 * user held in memory. Each onResume or swipe refresh asks the presenter for user data and the
 * view model for counters. updateScreen, the UserProfileView callback, replaces the stored user,
 * redraws it and stops the refresh spinner.
 */
package evlebex.com.br.gogame.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.UserProfileView
import evlebex.com.br.gogame.data.models.user.User
import evlebex.com.br.gogame.databinding.FragmentCurrentUserProfileBinding
import evlebex.com.br.gogame.di.GoGameApp
import evlebex.com.br.gogame.presenter.UserProfilePresenter
import evlebex.com.br.gogame.ui.activities.StartPlayActivity
import evlebex.com.br.gogame.ui.adapters.AccountsListAdapter
import evlebex.com.br.gogame.ui.event.activities.EventsActivity
import evlebex.com.br.gogame.ui.fragments.extensions.notify
import evlebex.com.br.gogame.ui.groups.activities.CreateGroupActivity
import evlebex.com.br.gogame.ui.view.profile.BackgroundAvatarActivity
import evlebex.com.br.gogame.ui.view.profile.ProfileCustomizationActivity
import evlebex.com.br.gogame.ui.view.profile.UserIDEditActivity
import evlebex.com.br.gogame.ui.view.profile.UserSummaryFragment
import evlebex.com.br.gogame.ui.widget.RoundedImageView
import evlebex.com.br.gogame.util.AppPreference
import evlebex.com.br.gogame.viewmodel.UserViewModel
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CurrentUserProfileFragment : Fragment(), UserProfileView {

	/**
	 * Inflated lazily on first access, which happens in onCreateView, and then kept as the same
	 * instance for the fragment's lifetime.
	 */
	private val binding: FragmentCurrentUserProfileBinding by lazy {
		FragmentCurrentUserProfileBinding.inflate(layoutInflater)
	}
	/**
	 * Koin builds the view model with the current user's id as its parameter, so the counters
	 * shown belong to the signed-in user.
	 */
	private val userViewModel: UserViewModel by viewModel { parametersOf(GoGameApp.getInstance().currentUser.id) }

	/**
	 * Created in onCreate with this fragment as its view, and released in onDestroy.
	 */
	private lateinit var presenter: UserProfilePresenter
	/**
	 * Created in onViewCreated. configUser calls update on it, so configUser must not run before
	 * onViewCreated has built it.
	 */
	private lateinit var adapter: AccountsListAdapter
	/**
	 * This field and the view fields below are bound in initViews, called from onCreateView.
	 * Reading any of them earlier throws UninitializedPropertyAccessException.
	 */
	private lateinit var userFollowers: Button
	private lateinit var userMyEvents: Button
	private lateinit var userMyGames: Button
	private lateinit var userMyGroups: Button
	private lateinit var labelLinkedAccounts: TextView
	private lateinit var titleLinkedAccounts: TextView
	private lateinit var linkedAccounts: Button
	private lateinit var editLinkedAccounts: TextView
	private lateinit var avatar: RoundedImageView
	private lateinit var nickname: TextView
	private lateinit var statusView: View
	private lateinit var statusText: TextView
	private lateinit var followersLabelL: TextView
	private lateinit var followersLabelR: TextView
	private lateinit var recyclerView: RecyclerView
	private lateinit var labelBackgroundContainer: TextView
	private lateinit var backgroundContainer: ImageView
	private lateinit var accountListContainer: View
	private lateinit var emptyBackgroundVector: ImageView
	private lateinit var iconLinkedAccounts: ImageView
	private lateinit var editButton: ImageView
	private lateinit var refreshLayout: SwipeRefreshLayout
	private lateinit var gamesCount: TextView
	private lateinit var groupsCount: TextView
	private lateinit var eventsCount: TextView
	private lateinit var followersLCount: TextView
	private lateinit var followersRCount: TextView

	/**
	 * Starts as the app's current user and is replaced in updateScreen. configAccounts and the
	 * navigation intents read this field.
	 */
	private var user: User = GoGameApp.getInstance().currentUser
	/**
	 * Assigned by the host. The default is a no-op, so the followers button does nothing until it
	 * is set.
	 */
	var onFollowersClick: () -> Unit = {}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Without this, onPrepareOptionsMenu is not called and the main menu group would not be
		// made visible.
		setHasOptionsMenu(true)
		presenter = UserProfilePresenter(requireContext(), this)
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		// initViews must run here, before onViewCreated, because onViewCreated uses recyclerView
		// and the linked-account views.
		initViews(binding.root)
		return binding.root
	}

	override fun onPrepareOptionsMenu(menu: Menu) {
		super.onPrepareOptionsMenu(menu)
		menu.setGroupVisible(R.id.main_menu_group, true)
	}

	override fun onResume() {
		super.onResume()
		// Runs again each time the fragment returns to the foreground, for example after one of
		// the edit activities closes.
		updateProfile()
	}

	override fun onDestroy() {
		presenter.onDestroy()
		super.onDestroy()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The returned list is discarded. The call only sets linked-account visibility from the
		// stored user, before the adapter exists.
		configAccounts()
		adapter = AccountsListAdapter(requireContext(), ArrayList())
		recyclerView.adapter = adapter
		recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
		// Draws the in-memory user at once, while the request started in onResume is still
		// pending.
		configUser(user)
	}

	companion object {
		/**
		 * An empty id leaves arguments null. Otherwise the id is stored under
		 * AppPreference.USER_ID.
		 */
		fun newInstance(userId: String): CurrentUserProfileFragment {
			val fragment = CurrentUserProfileFragment()
			if (userId.isNotEmpty()) {
				val args = Bundle()
				args.putString(AppPreference.USER_ID, userId)
				fragment.arguments = args
			}
			return fragment
		}
	}

	private fun updateCounters() {
		// Observing with viewLifecycleOwner stops the callbacks when the view is destroyed. A
		// response can carry both a message and data, and each part is handled on its own: the
		// message is shown with notify, and the data goes to the binding's counters variable.
		userViewModel.counters().observe(viewLifecycleOwner) { response ->
			response.message?.let { notify(it) }
			response.data?.let { counter ->
				binding.counters = counter
			}
		}
	}

	private fun initViews(view: View) {
		backgroundContainer = view.findViewById(R.id.background_container)
		emptyBackgroundVector = view.findViewById(R.id.empty_background_vector)
		labelBackgroundContainer = view.findViewById(R.id.label_choose_background)
		nickname = view.findViewById(R.id.edit_nickname)
		avatar = view.findViewById(R.id.avatar)
		statusText = view.findViewById(R.id.status)
		followersLabelL = view.findViewById(R.id.followersLabelL)
		followersLabelR = view.findViewById(R.id.followersLabelR)
		statusView = view.findViewById(R.id.status_view)
		userFollowers = view.findViewById(R.id.user_followers)
		userMyEvents = view.findViewById(R.id.user_events)
		userMyGames = view.findViewById(R.id.user_games)
		userMyGroups = view.findViewById(R.id.user_groups)
		editButton = view.findViewById(R.id.edit_profile)
		linkedAccounts = view.findViewById(R.id.user_accounts)
		labelLinkedAccounts = view.findViewById(R.id.link_account_label)
		titleLinkedAccounts = view.findViewById(R.id.label_linked_accounts)
		iconLinkedAccounts = view.findViewById(R.id.icon_link_account)
		recyclerView = view.findViewById(R.id.account_list)
		refreshLayout = view.findViewById(R.id.refresh_layout)
		gamesCount = view.findViewById(R.id.games_count)
		groupsCount = view.findViewById(R.id.groups_count)
		eventsCount = view.findViewById(R.id.events_count)
		followersLCount = view.findViewById(R.id.followersL_count)
		followersRCount = view.findViewById(R.id.followersR_count)
		editLinkedAccounts = view.findViewById(R.id.edit_linked_accounts)
		accountListContainer = view.findViewById(R.id.account_list_container)

		// Each listener calls one of the helpers below, and each helper starts a separate
		// activity.
		userMyEvents.setOnClickListener { callMyEvents() }

		userMyGames.setOnClickListener { callMyGames() }

		userMyGroups.setOnClickListener { callMyGroups() }

		editButton.setOnClickListener { callEditActivity() }

		avatar.setOnClickListener { callEditActivity() }

		nickname.setOnClickListener { callEditActivity() }

		backgroundContainer.setOnClickListener { callEditBackgroundActivity() }

		avatar.setOnClickListener { callEditAvatarActivity() }

		linkedAccounts.setOnClickListener { callLinkAccount() }

		editLinkedAccounts.setOnClickListener { callLinkAccount() }

		statusText.setOnClickListener { callChangeStatusActivity() }

		// A pull to refresh runs the same loading as onResume. The spinner is cleared in
		// updateScreen.
		refreshLayout.setOnRefreshListener {
			updateProfile()
		}

		userFollowers.setOnClickListener { onFollowersClick() }
	}

	private fun updateProfile() {
		// Starts the presenter's user request and attaches a counters observer. The two results
		// arrive independently.
		presenter.getUserData(user.id)
		updateCounters()
	}

	private fun callChangeStatusActivity() {
		startActivity(Intent(requireContext(), StartPlayActivity::class.java))
	}

	private fun callEditActivity() {
		startActivity(Intent(requireContext(), ProfileCustomizationActivity::class.java))
	}

	private fun callEditBackgroundActivity() {
		// The same activity opens for the background and for the avatar. Only the boolean extra
		// differs.
		val intent = Intent(requireContext(), BackgroundAvatarActivity::class.java)
		intent.putExtra("stateBackgroundSet", true)
		startActivity(intent)
	}

	private fun callEditAvatarActivity() {
		val intent = Intent(requireContext(), BackgroundAvatarActivity::class.java)
		intent.putExtra("stateAvatarSet", true)
		startActivity(intent)
	}

	private fun callLinkAccount() {
		val intent = Intent(requireContext(), UserIDEditActivity::class.java)
		// Sends the "drawer" flag as true to the account-editing screen.
		intent.putExtra("drawer", true)
		startActivity(intent)
	}

	private fun callMyGames() {
		val intent = Intent(requireContext(), UserSummaryFragment::class.java)
		intent.putExtra(AppPreference.USER_ID, user.id)
		startActivity(intent)
	}

	private fun callMyGroups() {
		val intent = Intent(requireContext(), CreateGroupActivity::class.java)
		intent.putExtra(AppPreference.USER_ID, user.id)
		startActivity(intent)
	}

	private fun callMyEvents() {
		val intent = Intent(requireContext(), EventsActivity::class.java)
		// Passes the whole user object as well as its id.
		intent.putExtra(AppPreference.USER, user)
		intent.putExtra(AppPreference.USER_ID, user.id)
		startActivity(intent)
	}

	private fun configUser(user: User) {
		// The nickname goes through the R.string.at format string.
		nickname.text = resources.getString(R.string.at, user.nickname)

		Glide.with(this)
			.load(user.avatar)
			.into(avatar)

		// The background loads only for a non-empty top_image. Otherwise the layout's placeholder
		// label and vector stay as they are.
		if (!user.top_image.isNullOrEmpty()) {
			Glide.with(this)
				.load(user.top_image)
				.into(backgroundContainer)
		}

		// "1" = playing, "2" = available, "3" = unavailable
		val status = user.status.status
		// The when block returns the color and sets the status text as a side effect. For example,
		// "1" fills the text from gameName and platformName and yields green, while "3" yields
		// red.
		val statusColor = when (status) { "1" -> {
				statusText.text = resources.getString(R.string.playing_chat_string, user.status.gameName, user.status.platformName)
				resources.getColor(R.color.green)
			}

			"2" -> {
				statusText.text = resources.getString(R.string.available_chat_string)
				resources.getColor(R.color.purple)
			}

			"3" -> {
				statusText.text = resources.getString(R.string.unavailable_chat_string)
				resources.getColor(R.color.red)
			}

			else -> {
				// For any other status the text is left unchanged, and both the border and the
				// status bar get color int 0, which is fully transparent.
				0
			}
		}

		avatar.setBorderColor(statusColor)
		statusView.setBackgroundColor(statusColor)

		// This block only hides the placeholders and has no branch that shows them.
		if (!user.top_image.isNullOrEmpty()) {
			labelBackgroundContainer.visibility = View.GONE
			emptyBackgroundVector.visibility = View.GONE
		}

		// configAccounts reads the user field, not this parameter. Both calls match because
		// updateScreen assigns the field before calling configUser.
		adapter.update(configAccounts())
	}

	/**
	 * Each non-empty id is added with its prefix and no separator, in fixed order. For example,
	 * steam_id "abc", an empty psn_id and uplay_id "u1" give ["steam_idabc", "uplay_idu1"] and
	 * show the section. When all ids are null or empty, the invitation is shown instead.
	 */
	private fun configAccounts(): ArrayList<String> {
		val list = ArrayList<String>()
		if (!user.steam_id.isNullOrEmpty()) {
			list.add("steam_id" + user.steam_id)
		}

		if (!user.origin_id.isNullOrEmpty()) {
			list.add("origin_id" + user.origin_id)
		}

		if (!user.psn_id.isNullOrEmpty()) {
			list.add("psn_id" + user.psn_id)
		}

		if (!user.twitch_id.isNullOrEmpty()) {
			list.add("twitch_id" + user.twitch_id)
		}

		if (!user.xboxlive_id.isNullOrEmpty()) {
			list.add("xbox_id" + user.xboxlive_id)
		}

		if (!user.nintendo_id.isNullOrEmpty()) {
			list.add("nintendo_id" + user.nintendo_id)
		}

		if (!user.gamecenter_id.isNullOrEmpty()) {
			list.add("gamecenter_id" + user.gamecenter_id)
		}

		if (!user.googleplay_id.isNullOrEmpty()) {
			list.add("googleplay_id" + user.googleplay_id)
		}

		if (!user.battlenet_id.isNullOrEmpty()) {
			list.add("battlenet_id" + user.battlenet_id)
		}

		if (!user.youtube_id.isNullOrEmpty()) {
			list.add("youtube_id" + user.youtube_id)
		}

		if (!user.uplay_id.isNullOrEmpty()) {
			list.add("uplay_id" + user.uplay_id)
		}

		showLinkedAccounts(list.isNotEmpty())
		return list
	}

	/** The accounts section, or the invitation to link one when there are none. */
	private fun showLinkedAccounts(shown: Boolean) {
		// The two groups are always opposite. With shown=true the label, icon and link button are
		// GONE, while the edit link, title, container and list are VISIBLE.
		val invitation = if (shown) View.GONE else View.VISIBLE
		val section = if (shown) View.VISIBLE else View.GONE
		labelLinkedAccounts.visibility = invitation
		iconLinkedAccounts.visibility = invitation
		linkedAccounts.visibility = invitation
		editLinkedAccounts.visibility = section
		titleLinkedAccounts.visibility = section
		accountListContainer.visibility = section
		recyclerView.visibility = section
	}

	/**
	 * Stores the new user before redrawing so that configAccounts and later intents use it, then
	 * stops the pull-to-refresh spinner.
	 */
	override fun updateScreen(user: User) {
		this.user = user
		configUser(user)
		refreshLayout.isRefreshing = false
	}
}
