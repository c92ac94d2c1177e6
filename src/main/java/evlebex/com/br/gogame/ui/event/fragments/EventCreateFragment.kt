/*
 * Drives a form for creating or editing an event, keeping every choice (name, date and time, game,
 * platform, cover image) in a CreateEventViewModel. onCreateView binds the views, wires the click
 * listeners and calls init. In edit mode, init copies the EventDetailResponseDTO given through
 * refreshViewModelForUpdate into the view model and redraws the form. Game, platform and player
 * selection go to the hosting EventDetailsActivity in edit mode, or to the callback from
 * newInstance in create mode. Picked images are uploaded through Cloudinary's MediaManager, and
 * after each change checkValidation enables the create button only when the required fields are
 * set.
 */
package evlebex.com.br.gogame.ui.event.fragments

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.cloudinary.android.MediaManager
import com.cloudinary.android.callback.ErrorInfo
import com.cloudinary.android.callback.UploadCallback
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.data.models.Covers
import evlebex.com.br.gogame.data.models.Game
import evlebex.com.br.gogame.ui.event.activities.EventDetailsActivity
import evlebex.com.br.gogame.ui.event.activities.EventsActivity
import evlebex.com.br.gogame.ui.event.adapters.PlayAvatarEventAdapter
import evlebex.com.br.gogame.ui.event.model.EventDetailResponseDTO
import evlebex.com.br.gogame.ui.event.viewmodel.CreateEventViewModel
import evlebex.com.br.gogame.ui.groups.model.PlatformModel
import evlebex.com.br.gogame.util.custom.CustomEditTextView
import evlebex.com.br.gogame.util.custom.CustomSpinnerView
import evlebex.com.br.gogame.util.general.Util

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import org.greenrobot.eventbus.EventBus
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Request code that onActivityResult matches to recognise the result of the gallery pick started
 * by btnImageEvent.
 */
private const val REQUEST_IMAGE_GET = 10001

class EventCreateFragment : Fragment() {

    /**
     * Holds the form state read by checkValidation and updateScreenFromViewModel, so views can be
     * refilled from it at any time; obtained through Koin's viewModel delegate.
     */
    val viewModel: CreateEventViewModel by viewModel()
    private var imageUri: Uri? = null
    /**
     * Tells the host which search screen to open in create mode; only newInstance assigns it, and
     * reading it while unassigned throws because it is lateinit.
     */
    internal lateinit var callback: ((EventsActivity.Companion.FRAGMENT_CURRENT) -> Unit)
    internal lateinit var progress: RelativeLayout
    /**
     * Event being edited, supplied by refreshViewModelForUpdate and read only in init, so it must
     * be set before the view is created.
     */
    private var event: EventDetailResponseDTO?=null
    /**
     * When true, the selectors delegate to EventDetailsActivity and init preloads the event; init
     * reads it once, so setToEdit has to run before onCreateView.
     */
    internal var isToEdit = false
    internal lateinit var typeEvent: CustomSpinnerView
    private lateinit var dateEvent: CustomSpinnerView
    private lateinit var platformLayout: CardView
    private lateinit var gamesLayout: CardView
    private lateinit var btnImageEvent: MaterialButton
    private lateinit var btnEnterGroup2: MaterialButton
    private lateinit var removeLayout: ConstraintLayout
    private lateinit var playerRemove: TextView
    internal lateinit var image: ConstraintLayout
    private lateinit var imgEvent: ImageView
    private lateinit var btnCreateEvent: MaterialButton
    private lateinit var gameImage: ImageView
    private lateinit var platformImage: ImageView
    private lateinit var eventName: TextInputEditText
    private lateinit var gameEmpty: LinearLayout
    private lateinit var platformEmpty: LinearLayout
    private lateinit var players: ConstraintLayout
    private lateinit var rvEvents: RecyclerView
    private lateinit var layoutRemovePlayer: ConstraintLayout
    private lateinit var selectors: LinearLayout
    private lateinit var boraCriar: TextView
    private lateinit var textSubTitle: TextView
    private lateinit var customNameEvent: CustomEditTextView
    /**
     * Recreated by selectDate on each tap and then filled in by the date and time listeners; it is
     * lateinit, so it is readable only after the date field has been tapped.
     */
    internal lateinit var calendar: Calendar

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_create_event, container, false)
        typeEvent = view.findViewById<CustomSpinnerView>(R.id.typeEvent)
        dateEvent = view.findViewById<CustomSpinnerView>(R.id.dateEvent)
        platformLayout = view.findViewById<CardView>(R.id.platformLayout)
        gamesLayout = view.findViewById<CardView>(R.id.gamesLayout)
        btnImageEvent = view.findViewById<MaterialButton>(R.id.btnImageEvent)
        btnEnterGroup2 = view.findViewById<MaterialButton>(R.id.btn_enter_group2)
        image = view.findViewById<ConstraintLayout>(R.id.image)
        imgEvent = view.findViewById<ImageView>(R.id.imgEvent)
        removeLayout = view.findViewById<ConstraintLayout>(R.id.removeLayout)
        btnCreateEvent = view.findViewById<MaterialButton>(R.id.btnCreateEvent)
        platformImage = view.findViewById<ImageView>(R.id.platformImage)
        eventName = view.findViewById<TextInputEditText>(R.id.eventName)
        gameEmpty = view.findViewById<LinearLayout>(R.id.gameEmpty)
        gameImage = view.findViewById<ImageView>(R.id.gameImage)
        platformEmpty = view.findViewById<LinearLayout>(R.id.platformEmpty)
        players = view.findViewById<ConstraintLayout>(R.id.players)
        playerRemove = view.findViewById<TextView>(R.id.imgRemove)
        rvEvents = view.findViewById<RecyclerView>(R.id.rvEvents)
        layoutRemovePlayer = view.findViewById<ConstraintLayout>(R.id.layoutRemovePlayer)
        progress = view.findViewById<RelativeLayout>(R.id.progress_event)
        selectors = view.findViewById<LinearLayout>(R.id.selectors)
        boraCriar = view.findViewById<TextView>(R.id.bora_criar)
        textSubTitle = view.findViewById<TextView>(R.id.textSubTitle)
        customNameEvent = view.findViewById<CustomEditTextView>(R.id.customNameEvent)


        // The date field opens a date dialog that chains into a time dialog, and the type field
        // opens a list of event modes.
        dateEvent.setOnClickListener {
            selectDate()
        }
        typeEvent.setOnClickListener {
            showTypeDialog()
        }

        // The platform card reacts only once a game is chosen. While the card is disabled, or in
        // edit mode, the activity's platform picker is shown; otherwise the callback opens the
        // platform search.
        platformLayout.setOnClickListener {
            viewModel.game?.let {
                if (!viewModel.enabledPlatfor || isToEdit) {
                    (requireActivity() as EventDetailsActivity).showPlatform()
                } else {
                    callback(EventsActivity.Companion.FRAGMENT_CURRENT.SEARCH_PLATAFORM)
                }
            }
        }

        // Edit mode delegates game selection to the hosting EventDetailsActivity, while create
        // mode asks the callback to show the game search.
        gamesLayout.setOnClickListener {
            if (isToEdit) {
                (requireActivity() as EventDetailsActivity).showGame()
            } else {
                callback(EventsActivity.Companion.FRAGMENT_CURRENT.SEARCH_GAME)
            }
        }

        // Shows the progress overlay before leaving for the gallery; either a non-OK result or one
        // of the upload callbacks hides it again.
        btnImageEvent.setOnClickListener {
            progress.visibility = View.VISIBLE
            val pickPhoto = Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
            startActivityForResult(pickPhoto, REQUEST_IMAGE_GET)
        }

        // Clears both the local cover URI and the uploaded URL; checkValidation then disables the
        // button, because it requires coverUri.
        removeLayout.setOnClickListener {
            viewModel.coverUri = null
            viewModel.photoUrl = null
            image.visibility = View.GONE
            checkValidation()
        }


        // Player selection follows the same split as games: the activity in edit mode, the
        // callback in create mode.
        btnEnterGroup2.setOnClickListener {
            if (isToEdit) {
                (requireActivity() as EventDetailsActivity).showUser()
            } else {
                callback(EventsActivity.Companion.FRAGMENT_CURRENT.SEARCH_USER)
            }
        }

        // In create mode this empties the shared EventsActivity.players list and redraws it, which
        // hides the players row; in edit mode it reopens the user search through the callback.
        layoutRemovePlayer.setOnClickListener {
            if (isToEdit) {
                callback(EventsActivity.Companion.FRAGMENT_CURRENT.SEARCH_USER)
            } else {
                EventsActivity.players.clear()
                listPlayer()
            }
        }

        // init runs last so every lateinit view assigned above exists before it reads them.
        btnCreateEvent.setOnClickListener(EventCreateFragmentOnCreateViewClosure9(this))
        init()
        return view
    }

    /**
     * A non-OK result only hides the progress overlay; an OK result with any other request code
     * does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i("upload", "resultCode: $resultCode")

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_IMAGE_GET) {
                imageUri = data?.data
                // The local URI is stored and previewed immediately, but the button state is
                // refreshed only later, in the upload callbacks.
                viewModel.coverUri = imageUri
                imgEvent.setImageURI(imageUri)

                // Uploads the picked image and keeps its secure URL as the event photo
                val requestId = MediaManager.get().upload(imageUri)
                    .callback(object : UploadCallback {
                        override fun onStart(requestId: String?) {
                        }

                        override fun onProgress(requestId: String?, bytes: Long, totalBytes: Long) {
                        }

                        // On success the cover section appears, the overlay hides, and the
                        // uploaded secure_url becomes photoUrl before validation reruns.
                        override fun onSuccess(requestId: String?, resultData: MutableMap<Any?, Any?>?) {
                            Log.i("upload", resultData?.get("secure_url").toString())
                            image.visibility = View.VISIBLE
                            progress.visibility = View.GONE
                            viewModel.photoUrl = resultData?.get("secure_url").toString()
                            checkValidation()
                        }

                        // On failure coverUri is replaced by a URI parsed from the earlier
                        // photoUrl. For example, a first upload with no earlier photo leaves
                        // photoUrl null, so coverUri becomes null and the button stays disabled.
                        override fun onError(requestId: String?, error: ErrorInfo?) {
                            Log.e("upload", error?.description.toString())
                            progress.visibility = View.GONE
                            viewModel.coverUri = viewModel.photoUrl?.let { Uri.parse(it) }
                            checkValidation()
                        }

                        override fun onReschedule(requestId: String?, error: ErrorInfo?) {
                        }

                    }).dispatch()
                // dispatch returns the request id, which is used here only for logging.
                Log.i("upload", requestId)
            }
        } else {
            progress.visibility = View.GONE
        }
    }

    private fun init() {
        if (isToEdit) {
            activity?.title = "Editar Evento"
            this.btnCreateEvent.text = getString(R.string.edit_event)
            // Copies the edited event into the view model. The game and platform are rebuilt from
            // the DTO's nested game and console. The photo becomes both coverUri and photoUrl, so
            // validation treats the cover as present.
            event?.let {
                this.viewModel.name =
                    it.title
                this.viewModel.eventId = it.id?.toInt().toString()
                this.viewModel.game = Game().apply {
                    id = it.game?.id
                    name = it.game?.name
                    covers = Covers().apply {
                        thumb = it.game?.covers?.thumb
                    }
                }
                this.viewModel.platform =
                    PlatformModel().apply {
                        id = it.console?.id
                        name = it.console?.name
                        icon = it.console?.icon
                    }
                // Publishes the rebuilt game on the default EventBus so that subscribers elsewhere
                // learn the event's game.
                EventBus.getDefault().post(viewModel.game)
                Glide.with(requireContext())
                    .load(it.photo)
                    .into(imgEvent)
                image.visibility = View.VISIBLE
                viewModel.coverUri = Uri.parse(it.photo)
                viewModel.photoUrl = it.photo
                viewModel.data = it.startDatetime
                // Keeps the raw start time in data for validation and sending, and a formatted
                // version in dataDisplay for the date field.
                viewModel.dataDisplay = Util.getTimeEventDisplay(it.startDatetime)
            }
            updateScreenFromViewModel()

        }
        // Every edit writes the name into the view model and revalidates; this includes the
        // setText done by the updateScreenFromViewModel call at the end of init.
        customNameEvent.findViewById<EditText>(R.id.editTextValue).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    viewModel.name = it.toString()
                    checkValidation()
                }
            }
        })
        typeEvent.setHint("Selecionar tipo de evento")
        dateEvent.setHint("Selecionar data e horário de início e fim")
        // The platform card starts dimmed and disabled. The following updateScreenFromViewModel
        // enables it again when a game is already set, as in edit mode.
        disableCard(platformLayout)
        updateScreenFromViewModel()
        checkValidation()
    }

    private fun selectDate() {
        calendar = Calendar.getInstance()
        // The month arrives zero-based from the dialog, which matches Calendar.MONTH, so it is
        // stored unchanged.
        val datePicker = DatePickerDialog.OnDateSetListener { view, year, month, day ->
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, day)
            timePickerDialog()
        }
        // Because calendar was just reset, the dialog opens on the current date.
        DatePickerDialog(
            requireContext(),
            R.style.Dialog,
            datePicker,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    /**
     * Runs only after a date is chosen, so it adds the hour and minute to that same calendar; the
     * false argument asks for a 12-hour clock.
     */
    private fun timePickerDialog() {
        val timePicker = TimePickerDialog.OnTimeSetListener { view, hour, min ->
            calendar.set(Calendar.MINUTE, min)
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            updateLabel()
        }
        TimePickerDialog(
            requireContext(),
            R.style.Dialog,
            timePicker,
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            false
        ).show()
    }

    /**
     * Stores two forms of the chosen moment: a short locale-dependent label for display, and a GMT
     * "yyyy-MM-dd HH:mm:ss" string in data. Picking 14:00 in a zone three hours behind GMT stores
     * 17:00:00 as the time part.
     */
    private fun updateLabel() {
        val dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)
        val serverDateFormat =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("GMT")
        }
        dateEvent.setText(dateFormat.format(calendar.time))
        viewModel.dataDisplay = dateFormat.format(calendar.time)
        viewModel.data = serverDateFormat.format(calendar.time)
    }

    /**
     * The chosen mode only fills the spinner's text; nothing reaches the view model, and
     * checkValidation does not look at it.
     */
    private fun showTypeDialog() {
        val builder = AlertDialog.Builder(requireContext(), R.style.DialogThemeEvent)
        builder.setItems(R.array.events_modes) { _, which: Int ->
            typeEvent.setText(getModeString(which))
        }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * The index comes from a dialog built on the same string array, so it always falls inside that
     * array.
     */
    private fun getModeString(position: Int): String {
        return resources.getStringArray(R.array.events_modes)[position]
    }

    /**
     * Stores the platform only; the views are not redrawn or revalidated here, so a later
     * updateScreenFromViewModel is needed to show it.
     */
    fun updatePlatform(platformModel: PlatformModel) {
        viewModel.platform = platformModel
    }

    /**
     * Choosing a game clears the platform unless keepPlatform is true, and always shows the empty
     * platform placeholder. In edit mode the game image, redraw and revalidation are skipped.
     */
    fun updateGameCover(game: Game, keepPlatform: Boolean = false) {
        Log.i("create", "called")
        viewModel.game = game
        gameEmpty.visibility = View.GONE
        if (!isToEdit) gameImage.visibility = View.VISIBLE
        if (!keepPlatform) viewModel.platform = null
        platformEmpty.visibility = View.VISIBLE
        platformImage.visibility = View.GONE
        if (!isToEdit) {
            updateScreenFromViewModel()
            checkValidation()
        }
    }

    /**
     * Pushes each non-null view model value back into the views. A set game also enables the
     * platform card. When both coverUri and photoUrl exist, the Glide load of photoUrl follows the
     * URI preview and replaces it. The method ends by redrawing the players and revalidating.
     */
    fun updateScreenFromViewModel() {
        viewModel.name?.let {
            customNameEvent.findViewById<EditText>(R.id.editTextValue).setText(
                it
            )
        }
        viewModel.dataDisplay?.let { dateEvent.setText(it) }
        viewModel.game?.let {
            gameEmpty.visibility = View.GONE
            gameImage.visibility = View.VISIBLE
            Glide.with(requireActivity())
                .load(it.covers!!.thumb)
                .into(gameImage)
            enableCard(platformLayout)
        }
        viewModel.coverUri?.let {
            imgEvent.setImageURI(
                it
            )
            image.visibility = View.VISIBLE
        }
        viewModel.photoUrl?.let {
            Glide.with(requireActivity())
                .load(it)
                .into(imgEvent)
            image.visibility = View.VISIBLE
        }
        viewModel.platform?.let {
            platformEmpty.visibility = View.GONE
            platformImage.visibility = View.VISIBLE
            Glide.with(requireActivity())
                .load(it.icon)
                .into(platformImage)
        }
        listPlayer()
        checkValidation()
    }

    private fun checkValidation() {
        // Requires all five of: a non-blank name, coverUri, game, platform and a non-blank data
        // string. Yellow tint marks the enabled state; if the fragment has no context, the tint
        // becomes null.
        if (viewModel.name?.isNotBlank() == true && viewModel.coverUri != null && viewModel.game != null && viewModel.platform != null && viewModel.data?.isNotBlank() == true) {
            btnCreateEvent.backgroundTintList =
                context?.let { AppCompatResources.getColorStateList(it, R.color.yellow_default) }
            btnCreateEvent.isEnabled = true
        } else {
            btnCreateEvent.backgroundTintList =
                context?.let { AppCompatResources.getColorStateList(it, R.color.text_default) }
            btnCreateEvent.isEnabled = false
        }
    }

    /**
     * Resets the view model, hides the cover and game/platform images, and disables the platform
     * card. The dropdown lookup is null-safe, so it does nothing when there is no view or no such
     * child.
     */
    fun clear() {
        viewModel.clear()
        image.visibility = View.GONE
        disableCard(platformLayout)
        btnCreateEvent.isEnabled = false
        gameEmpty.visibility = View.VISIBLE
        gameImage.visibility = View.GONE
        platformEmpty.visibility = View.VISIBLE
        platformImage.visibility = View.GONE
        customNameEvent.findViewById<EditText>(R.id.editTextValue).setText("")
        view?.findViewById<AutoCompleteTextView>(R.id.filled_exposed_dropdown)?.setText("")
    }

    /**
     * Dimming and the enabledPlatfor flag always change together; the platform card's click
     * listener reads the flag to choose between the activity picker and the callback.
     */
    fun disableCard(card: CardView) {
        card.alpha = 0.5F
        viewModel.enabledPlatfor = false
    }

    fun enableCard(card: CardView) {
        card.alpha = 1F
        viewModel.enabledPlatfor = true
    }

    fun refreshViewModelForUpdate(event: EventDetailResponseDTO) {
        this.event = event
    }

    /**
     * Players live in the shared static EventsActivity.players list. Each call builds a new layout
     * manager and an adapter over a toMutableList copy, so later changes to the shared list appear
     * only when listPlayer runs again.
     */
    private fun listPlayer() {

        if (EventsActivity.players.size > 0) {
            rvEvents.layoutManager = LinearLayoutManager(
                rvEvents.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            rvEvents.adapter = PlayAvatarEventAdapter(EventsActivity.players.toMutableList())
            rvEvents.setHasFixedSize(true)
            rvEvents.visibility = View.VISIBLE
            players.visibility = View.VISIBLE
        } else {
            players.visibility = View.GONE
        }
    }

    fun setToEdit(isToEdit: Boolean) {
        this.isToEdit = isToEdit
    }

    companion object {

        /**
         * The only place callback is assigned, so fragments meant for create mode must be built
         * through this factory.
         */
        fun newInstance(callback: ((EventsActivity.Companion.FRAGMENT_CURRENT) -> Unit)): EventCreateFragment {
            return EventCreateFragment().apply {
                this.callback = callback
            }
        }
    }
}
