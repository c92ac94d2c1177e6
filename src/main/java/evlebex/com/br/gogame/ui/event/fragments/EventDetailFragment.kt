/*
 * Loads one event by id through the view model and fills a detail screen: a banner image, game,
 * platform and founder, a countdown, a grid of player avatars, and buttons that depend on the
 * user's relation to the event. onActivityCreated reads the arguments and starts makeEventRequest;
 * on a successful load the result is stored in the view model and copied into the shared
 * playersUsers and total fields of EventDetailsActivity, and then initView draws everything.
 * initView may change status to "admin", so it asks for the options menu to be rebuilt and applies
 * the button layout after that change. The message button asks NewChatPresenter for a group chat,
 * and the presenter reports back through callNewChatPrivate, which opens ChatActivity.
 */
package evlebex.com.br.gogame.ui.event.fragments

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton

import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.api.repositories.Resource
import evlebex.com.br.gogame.data.models.Counts
import evlebex.com.br.gogame.data.models.Event
import evlebex.com.br.gogame.di.GoGameApp
import evlebex.com.br.gogame.interactor.user2.ChatFriendsInteractor
import evlebex.com.br.gogame.presenter.chat.NewChatPresenter
import evlebex.com.br.gogame.ui.event.activities.EventDetailsActivity
import evlebex.com.br.gogame.ui.event.activities.EventsActivity
import evlebex.com.br.gogame.ui.event.activities.EventDetailsActivity.Companion.playersUsers
import evlebex.com.br.gogame.ui.event.activities.EventDetailsActivity.Companion.total
import evlebex.com.br.gogame.ui.event.adapters.AdapterPlayerAvatarEvent
import evlebex.com.br.gogame.ui.event.model.User
import evlebex.com.br.gogame.ui.event.model.UserResponseDTO
import evlebex.com.br.gogame.ui.event.viewmodel.EventViewModel
import evlebex.com.br.gogame.ui.view.chat.ChatActivity
import evlebex.com.br.gogame.ui.view.profile.NewChatView
import evlebex.com.br.gogame.util.custom.CounterEventView

import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Implements NewChatView so that NewChatPresenter can hand a created chat id back to this
 * fragment.
 */
class EventDetailFragment : Fragment(), NewChatView {
    /**
     * A new instance is made on each initView run and given the loaded event, game and console
     * ids; the invite button shows it in the hosting activity.
     */
    internal lateinit var searchEventPushUserFragment: SearchEventPushUserFragment
    /**
     * Koin supplies this view model; its event property holds the last successfully loaded detail
     * and is read all through initView and openMessage.
     */
    internal val eventViewModel: EventViewModel by viewModel()

    /**
     * Comes from the "event_id" argument; makeEventRequest puts it in a string template, so a
     * missing argument becomes the text "null".
     */
    internal var eventId: String? = null

    /**
     * Starts from the "event_id"-style argument "event_status" and is overwritten with "admin"
     * when the loaded event's admin is the current user; both setup (menu groups) and statusView
     * (buttons) switch on it.
     */
    private var status: String? = null
    /**
     * Set only in openMessage, from a few fields of the loaded event.
     */
    private var event: Event? = null
    /**
     * Copied from the hosting activity's "event_create" intent extra, which defaults to false when
     * absent; when true, initView reports the event creation.
     */
    private var isEventCreate: Boolean? = false
    private var newChatPresenter: NewChatPresenter? = null

    /**
     * The owner must assign this before the remove button is tapped, because calling an unassigned
     * lateinit property throws; it receives the event id as a string.
     */
    lateinit var onRemove: (String) -> Unit

    lateinit var chatFriendsInteractor: ChatFriendsInteractor

    /**
     * Rebuilt from playersUsers on each listPlayer call and passed to the avatar adapter.
     */
    var avatarUsers = mutableListOf<User>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_event_detail, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the delete and exit groups cannot
        // appear.
        setHasOptionsMenu(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        chatFriendsInteractor = ChatFriendsInteractor(requireContext())
        // Arguments and the intent extra are read before makeEventRequest, because the request
        // needs eventId and initView needs status and isEventCreate.
        this.status = this.arguments?.getString("event_status")
        this.eventId = this.arguments?.getString("event_id")
        isEventCreate = activity?.intent!!.getBooleanExtra("event_create", false)
        makeEventRequest()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.event_detail_new, menu)
        // The menu can be built before the load finishes, using the argument status; when initView
        // switches status to "admin" it invalidates the menu so this runs again and shows the
        // delete group.
        setup(menu)

    }

    private fun setup(menu: Menu) {
        // "zinvited", "allset" and "invited" show the exit group and "admin" shows the delete
        // group; "banned", "no", null and any other value hide both groups.
        when (status) {
            "zinvited" -> {
                menu.setGroupVisible(R.id.exit_exit, true)
            }
            "admin" -> {
                menu.setGroupVisible(R.id.event_delete, true)
            }
            "allset" -> {
                menu.setGroupVisible(R.id.exit_exit, true)
            }
            "invited" -> {
                menu.setGroupVisible(R.id.exit_exit, true)
            }
            "banned" -> {
                hide(menu)
            }
            "no" -> {
                hide(menu)
            }
            else -> {
                hide(menu)

            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.delete) {
            // setCancelable(false) lets the dialog close only through one of its two buttons; the
            // confirm handler receives this fragment.
            val dialogBuilder = AlertDialog.Builder(context)
            dialogBuilder.setMessage("Deseja apagar o evento?")
            dialogBuilder.setPositiveButton("Confirmar", EventDetailFragmentOnOptionsItemSelectedClosure(this))
            dialogBuilder.setNegativeButton("Cancelar", EventDetailFragmentOnOptionsItemSelectedClosure2)
            val alert = dialogBuilder.create()
            alert.setCancelable(false);
            alert.show()
        }

        // Both ids are checked on each selection, but an item has one id, so at most one dialog
        // opens; the super result is returned in every case.
        if (item.itemId == R.id.exit) {
            val dialogBuilder = AlertDialog.Builder(context)
            dialogBuilder.setMessage("Deseja sair o evento?")
            dialogBuilder.setPositiveButton("Confirmar", EventDetailFragmentOnOptionsItemSelectedClosure3(this))
            dialogBuilder.setNegativeButton("Cancelar", EventDetailFragmentOnOptionsItemSelectedClosure4)
            val alert = dialogBuilder.create()
            alert.setCancelable(false);
            alert.show()

        }


        return super.onOptionsItemSelected(item)
    }

    private fun hide(menu: Menu) {
        menu.setGroupVisible(R.id.event_delete, false)
        menu.setGroupVisible(R.id.exit_exit, false)

    }

    private fun openMessage() {
        // A fresh Event gets id, title, start time, photo, the current status and a Counts whose
        // total is the shared total string set by makeEventRequest.
        event = Event()
        val counts = Counts()
        counts.total = total
        counts.allset = eventViewModel.event.counts?.allset
        event?.let {
            it.id = eventViewModel.event.id
            it.title = eventViewModel.event.title
            it.start_datetime = eventViewModel.event.startDatetime
            it.user_status = status
            it.photo = eventViewModel.event.photo
            it.counts = counts
        }

        newChatPresenter = NewChatPresenter(this, requireActivity())
        // The request map carries the event id and title as strings and is_group set to 1; a null
        // id or title is written as "null" by the templates.
        val map = HashMap<String, Any>()

        map["event"] = "${eventViewModel.event.id}"
        map["name"] = "${eventViewModel.event.title}"
        map["is_group"] = 1

        newChatPresenter?.newChat(map)
    }

    private fun makeEventRequest() {
        // The observer is bound to viewLifecycleOwner, so it stops once the view is destroyed;
        // only SUCCESS is handled, and other statuses leave the screen as it was.
        eventViewModel.detailEvent("$eventId").observe(viewLifecycleOwner, Observer { resp ->

            if (resp.status == Resource.Status.SUCCESS) {
                resp.data?.let {
                    eventViewModel.setEventDetail(it)
                    // playersUsers lives in EventDetailsActivity's companion and is shared by all
                    // instances, so it is cleared before each refill to avoid duplicated players.
                    playersUsers.clear()
                    it.users.mapTo(playersUsers) { u -> UserResponseDTO(u.id, u.nickname, u.name, u.avatar, u.status, u.eventStatus) }
                    // Stored as text: a total of 4 becomes "4" and appears as "4 jogadores", while
                    // a null counts gives "null".
                    total = "${it.counts?.total}"
                }
                // Runs for every SUCCESS, including one with null data, in which case initView
                // works on whatever event the view model held before.
                initView()
            }
        })
    }

    private fun listPlayer() {
        val participantsText = requireView().findViewById<TextView>(R.id.players_count)
        participantsText.text = "${total} jogadores"

            // With no players the grid, the count and the remove button are all hidden.
            if (playersUsers.size > 0) {
                val recyclerView = requireView().findViewById<RecyclerView>(R.id.some_players)
                // Six avatars per row; for example, 8 players fill one row of 6 and a second row
                // of 2.
                recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 6)
                avatarUsers.clear()
                for (player in playersUsers) {
                    // The fourth field is always an empty string, and a null avatar is replaced by
                    // "" before it reaches the adapter.
                    val user = User(
                        player.id,
                        player.nickname,
                        player.name,
                        "",
                        player.avatar ?: "",
                        player.status,
                        player.eventStatus
                    )
                    avatarUsers.add(user)
                }
                val adapter = AdapterPlayerAvatarEvent(avatarUsers, EventDetailFragmentListPlayerClosure1x2)
                recyclerView.adapter = adapter
                recyclerView.setHasFixedSize(true)

                requireView().findViewById<RecyclerView>(R.id.some_players).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.players_count).visibility = View.VISIBLE
                // Only an admin sees the remove button, and only when there is at least one
                // player.
                if (status == "admin") {
                    requireView().findViewById<TextView>(R.id.btn_remove).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<TextView>(R.id.btn_remove).visibility = View.GONE
                }


            } else {
                requireView().findViewById<RecyclerView>(R.id.some_players).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.players_count).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.btn_remove).visibility = View.GONE
            }



    }

    private fun statusView() {
        // "allset", "zinvited" and "invited" share the invited layout; "admin" gets the admin
        // layout, "no" gets notEvent, and "banned", null and any other value get viewBanner.
        when (status) {
            "allset" -> {
                viewInvate()
            }
            "admin" -> {
                viewAdmin()
            }
            "no" -> {
                notEvent()
            }
            "zinvited" -> {
                viewInvate()
            }
            "invited" -> {
                viewInvate()
            }
            else -> {
                viewBanner()
            }
        }
    }

    /**
     * Unlike the other layouts, this one leaves tvCancelEvent untouched, so that view keeps its
     * previous or layout visibility.
     */
    private fun viewAdmin() {
        requireView().findViewById<TextView>(R.id.btn_remove).visibility = View.VISIBLE
        requireView().findViewById<MaterialButton>(R.id.btn_invite).visibility = View.VISIBLE
        requireView().findViewById<MaterialButton>(R.id.btn_edit).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.buttonSeparator).visibility = View.VISIBLE
        requireView().findViewById<MaterialButton>(R.id.btn_enter_event).visibility = View.GONE
        requireView().findViewById<MaterialButton>(R.id.btn_see_messages).visibility = View.VISIBLE

        requireView().findViewById<ConstraintLayout>(R.id.invite_buttons_container).visibility = View.VISIBLE

    }

    private fun notEvent() {
        requireView().findViewById<TextView>(R.id.btn_remove).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvCancelEvent).visibility = View.GONE
        requireView().findViewById<MaterialButton>(R.id.btn_invite).visibility = View.GONE
        requireView().findViewById<MaterialButton>(R.id.btn_edit).visibility = View.GONE
        requireView().findViewById<MaterialButton>(R.id.btn_enter_event).visibility = View.VISIBLE
        requireView().findViewById<MaterialButton>(R.id.btn_see_messages).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.invite_buttons_container).visibility = View.GONE

    }

    internal fun viewInvate() {
        requireView().findViewById<TextView>(R.id.btn_remove).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvCancelEvent).visibility = View.GONE
        requireView().findViewById<MaterialButton>(R.id.btn_invite).visibility = View.VISIBLE
        requireView().findViewById<MaterialButton>(R.id.btn_edit).visibility = View.GONE
        requireView().findViewById<MaterialButton>(R.id.btn_enter_event).visibility = View.GONE
        requireView().findViewById<MaterialButton>(R.id.btn_see_messages).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.invite_buttons_container).visibility = View.VISIBLE

    }


    private fun viewBanner() {
        requireView().findViewById<TextView>(R.id.btn_remove).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvCancelEvent).visibility = View.GONE
        requireView().findViewById<MaterialButton>(R.id.btn_invite).visibility = View.GONE
        requireView().findViewById<MaterialButton>(R.id.btn_edit).visibility = View.GONE
        requireView().findViewById<MaterialButton>(R.id.btn_enter_event).visibility = View.VISIBLE
        requireView().findViewById<MaterialButton>(R.id.btn_see_messages).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.invite_buttons_container).visibility = View.GONE

    }

    internal fun initView() {
        // An event with a null or empty id closes the hosting activity, and nothing else on the
        // screen is set up.
        if (eventViewModel.event.id.isNullOrEmpty()) {
            requireActivity().finish()
            return
        }

        // The creation is reported only when the activity was opened with event_create set to
        // true.
        if (isEventCreate == true) {
            GoGameApp.getInstance().reportCreateEvent(
                eventViewModel.event.id, eventViewModel.event.user!!.id,
                eventViewModel.event.user!!.nickname, eventViewModel.event.game!!.id, eventViewModel.event.game!!.name
            )
        }

        // status is changed before statusView and listPlayer run, so both of them apply the admin
        // case on this pass.
        if (eventViewModel.event.admin != null && eventViewModel.event.admin == GoGameApp.getInstance().currentUserId) {
            status = "admin"
            activity?.invalidateOptionsMenu()
            viewAdmin()
        }

        activity?.setTitle(eventViewModel.event.title)

        // Without an event photo, the game's cover thumbnail is loaded into the banner.
        if(eventViewModel.event.photo !=null) {
            Glide.with(requireContext())
                    .load(eventViewModel.event.photo)
                    .into(requireView().findViewById<ImageView>(R.id.banner))
        } else{
            Glide.with(requireContext())
                    .load(eventViewModel.event.game?.covers?.thumb)
                    .into(requireView().findViewById<ImageView>(R.id.banner))
        }

        requireView().findViewById<TextView>(R.id.game).text = eventViewModel.event.game?.name
        requireView().findViewById<TextView>(R.id.platform).text = eventViewModel.event?.console?.name
        requireView().findViewById<TextView>(R.id.founder).text = eventViewModel.event?.user?.nickname

        statusView()

        // A null or blank start time leaves the counter unset.
        if (eventViewModel.event != null) {
            if (!eventViewModel.event?.startDatetime.isNullOrBlank()) {
                requireView().findViewById<CounterEventView>(R.id.counter).setHour("${eventViewModel.event?.startDatetime}")
            }
        }else{
            requireView().findViewById<CounterEventView>(R.id.counter).setHour("${eventViewModel.event?.startDatetime}")

        }

        // With no users, the count, the remove button and the grid are hidden here; listPlayer
        // then applies the same rule based on playersUsers.
        if (eventViewModel.event.users.size == 0) {
            requireView().findViewById<TextView>(R.id.players_count).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.btn_remove).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.some_players).visibility = View.GONE
        }

        // Placed in a string template, so a null game or console id is passed on as "null".
        searchEventPushUserFragment = SearchEventPushUserFragment()
        searchEventPushUserFragment.updateEventId("${eventViewModel.event.id}")
        searchEventPushUserFragment.updateGame("${eventViewModel.event.game?.id}")
        searchEventPushUserFragment.updatePlatform("${eventViewModel.event.console?.id}")

        requireView().findViewById<MaterialButton>(R.id.btn_see_messages).setOnClickListener {
            openMessage()
        }

        requireView().findViewById<MaterialButton>(R.id.btn_invite).setOnClickListener {
            (requireActivity() as EventDetailsActivity).showFragmentView(searchEventPushUserFragment)
        }

        requireView().findViewById<MaterialButton>(R.id.btn_edit).setOnClickListener {
            (requireActivity() as EventDetailsActivity).let {
                // The activity gets the loaded event, and the shared EventsActivity.players list
                // is cleared before the create-event screen opens.
                it.event = eventViewModel.event
                EventsActivity.players.clear()
                it.showCreateEvent()
            }
        }
        requireView().findViewById<TextView>(R.id.tvCancelEvent).setOnClickListener(EventDetailFragmentInitViewClosure4(this))
        requireView().findViewById<MaterialButton>(R.id.btn_enter_event).setOnClickListener(EventDetailFragmentInitViewClosure5(this))

        // Runs after statusView, so the remove button visibility it sets wins; an admin with an
        // empty player list ends with the button hidden even though viewAdmin showed it.
        listPlayer()

        requireView().findViewById<TextView>(R.id.btn_remove).setOnClickListener(View.OnClickListener {
            onRemove("${eventViewModel.event.id}")
        })
    }

    /**
     * Reports a group chat and then opens ChatActivity with the given id as the "chatId" extra; a
     * null id is passed on unchanged.
     */
    override fun callNewChatPrivate(chatId: String?) {
        val intent = Intent(requireContext(), ChatActivity::class.java)
        GoGameApp.getInstance().reportGroupChat()

        intent.putExtra("chatId", chatId)
        startActivity(intent)

    }

    override fun onStop() {
        super.onStop()
        // Stops the counter's handler whenever the fragment leaves the foreground.
        requireView().findViewById<CounterEventView>(R.id.counter).stopHandler()

    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only result code 50002 is acted on; the closure, which gets this fragment, is posted to
        // run after 1000 ms on the looper of the calling thread.
        if (resultCode == 50002) {
            Handler().postDelayed(EventDetailFragmentOnActivityResultClosure(this), 1000)
        }
    }

}
