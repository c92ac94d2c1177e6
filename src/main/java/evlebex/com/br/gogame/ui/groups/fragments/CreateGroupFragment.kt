/*
 * Runs a form for creating or editing a group: a name field, a game card, a platform card, a cover
 * image picked from the gallery and uploaded with Cloudinary's MediaManager, and a three-option
 * dropdown. All form state lives in CreateGroupViewModel. Click handlers and the public update
 * methods write to it, updateScreenFromViewModel repaints the views from it, and checkValidation
 * sets the create button's enabled state, tint and label from it. Moving to the game, platform and
 * user search screens goes through the callback given to newInstance. After
 * refreshViewModelForUpdate switches to edit mode, the button stays enabled.
 */
package evlebex.com.br.gogame.ui.groups.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.cloudinary.android.MediaManager
import com.cloudinary.android.callback.ErrorInfo
import com.cloudinary.android.callback.UploadCallback
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.data.models.Covers
import evlebex.com.br.gogame.data.models.Game
import evlebex.com.br.gogame.data.models.Group
import evlebex.com.br.gogame.ui.groups.activities.CreateGroupActivity.Companion.FRAGMENT_CURRENT
import evlebex.com.br.gogame.ui.groups.model.PlatformModel
import evlebex.com.br.gogame.ui.groups.viewmodels.CreateGroupViewModel

import java.util.concurrent.atomic.AtomicReference

import org.greenrobot.eventbus.EventBus
import org.koin.android.viewmodel.ext.android.viewModel

class CreateGroupFragment : Fragment() {
    /**
     * Only newInstance sets this, and the game, platform and user click handlers call it.
     */
    internal lateinit var callback : (FRAGMENT_CURRENT) -> Unit
    /**
     * Holds the last URI returned by the gallery picker, which is also copied into
     * viewModel.coverUri.
     */
    private var imageUri: Uri? = null
    /**
     * Set to true by refreshViewModelForUpdate, and clear() does not reset it. While it is true,
     * checkValidation ends by forcing the button enabled with the label "Confirmar", whatever the
     * field state.
     */
    internal var isToEdit = false
    /**
     * Koin supplies this view model, scoped to the fragment, so its fields outlive a recreated
     * view. updateScreenFromViewModel depends on that to restore the screen.
     */
    val viewModel: CreateGroupViewModel by viewModel()
    companion object {
        // Creates the fragment and attaches the navigation callback before the fragment is added.
        fun newInstance(callback : (FRAGMENT_CURRENT)->Unit) : CreateGroupFragment{
            val fragment = CreateGroupFragment()
            fragment.callback = callback
            return fragment
        }
    }
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_create_group, container, false)
    }
    /**
     * Wires every listener and then sets the initial state. It runs after onCreateView, so
     * requireView() already has the inflated layout.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<CardView>(R.id.gamesLayout).setOnClickListener {
            callback(FRAGMENT_CURRENT.SEARCH_GAME)
        }

        requireView().findViewById<CardView>(R.id.platformLayout)
                .setOnClickListener{
                    // The platform search opens only while enabledPlatfor is true. enableCard sets
                    // that flag once a game is in the view model, and disableCard clears it.
                    if(viewModel.enabledPlatfor)
                        callback(FRAGMENT_CURRENT.SEARCH_PLATAFORM) }

        requireView().findViewById<MaterialButton>(R.id.btnImageGroup)
                .setOnClickListener{
                    // The progress overlay is shown before the picker opens. It is hidden in
                    // onActivityResult on cancel, or when the upload succeeds or fails.
                    requireView().findViewById<RelativeLayout>(R.id.progress).visibility = View.VISIBLE
                    val gallery = Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    // Request code 10001 is the one matched in onActivityResult.
                    startActivityForResult(gallery, 10001)
                }

        requireView().findViewById<MaterialButton>(R.id.btn_enter_group2)
                .setOnClickListener{
                    callback(FRAGMENT_CURRENT.SEARCH_USER)
                }

         requireView().findViewById<TextInputEditText>(R.id.gameName)
                .addTextChangedListener(object : TextWatcher {
                    // Only afterTextChanged acts. It also fires for programmatic setText calls
                    // from updateScreenFromViewModel and clear, so those calls update
                    // viewModel.name and rerun validation too.
                    override fun afterTextChanged(s: Editable?) {
                        s?.let {
                            viewModel.name = it.toString()
                            checkValidation()
                        }
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                })

        // A separate listener object that holds this fragment handles the create button click.
        requireView().findViewById<MaterialButton>(R.id.btnCreateGroup)
                .setOnClickListener(CreateGroupFragmentOnActivityCreatedClosure6(this))

        // Clears both the picked URI and the uploaded URL, so checkValidation sees no cover. It
        // also hides the image container, then revalidates.
        requireView().findViewById<ConstraintLayout>(R.id.removeLayout).setOnClickListener{
            viewModel.coverUri=null

            viewModel.photoUrl=null

            // findViewById returns null when the layout has no view with this id. The check keeps
            // the visibility change from throwing in that case.
            if (requireView().findViewById<ConstraintLayout>(R.id.image) !=null){
                requireView().findViewById<ConstraintLayout>(R.id.image).visibility = View.GONE
            }
            checkValidation()
        }

        // Three fixed options are shown in the filled_exposed_dropdown field.
        val exposedDropdownList = listOf("Grupo Fechado", "Grupo Aberto", "Grupo Moderado")
        // The view is looked up through getView(), so it may be null. The same reference is passed
        // to the touch listener object.
        val filledExposedDropdown = AtomicReference<AutoCompleteTextView?>(getView()?.findViewById<AutoCompleteTextView>(R.id.filled_exposed_dropdown))
        val adapter = ArrayAdapter(requireContext(), android.R.layout.select_dialog_item, exposedDropdownList)
        filledExposedDropdown.get()?.setAdapter(adapter)
        // TYPE_NULL stops keyboard input, so the value can only come from the adapter's list.
        filledExposedDropdown.get()?.setInputType(InputType.TYPE_NULL);
        filledExposedDropdown.get()?.setOnTouchListener(CreateGroupFragmentOnActivityCreatedClosure8(filledExposedDropdown))

        // The initial state is a dimmed platform card and a disabled button.
        // updateScreenFromViewModel then re-enables the card if the view model already holds a
        // game, for example when the view is recreated.
        var platformCard = requireView().findViewById<CardView>(R.id.platformLayout)
        disableCard(platformCard)
        requireView().findViewById<MaterialButton>(R.id.btnCreateGroup).isEnabled = false
        updateScreenFromViewModel()
        checkValidation()
    }

    /**
     * Handles only the gallery result. On cancel it hides the progress overlay. On OK with code
     * 10001 it shows the image locally and starts the upload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i("upload", "resultCode: ${resultCode}")
        if (resultCode == Activity.RESULT_CANCELED){
            requireView().findViewById<RelativeLayout>(R.id.progress).visibility = View.GONE
        }
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                10001 -> {
                    // The picked URI is stored in the view model right away. The button state
                    // changes only later, when the upload callback calls checkValidation.
                    imageUri = data?.data
                    viewModel.coverUri = imageUri
                    requireView().findViewById<ImageView>(R.id.imgGroup).setImageURI(imageUri)
                    // dispatch() starts the upload asynchronously and returns a request id, which
                    // is logged. The result arrives through the callback methods below.
                    Log.i("upload", MediaManager.get().upload(imageUri)
                            .callback(object : UploadCallback {
                                override fun onSuccess(requestId: String?, resultData: MutableMap<Any?, Any?>?) {

                                    Log.i("upload", resultData?.get("secure_url").toString())

                                    // If the fragment's view is gone when the upload finishes,
                                    // only the URL is kept. updateScreenFromViewModel then loads
                                    // it once a view exists again.
                                    if (view == null) {
                                        viewModel?.photoUrl = resultData?.get("secure_url").toString()
                                        return
                                    }

                                    if(requireView().findViewById<ConstraintLayout>(R.id.image) !=null){

                                        // The image container is shown only when the secure_url
                                        // string is not empty.
                                        if (!resultData?.get("secure_url").toString().equals("") ){
                                            requireView().findViewById<ConstraintLayout>(R.id.image).visibility = View.VISIBLE
                                        }
                                    }

                                    // Records the uploaded URL, hides the progress overlay and
                                    // revalidates. Validation itself checks coverUri, not
                                    // photoUrl.
                                    viewModel?.photoUrl = resultData?.get("secure_url").toString()
                                    requireView().findViewById<RelativeLayout>(R.id.progress).visibility = View.GONE
                                    checkValidation()

                                }

                                override fun onReschedule(requestId: String?, error: ErrorInfo?) {

                                }

                                override fun onStart(requestId: String?) {

                                }

                                override fun onProgress(
                                        requestId: String?,
                                        bytes: Long,
                                        totalBytes: Long
                                ) {

                                }

                                // On failure coverUri is cleared, so in create mode
                                // checkValidation disables the button. The error description is
                                // shown in a toast, or an empty text if there is none.
                                override fun onError(requestId: String?, error: ErrorInfo?) {
                                    Log.e("upload", error?.description.toString())
                                    viewModel.coverUri = null
                                    // The view and context may already be gone when the callback
                                    // runs, so UI work is skipped in that case.
                                    view?.let {
                                        it.findViewById<RelativeLayout>(R.id.progress).visibility = View.GONE
                                        checkValidation()
                                    }
                                    context?.let {
                                        Toast.makeText(it, error?.description ?: "", Toast.LENGTH_LONG).show()
                                    }
                                }

                            }).dispatch())
                }
            }
        }
    }
    /**
     * Choosing a game clears the chosen platform and shows the empty platform placeholder.
     * updateScreenFromViewModel then loads the game thumbnail, enables the platform card and
     * revalidates.
     */
    fun updateGameCover(game: Game) {
        Log.i("create", "called")
        viewModel.game=game
        requireView().findViewById<LinearLayout>(R.id.gameEmpty).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.gameImage).visibility = View.VISIBLE
        viewModel.platform=null
        requireView().findViewById<LinearLayout>(R.id.platformEmpty).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.platformImage).visibility = View.GONE
        updateScreenFromViewModel()
        checkValidation()
    }

    /**
     * Only stores the platform. The platform image and button state change the next time
     * updateScreenFromViewModel or checkValidation runs.
     */
    fun updatePlatform(platformModel: PlatformModel) {
        viewModel.platform=platformModel
    }
    /**
     * Fills the view model from an existing group and turns on edit mode. The group, the rebuilt
     * game and the platform are posted on the default EventBus in that order.
     */
    fun refreshViewModelForUpdate(group:Group){
        EventBus.getDefault().post(group)
        activity?.setTitle("Editar Grupo")
        isToEdit = true
        viewModel.name=group.name
        viewModel.groupId=(group.id?.toInt())
        // The Game is rebuilt so that covers.thumb holds the group's game photo.
        // updateScreenFromViewModel loads that field into gameImage.
        viewModel.game=Game().apply {
            id=group.game?.id
            name=group.game?.name
            covers =Covers().apply {
                thumb=group.game?.photo
            }
        }

        EventBus.getDefault().post(viewModel.game)
        viewModel.platform=PlatformModel().apply {
            id=group.platform?.id
            icon=group.platform?.photo
            name=group.platform?.name
        }

        EventBus.getDefault().post(viewModel.platform)
        Glide
            .with(requireContext())
            .load(group.photo)
            .into(requireView().findViewById<ImageView>(R.id.imgGroup))
        if(requireView().findViewById<ConstraintLayout>(R.id.image) !=null){
            requireView().findViewById<ConstraintLayout>(R.id.image).visibility = View.VISIBLE
        }
        // The photo URL string is parsed into coverUri so that checkValidation counts the cover as
        // present. photoUrl keeps the same string for Glide.
        viewModel.coverUri=Uri.parse(group.photo)
        viewModel.photoUrl=group.photo
        // updateScreenFromViewModel ends with checkValidation, so no separate validation call is
        // made here.
        updateScreenFromViewModel()
    }
    /**
     * Pushes view model state into the views. Each block runs only for a non-null field, so a null
     * field leaves its views as they were instead of resetting them.
     */
    fun updateScreenFromViewModel(){
        viewModel.name?.let{
            requireView().findViewById<TextInputEditText>(R.id.gameName).setText(it)
        }
        viewModel.game?.let {
            requireView().findViewById<LinearLayout>(R.id.gameEmpty).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.gameImage).visibility = View.VISIBLE
            Glide
                    .with(requireActivity())
                    .load(it.covers.thumb)
                    .into(requireView().findViewById<ImageView>(R.id.gameImage))
            // Having a game is what unlocks the platform card.
            enableCard(requireView().findViewById<CardView>(R.id.platformLayout))
            requireView().findViewById<MaterialButton>(R.id.btnCreateGroup).text = "Criar grupo para o jogo"

        }

        if (viewModel.game==null){
            requireView().findViewById<MaterialButton>(R.id.btnCreateGroup).text = "Criar grupo"
        }
        // When both coverUri and photoUrl are set, the Glide load of photoUrl below is started
        // after setImageURI. For an edited group, setImageURI gets the parsed web URL, and the
        // Glide load of photoUrl targets the same image.
        viewModel.coverUri?.let {
            requireView().findViewById<ImageView>(R.id.imgGroup).setImageURI(it)

            if (requireView().findViewById<ConstraintLayout>(R.id.image) !=null){
                requireView().findViewById<ConstraintLayout>(R.id.image).visibility = View.VISIBLE
            }
        }
        viewModel.photoUrl?.let{
            Glide
                    .with(requireActivity())
                    .load(it)
                    .into(requireView().findViewById<ImageView>(R.id.imgGroup))
            if (requireView().findViewById<ConstraintLayout>(R.id.image) !=null){
                requireView().findViewById<ConstraintLayout>(R.id.image).visibility = View.VISIBLE
            }
        }
        viewModel.platform?.let {
            requireView().findViewById<LinearLayout>(R.id.platformEmpty).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.platformImage).visibility = View.VISIBLE
            Glide
                    .with(requireActivity())
                    .load(it.icon)
                    .into(requireView().findViewById<ImageView>(R.id.platformImage))
        }
        checkValidation()
    }


    /**
     * Decides the button state from the view model. With a game chosen, it needs a non-blank name,
     * a coverUri and a platform. Without a game, the platform is not needed. Example: game set,
     * name "abc", a cover, no platform gives a disabled button with the text_default tint. The
     * same fields with no game give an enabled cyan "Criar grupo".
     */
    private fun checkValidation(){
        if (viewModel.game!=null){
            if (viewModel.name!=null && !viewModel.name.isNullOrBlank()&& viewModel.coverUri!=null && viewModel.platform!=null){
                requireView().findViewById<MaterialButton>(R.id.btnCreateGroup)
                        .backgroundTintList = resources.getColorStateList(R.color.cyan)
                requireView().findViewById<MaterialButton>(R.id.btnCreateGroup).isEnabled = true
                requireView().findViewById<MaterialButton>(R.id.btnCreateGroup).text = "Criar grupo para o jogo"
            }
            else{
                requireView().findViewById<MaterialButton>(R.id.btnCreateGroup)
                        .backgroundTintList = resources.getColorStateList(R.color.text_default)
                requireView().findViewById<MaterialButton>(R.id.btnCreateGroup).isEnabled = false
                requireView().findViewById<MaterialButton>(R.id.btnCreateGroup).text = "Criar grupo para o jogo"
            }
        }else{
            if (viewModel.name!=null  && !viewModel.name.isNullOrBlank()&& viewModel.coverUri!=null ){
                requireView().findViewById<MaterialButton>(R.id.btnCreateGroup)
                        .backgroundTintList = resources.getColorStateList(R.color.cyan)
                requireView().findViewById<MaterialButton>(R.id.btnCreateGroup).isEnabled = true
                requireView().findViewById<MaterialButton>(R.id.btnCreateGroup).text = "Criar grupo"
            }
            else{
                requireView().findViewById<MaterialButton>(R.id.btnCreateGroup)
                        .backgroundTintList = resources.getColorStateList(R.color.text_default)
                requireView().findViewById<MaterialButton>(R.id.btnCreateGroup).isEnabled = false
                requireView().findViewById<MaterialButton>(R.id.btnCreateGroup).text = "Criar grupo"
            }
        }
        // This check comes last, so in edit mode it overrides whatever the branches above decided.
        if (isToEdit){
            requireView().findViewById<MaterialButton>(R.id.btnCreateGroup)
                .backgroundTintList = resources.getColorStateList(R.color.cyan)
            requireView().findViewById<MaterialButton>(R.id.btnCreateGroup).isEnabled = true
            requireView().findViewById<MaterialButton>(R.id.btnCreateGroup).text = "Confirmar"
        }
    }


    /**
     * Dims the card and blocks navigation to the platform search through enabledPlatfor.
     */
    fun disableCard(card: CardView){
        card.alpha= 0.5f
        viewModel.enabledPlatfor=false
    }
    /**
     * Restores full opacity and allows the platform search again.
     */
    fun enableCard(card: CardView){
        card.alpha= 1f
        viewModel.enabledPlatfor=true
    }
    /**
     * Resets the view model and then the views. Setting the name to "" fires the text watcher,
     * which stores "" and revalidates, so the button stays disabled unless isToEdit is still true.
     */
    fun clear(){
        viewModel.clear()
        if (requireView().findViewById<ConstraintLayout>(R.id.image) !=null){
            requireView().findViewById<ConstraintLayout>(R.id.image).visibility = View.GONE
        }
        var platformCard = requireView().findViewById<CardView>(R.id.platformLayout)
        disableCard(platformCard)
        requireView().findViewById<MaterialButton>(R.id.btnCreateGroup).isEnabled = false

        requireView().findViewById<LinearLayout>(R.id.gameEmpty).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.gameImage).visibility = View.GONE

        requireView().findViewById<LinearLayout>(R.id.platformEmpty).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.platformImage).visibility = View.GONE

        requireView().findViewById<TextInputEditText>(R.id.gameName).setText("");

        // The dropdown is looked up through the nullable view, so clearing its text is skipped
        // when the view is gone.
        var editText = view?.findViewById<AutoCompleteTextView>(R.id.filled_exposed_dropdown)
        editText?.setText("");
    }
}
