/*
 * Shows one group's details, using the parcelable passed under "group_key", and builds an options
 * menu and action buttons that depend on the user's status in the group. It can also open a group
 * chat. The group view model supplies the group and a live user-status resource. onLoadUserStatus
 * observes that resource, drives the swipe-refresh indicator and passes the status both to the
 * data binding and to the menu setup. The chat interactor is created in onViewCreated, so
 * openMessage depends on that step having run, and its pending subscription is disposed when the
 * view is destroyed.
 */
package evlebex.com.br.gogame.ui.groups.fragments

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import com.google.gson.Gson

import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.api.repositories.Resource
import evlebex.com.br.gogame.databinding.FragmentGroupDetailsBinding
import evlebex.com.br.gogame.di.GoGameApp
import evlebex.com.br.gogame.interactor.user2.ChatFriendsInteractor
import evlebex.com.br.gogame.ui.fragments.BaseFragment
import evlebex.com.br.gogame.ui.fragments.extensions.notify
import evlebex.com.br.gogame.ui.groups.adapters.PlayerAvatarAdapter
import evlebex.com.br.gogame.ui.groups.enums.UserStatus
import evlebex.com.br.gogame.ui.groups.viewmodels.GroupViewModel
import evlebex.com.br.gogame.ui.view.chat.ChatActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class GroupDetailsFragment : BaseFragment() {

    /**
     * Lazy, and inflated with the fragment's own layoutInflater rather than the container passed
     * to onCreateView, so one binding instance lasts for the fragment's whole life.
     */
    private val binding: FragmentGroupDetailsBinding by lazy {
        FragmentGroupDetailsBinding.inflate(layoutInflater)
    }

    /**
     * The group comes from the fragment arguments under "group_key". If there are no arguments,
     * null is passed as the view model parameter.
     */
    internal val groupViewModel: GroupViewModel by viewModel {
        parametersOf(arguments?.getParcelable<Parcelable>("group_key"))
    }

    private val playerAvatarAdapter: PlayerAvatarAdapter by inject()
    /**
     * Assigned in onViewCreated, and openMessage reads it, so it is only usable once the view
     * exists.
     */
    lateinit var chatFriendsInteractor: ChatFriendsInteractor
    /**
     * Holds the pending newChat subscription so that a repeated tap or the view's destruction can
     * dispose it.
     */
    private var chatDisposable: Disposable? = null

    /**
     * Both callbacks are lateinit, so the host must set them before the remove or invite button is
     * clicked, or Kotlin throws UninitializedPropertyAccessException. They receive the group id,
     * asserted non-null with !!.
     */
    lateinit var onRemove: (id: String) -> Unit
    lateinit var onInvite: (id: String) -> Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Set before the root is returned so that the bound layout expressions see the group on
        // their first pass.
        binding.group = groupViewModel.group
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // Reading groupViewModel here creates the view model, with its group argument, before any
        // view exists.
        activity?.title = groupViewModel.group.name
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupPlayersAvatarAdapter()
        setupContentRefresh()

        // A swipe refresh calls this same method again, through setupContentRefresh.
        loadUserStatus()

        binding.btnRemove.setOnClickListener {
            onRemove(groupViewModel.group.id!!)
        }

        binding.btnInvite.setOnClickListener {
            onInvite(groupViewModel.group.id!!)
        }

        binding.btnSeeMessages.setOnClickListener {
            openMessage()
        }

        // Sends the group back to the launching activity under the "group" extra with result code
        // 10001. setResult runs before finish so the result is delivered.
        binding.btnEdit.setOnClickListener {
            Log.i("tag100", Gson().toJson(groupViewModel.group))
            activity?.let {
                val data = Intent()
                data.putExtra("group", groupViewModel.group)
                it.setResult(10001, data)
            }
            activity?.finish()
        }

        binding.btnEnterGroup.setOnClickListener(GroupDetailsFragmentOnViewCreatedClosure5(this))

        // Clicks can only arrive after this method returns, so openMessage always finds the
        // interactor assigned.
        chatFriendsInteractor = ChatFriendsInteractor(requireContext())
    }

    override fun onDestroyView() {
        // Disposing here stops the success callback from touching the binding or starting an
        // activity after the view is gone.
        chatDisposable?.dispose()
        chatDisposable = null
        super.onDestroyView()
    }

    /**
     * The dialog cannot be cancelled and its only button finishes the activity, so the user must
     * acknowledge the message before leaving.
     */
    internal fun showMessageAndFinish(message: String) {
        val alertBuilder = AlertDialog.Builder(context)
        alertBuilder.setMessage(message)
        alertBuilder.setPositiveButton("Confirmar") { dialog, _ ->
            dialog.dismiss()
            activity?.finish()
        }
        val alertDialog = alertBuilder.create()
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    private fun openMessage() {
        // The request body carries the group name and id as strings and sets is_group to 1. A null
        // id becomes the text "null" through toString.
        val body = HashMap<String, Any>()
        body["name"] = groupViewModel.group.name.toString()
        body["group"] = groupViewModel.group.id.toString()
        body["is_group"] = 1

        setRefreshing(true)

        // Any earlier chat request is disposed first, so only the latest tap's result opens a
        // chat.
        chatDisposable?.dispose()
        chatDisposable = this.chatFriendsInteractor.newChat(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                setRefreshing(false)
                GoGameApp.getInstance().reportGroupChat()
                val intent = Intent(activity, ChatActivity::class.java)
                val idAsInt = it.id.toInt()
                intent.putExtra("chatId", idAsInt.toString())
                startActivity(intent)
            }, {
                setRefreshing(false)
                GoGameApp.getInstance().showCustomToast("Erro ao abrir o chat!")
                Log.e("error", it.message.toString())
            })
    }

    private fun loadUserStatus() {
        onLoadUserStatus { binding.status = it }
    }

    private fun setupContentRefresh() {
        with(binding.swipe) {
            setOnRefreshListener {
                loadUserStatus()
            }
        }
    }

    private fun setupPlayersAvatarAdapter() {
        with(playerAvatarAdapter) {
            // The adapter is emptied before the group's users are added, so running this again
            // starts from an empty list. A null users list leaves the adapter empty.
            clean()
            groupViewModel.group.users?.let { add(it) }
        }

        with(binding.somePlayers) { adapter = playerAvatarAdapter }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.group_details, menu)
        // Item visibility is set later, once the status arrives, so the menu first appears as the
        // resource defines it.
        setup(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Each menu item opens a dialog that cannot be cancelled. After the dialog is shown, both
        // branches fall through to super, and its result is returned.
        if (item.itemId == R.id.delete) {
            val alertBuilder = AlertDialog.Builder(context)
            alertBuilder.setMessage("Deseja apagar o grupo?")
            alertBuilder.setPositiveButton("Confirmar", GroupDetailsFragmentOnOptionsItemSelectedClosure(this))
            alertBuilder.setNegativeButton("Cancelar", GroupDetailsFragmentOnOptionsItemSelectedClosure2)
            val alertDialog = alertBuilder.create()
            alertDialog.setCancelable(false)
            alertDialog.show()
        }

        if (item.itemId == R.id.exit) {
            val alertBuilder = AlertDialog.Builder(context)
            alertBuilder.setMessage("Deseja sair do grupo?")
            alertBuilder.setPositiveButton("Confirmar", GroupDetailsFragmentOnOptionsItemSelectedClosure3(this))
            alertBuilder.setNegativeButton("Cancelar", GroupDetailsFragmentOnOptionsItemSelectedClosure4)
            val alertDialog = alertBuilder.create()
            alertDialog.setCancelable(false)
            alertDialog.show()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * NOT_ASSIGNED and BANNED hide both groups. ADMIN shows delete, INVITED shows exit, and
     * FOUNDER shows delete plus the edit button and separator. A null status changes nothing.
     */
    private fun setup(menu: Menu) {
        onLoadUserStatus {
            it?.let { status ->
                when (status) {
                    UserStatus.NOT_ASSIGNED -> hide(menu)
                    UserStatus.ADMIN -> menu.setGroupVisible(R.id.group_delete, true)
                    UserStatus.INVITED -> menu.setGroupVisible(R.id.group_exit, true)
                    UserStatus.BANNED -> hide(menu)
                    UserStatus.FOUNDER -> {
                        menu.setGroupVisible(R.id.group_delete, true)
                        binding.btnEdit.visibility = View.VISIBLE
                        binding.buttonSeparator.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun hide(menu: Menu) {
        menu.setGroupVisible(R.id.group_delete, false)
        menu.setGroupVisible(R.id.group_exit, false)
    }

    /**
     * Each call adds a new observer tied to viewLifecycleOwner, so it needs an existing view. Any
     * message is shown first, whatever the status. SUCCESS stops the spinner and passes the data,
     * which may be null. LOADING starts the spinner, FAILURE stops it, and other statuses are
     * ignored.
     */
    private fun onLoadUserStatus(onStatusLoaded: (status: UserStatus?) -> Unit) {
        groupViewModel.getUserStatus().observe(viewLifecycleOwner) {
            it.message?.let { message -> notify(message) }
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    setRefreshing(false)
                    onStatusLoaded.invoke(it.data)
                }
                Resource.Status.LOADING -> setRefreshing(true)
                Resource.Status.FAILURE -> setRefreshing(false)
                else -> {
                }
            }
        }
    }

    /**
     * The only place that toggles the swipe indicator; both status loading and chat opening use
     * it.
     */
    private fun setRefreshing(status: Boolean) {
        with(binding.swipe) { isRefreshing = status }
    }
}
