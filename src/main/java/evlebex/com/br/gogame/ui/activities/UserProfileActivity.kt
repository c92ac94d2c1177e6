/*
 * Shows another user's profile and lets the viewer follow or unfollow them, open a chat, and go to
 * their games, groups, events and follower lists. The user id arrives as an intent extra and is
 * passed to UserViewModel, whose profile, counters and setFollowing LiveData results are observed
 * here. Each successful profile load stores the User in the user field and redraws nickname,
 * avatar, banner, status, follow button, counters and linked accounts from it. Profile and
 * counters reload on every onResume and on pull-to-refresh. Chat creation goes through
 * ChatFriendsInteractor on an RxJava io thread, with results handled on the main thread.
 */
package evlebex.com.br.gogame.ui.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.UserProfileView
import evlebex.com.br.gogame.api.repositories.Resource
import evlebex.com.br.gogame.data.models.user.User
import evlebex.com.br.gogame.databinding.ActivityUserProfileBinding
import evlebex.com.br.gogame.di.GoGameApp
import evlebex.com.br.gogame.interactor.user2.ChatFriendsInteractor
import evlebex.com.br.gogame.ui.activities.extensions.notify
import evlebex.com.br.gogame.ui.adapters.AccountsListAdapter
import evlebex.com.br.gogame.ui.event.activities.EventsActivity
import evlebex.com.br.gogame.ui.groups.activities.ShowUserGroupActivity
import evlebex.com.br.gogame.ui.view.chat.ChatActivity
import evlebex.com.br.gogame.ui.view.friends.FriendListActivity
import evlebex.com.br.gogame.ui.view.profile.UserSummaryFragment
import evlebex.com.br.gogame.util.AppPreference
import evlebex.com.br.gogame.viewmodel.UserViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class UserProfileActivity : AppCompatActivity(),UserProfileView {

    /**
     * Inflated on first access, which happens in onCreate's setContentView, so every later view
     * lookup goes through this one binding.
     */
    private val binding: ActivityUserProfileBinding by lazy {
        ActivityUserProfileBinding.inflate(layoutInflater)
    }

    /**
     * Koin creates the view model lazily on first use and passes it userId, so the intent extra is
     * only read at that point.
     */
    private val userViewModel: UserViewModel by viewModel {
        parametersOf(userId)
    }

    private val accounts: RecyclerView by lazy {
        binding.accountListContainer.accountList
    }

    /**
     * The launching intent must carry USER_ID; if it is missing, the non-null assertion throws on
     * first access.
     */
    private val userId: String by lazy {
        intent.getStringExtra(AppPreference.USER_ID)!!
    }

    /**
     * Supplied by Koin; configureAccounts attaches it to the accounts list and updateAccounts
     * refills it.
     */
    private val adapter: AccountsListAdapter by inject()

    /**
     * Held so that onDestroy can dispose a pending newChat request before its callback touches the
     * binding or starts an activity.
     */
    private var chatDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Only listeners are set up here; data is loaded in onResume, so it is fetched again
        // whenever the screen returns to the foreground.
        configureToolBar()
        configureAccounts()
        configureFollowButton()
        configureLayoutRefresh()

        binding.commentButton.setOnClickListener {
            openNewChat()
        }

        // Before the profile has loaded, user is still the empty default User, so this passes its
        // default values.
        binding.userFollowers.setOnClickListener {
            val intent = Intent(this, FriendListActivity::class.java)
            intent.putExtra(AppPreference.USER, user)
            intent.putExtra(AppPreference.USER_ID, user.id)
            intent.putExtra(MODE, FOLLOWER_KEY)
            startActivity(intent)
        }
    }

    private fun openNewChat() {

        // The loaded user's id is preferred; if it is blank, the id from the intent is used, and
        // if that is blank too, a toast is shown and no request is made.
        if(user?.id.isNullOrBlank()){
            if(!userId.trim().isEmpty()){
                 user?.id = userId
            }else{
                GoGameApp.getInstance().showCustomToast("Erro ao abrir o chat!")
                return
            }
        }

        // Request body for a one-to-one chat: name is the other user's nickname, friend is their
        // id, and is_group is 0.
        var map = hashMapOf<String,Any>().also { map ->
            map["name"] = user.nickname
            map["friend"] = user.id
            map["is_group"] = 0
        }

        // The progress bar is hidden again in both the success and the error callbacks.
        binding.progress.visibility = View.VISIBLE
        Log.i("chat", Gson().toJson(map))
        chatDisposable = chatFriendsInteractor.newChat(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                binding.progress.visibility = View.GONE
                // The created chat's id is passed to ChatActivity as a string under the chatId
                // key.
                val intent = Intent(this, ChatActivity::class.java)
                intent.putExtra("chatId",it?.id.toString())
                startActivity(intent)
            }, Consumer {
                binding.progress.visibility = View.GONE
                GoGameApp.getInstance().showCustomToast("Erro ao abrir o chat!")
            })
    }


    override fun onResume() {
        super.onResume()
        // Counters are requested here and again inside updateUiComponents after a successful
        // profile load.
        loadUser()
        updateProfileCounters()
    }

    override fun onDestroy() {
        // Disposing keeps the chat callback from running against a destroyed activity.
        chatDisposable?.dispose()
        super.onDestroy()
    }

    private fun loadUser() {
        userViewModel.profile().observe(this, { resource ->
            resource.message?.let { notify(it) }
            // Any message is shown before the status is handled. LOADING shows the spinner,
            // SUCCESS hides it and redraws only when data is present, FAILURE just hides it, and
            // other statuses are ignored.
            when (resource.status) {
                Resource.Status.LOADING -> { setRefreshing(true) }
                Resource.Status.SUCCESS -> {
                    setRefreshing(false)
                    resource.data?.let { user ->
                        updateScreen(user)
                    }
                }
                Resource.Status.FAILURE -> { setRefreshing(false) }
                else -> {}
            }
        })
    }

    private fun setRefreshing(refreshing: Boolean) {
        binding.refreshLayout.isRefreshing = refreshing
    }

    private fun configureLayoutRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            loadUser()
        }
    }

    private fun configureFollowButton() {
        binding.setFollowUserClick {
            toggleFollowingStatus()
        }
    }

    private fun toggleFollowingStatus() {
        // Only the two known flag values toggle: an is_following of 0 sends a request for 1, and 1
        // sends 0. Any other value, null included, does nothing.
        when(user.is_following) {
            NOT_FOLLOWING -> following(FOLLOWING)
            FOLLOWING -> following(NOT_FOLLOWING)
        }
    }

    private fun following(status: String) {
        // The local flag and button are switched only once the request has succeeded.
        userViewModel.setFollowing(status).observe(this, { resource ->
            resource.message?.let { notify(it) }
            if (resource.status == Resource.Status.SUCCESS) {
                user.is_following = status
                updateFollowingButton()
                // Counters are reloaded so that the follower count reflects the change.
                updateProfileCounters()
            }
        })
    }

    private fun configureAccounts() {
        accounts.adapter = adapter
        // Lays out the account entries in two columns.
        accounts.layoutManager = GridLayoutManager(this, 2)
    }

    private fun configureToolBar() {
        supportActionBar?.let { actionBar ->
            actionBar.title = getString(R.string.profile_label)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The home arrow closes this activity instead of navigating to a parent.
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun callUserGames(view: View) {
        // UserSummaryFragment is an activity despite its name; it receives the intent's user id
        // together with the loaded nickname.
        val intent = Intent(this, UserSummaryFragment::class.java)
        intent.putExtra(AppPreference.USER_ID, userId)
        intent.putExtra(AppPreference.NICK, user.nickname)
        startActivity(intent)
    }

    fun callUserGroups(view: View) {
        // Uses the id from the intent, so this works before the profile has loaded.
        val intent = Intent(this, ShowUserGroupActivity::class.java)
        intent.putExtra(AppPreference.USER_ID, userId)
        startActivity(intent)
    }

    fun callUserEvents(view: View) {
        val intent = Intent(this, EventsActivity::class.java)
        // The loaded user's id is sent under two keys, idUser and USER_ID, and createEvent is set
        // to false.
        intent.putExtra("idUser", user.id)
        intent.putExtra("createEvent", false)
        intent.putExtra(AppPreference.USER_ID, user.id)
        startActivity(intent)
    }

    fun openFollowers() {
        val intent = Intent(this, FriendListActivity::class.java)
        intent.putExtra(AppPreference.USER, user)
        intent.putExtra(AppPreference.USER_ID, user.id)
        intent.putExtra(MODE, FOLLOWER_KEY)
        startActivity(intent)
    }

    fun openFollowing() {
        val intent = Intent(this, FriendListActivity::class.java)
        intent.putExtra(AppPreference.USER, user)
        intent.putExtra(AppPreference.USER_ID, user.id)
        // This matches openFollowers apart from the mode, which selects the following list
        // instead of followers.
        intent.putExtra(MODE, FOLLOWING_KEY)
        startActivity(intent)
    }

    private fun updateFollowingButton() {
        // Values other than FOLLOWING or NOT_FOLLOWING leave both follow views as they are.
        when (user.is_following) {
            FOLLOWING -> showFollowingLayout()
            NOT_FOLLOWING -> showNotFollowingLayout()
        }
    }

    private fun showFollowingLayout() {
        binding.userFollowSetOn.visibility = View.VISIBLE
        binding.userFollowSetOff.visibility = View.GONE
    }

    private fun showNotFollowingLayout() {
        binding.userFollowSetOn.visibility = View.GONE
        binding.userFollowSetOff.visibility = View.VISIBLE
    }

    /**
     * FOLLOWING and NOT_FOLLOWING are the string values compared with User.is_following; MODE
     * carries FOLLOWER_KEY or FOLLOWING_KEY to FriendListActivity.
     */
    companion object {
        private const val FOLLOWER_KEY = "follower"
        private const val FOLLOWING_KEY = "following"
        private const val MODE = "mode"
        const val FOLLOWING = "1"
        const val NOT_FOLLOWING = "0"
    }

    override fun updateScreen(user: User) {
        configUser(user)
    }

    private fun configUser(user: User) {
        // The field is assigned first because the follow button, status, counter and account
        // helpers all read user rather than this parameter.
        this.user = user
        binding.editNickname.text = resources.getString(R.string.at, user.nickname)
        loadAvatar(user)
        loadBanner(user)
        updateUiComponents()
    }

    private fun loadAvatar(user: User) {
        Glide.with(this).load(user.avatar).into(binding.avatar)
    }

    private fun loadBanner(user: User) {
        // When top_image is null or empty, the banner view keeps whatever the layout already
        // shows.
        if(!user.top_image.isNullOrEmpty()) {
            Glide.with(this).load(user.top_image).into(binding.backgroundContainer)
        }
    }

    private fun updateUiComponents() {
        updateFollowingButton()
        // getStatusColor also sets the status text, so it runs before its color is applied to the
        // avatar border and the status view.
        updateStatusColor(getStatusColor())
        updateProfileCounters()
        updateAccounts()
    }

    private fun getStatusColor():Int {

        // Maps the status code to text and color: 3 is unavailable in transparent white, 2 is
        // available in purple, and 1 is playing, with the game and platform names, in green. Any
        // other code leaves the current text unchanged and returns transparent white.
        when (user.status.status) {
            "3" -> {
                binding.status.text = resources.getString(R.string.unavailable_chat_string)
                return ContextCompat.getColor(this, R.color.transparent_white)
            }
            "2" -> {
                binding.status.text = resources.getString(R.string.available_chat_string)
                return ContextCompat.getColor(this, R.color.purple)
            }
            "1" -> {
                binding.status.text = resources.getString(R.string.playing_chat_string,user.status.gameName,user.status.platformName)
                return ContextCompat.getColor(this, R.color.green)
            }
            else -> {
                return ContextCompat.getColor(this, R.color.transparent_white)

            }
        }
    }

    private fun updateAccounts(){
        adapter.update(configAccounts())
    }

    private fun updateStatusColor(borderColor: Int) {
        binding.avatar.setBorderColor(borderColor)
        binding.statusView.setBackgroundColor(borderColor)
    }

    private fun updateProfileCounters() {
        userViewModel.counters().observe(this, { resource ->
            resource.message?.let { notify(it) }
            // Counters are bound only when data is present, while any message is shown either way.
            resource.data?.let {
                binding.counters = it
            }
        })
    }

    /**
     * Starts as an empty User and is replaced on each successful profile load, so handlers that
     * read it earlier see default values.
     */
    private var user: User = User()

    private fun openExistingOrNewChat() {
        chatFriendsInteractor.from(false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                var skip = false
                // Looks for an existing chat whose members include the profile user's id; if none
                // matches, skip stays false and a new chat is created instead.
                for (chatItem in it) {
                    val friends = chatItem.members
                    for (f in friends) {
                        if (f.id == user.id) {
                            Log.i("chatlist", Gson().toJson(f))
                            Log.i("chatlist", Gson().toJson(user))
                            skip = true
                            val intent = Intent(this, ChatActivity::class.java)
                            intent.putExtra("chat", chatItem)
                            intent.putExtra("user", user)
                            startActivity(intent)
                        }
                    }
                }
                if (skip == false) {
                    openNewChat()
                }
            }, Consumer { it.printStackTrace() })

    }


    /**
     * Built with this activity during field initialization and used by both chat methods.
     */
    var chatFriendsInteractor: ChatFriendsInteractor = ChatFriendsInteractor(this)

    private fun configAccounts(): ArrayList<String> {
        val accountsData = ArrayList<String>()
                ;
        // Each non-empty id is added as its label directly followed by the value, in this fixed
        // order; for example, a steam_id of abc becomes steam_idabc.
        with(accountsData){
            if (!user.steam_id.isNullOrEmpty())
                           add("steam_id"+user.steam_id)

            if (!user.origin_id.isNullOrEmpty())
                           add("origin_id"+ user.origin_id)

            if (!user.psn_id.isNullOrEmpty())
                           add("psn_id"+ user.psn_id)

            if (!user.twitch_id.isNullOrEmpty())
                           add("twitch_id" +user.twitch_id)

            if (!user.xboxlive_id.isNullOrEmpty())
                           add("xbox_id" +user.xboxlive_id)

            if (!user.nintendo_id.isNullOrEmpty())
                           add("nintendo_id" +user.nintendo_id)

            if (!user.gamecenter_id.isNullOrEmpty())
                           add("gamecenter_id" +user.gamecenter_id)

            if (!user.googleplay_id.isNullOrEmpty())
                           add("googleplay_id" +user.googleplay_id)

            if (!user.battlenet_id.isNullOrEmpty())
                           add("battlenet_id" +user.battlenet_id)

            if (!user.youtube_id.isNullOrEmpty())
                           add("youtube_id" +user.youtube_id)

            if (!user.uplay_id.isNullOrEmpty())
                           add("uplay_id" +user.uplay_id)
        }

        // No linked accounts: hide the section
        if(accountsData.isEmpty()){
            binding.labelLinkedAccounts.visibility = View.GONE
            accounts.visibility = View.GONE
            return ArrayList()
        }

        // Both visibilities are set again here because an earlier load may have hidden the
        // section.
        binding.labelLinkedAccounts.visibility = View.VISIBLE
        accounts.visibility = View.VISIBLE
        return accountsData
    }

    override fun onBackPressed() {
        // Back simply finishes the activity, the same as the toolbar home arrow.
        finish()
    }

}
