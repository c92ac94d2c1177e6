/*
 * Runs a first-access screen where the user picks a nickname, checks it with a remote call, then
 * saves it to the profile. onCreate binds the views, makes sure a current user exists, wires the
 * buttons and builds the Wasp service that checkNickname uses. The check button validates the text
 * locally and then asks the server. A successful answer records the checked value in
 * nicknameBackup and swaps the check button for the confirm button, and later edits swap them
 * back. Confirm either saves through UpdateUserInteractor and moves on to
 * MyWelcomeConsolesActivity, or sends the current user as it is and closes.
 */
package evlebex.com.br.gogame.ui.view.profile

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.google.gson.internal.LinkedTreeMap
import com.orhanobut.wasp.Callback
import com.orhanobut.wasp.Response
import com.orhanobut.wasp.Wasp
import com.orhanobut.wasp.WaspError

import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.data.GoGameAPI
import evlebex.com.br.gogame.data.models.user.User
import evlebex.com.br.gogame.di.GoGameApp
import evlebex.com.br.gogame.interactor.user2.UpdateUserInteractor
import evlebex.com.br.gogame.ui.view.CustomToast
import evlebex.com.br.gogame.ui.view.GoGameEditText
import evlebex.com.br.gogame.ui.view.LoadingImage
import evlebex.com.br.gogame.ui.view.ServiceTerms
import evlebex.com.br.gogame.ui.view.base.GoGameBaseActivity
import evlebex.com.br.gogame.ui.view.games.GamesFragment
import evlebex.com.br.gogame.ui.view.login.MyWelcomeConsolesActivity
import evlebex.com.br.gogame.ui.view.login.tagging.FirstAccessNicknameTagging

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

class FirstAccessNicknameActivity : GoGameBaseActivity() {

    internal var service: GoGameAPI.UserOperations? = null

    var confirm: Button? = null
    var check: Button? = null
    var textTerms: TextView? = null
    var infoCheckText: TextView? = null
    var loading: LoadingImage? = null
    var nickname: GoGameEditText? = null
    private var updateUserInteractor: UpdateUserInteractor? = null
    /**
     * Collects the update subscriptions so onDestroy can cancel any that are still running.
     */
    private var disposable: CompositeDisposable = CompositeDisposable()

    /**
     * Holds the last nickname the server accepted. It stays empty until the first successful
     * check, which keeps the text watcher from resetting the buttons before then.
     */
    internal var nicknameBackup = ""

    private var tracking: FirstAccessNicknameTagging = FirstAccessNicknameTagging()

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.profile_customization)

        disposable = CompositeDisposable();
        updateUserInteractor = UpdateUserInteractor(this)

        GoGameApp.getInstance().reportNicknameScreen()

        // Ensures a user object exists, since setData and createNickName read currentUser without
        // a null check.
        if (GoGameApp.getInstance().currentUser == null) {
            GoGameApp.getInstance().currentUser = User()
        }

        confirm = findViewById<Button>(R.id.confirm_nickname)
        check = findViewById<Button>(R.id.button_check_nickname)
        textTerms = findViewById<TextView>(R.id.text_terms_service)
        loading = findViewById<LoadingImage>(R.id.loading)
        infoCheckText = findViewById<TextView>(R.id.info_check_text)
        nickname = findViewById<GoGameEditText>(R.id.edit_nickname)

        setupClick()

        textTerms?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                startActivity(Intent(this@FirstAccessNicknameActivity, ServiceTerms::class.java))
            }
        })


        setSelection(R.id.perfil)
        service = Wasp.Builder(GoGameApp.getInstance().getmContext())
                .setEndpoint("https://api.example/index.php")
                .build()
                .create(GoGameAPI.UserOperations::class.java)

        // Runs after setupClick, so for a user who already has a non-empty nickname its listener
        // replaces the one that calls createNickName, and the confirm click is no longer tagged.
        setData(GoGameApp.getInstance().currentUser)

        nickname?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Editing an already checked nickname requires checking it again
            override fun afterTextChanged(s: Editable?) {
                // Resets only after a successful check (nicknameBackup non-empty) and only while
                // confirm is shown. Typing the checked value back in does not bring confirm back,
                // so the name must be checked again.
                if (nicknameBackup != "" && "$s" != nicknameBackup) {
                    if (confirm?.visibility == View.VISIBLE) {
                        infoCheckText?.visibility = View.GONE
                        nickname?.setDefault()
                        confirm?.visibility = View.GONE
                        check?.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        this.tracking.tagPage()
    }

    override fun onDestroy() {
        // Disposing first cancels a pending update, so its callbacks cannot start the next screen
        // after this one is gone.
        disposable.dispose()
        super.onDestroy()
    }

    private fun setupClick() {
        check?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                this@FirstAccessNicknameActivity.tracking.tagClick(FirstAccessNicknameTagging.CHECK_AVAILABILITY)
                // Both rules must pass before the network check. For example, "ab" passes
                // isValidWord but fails the length rule, so the size error is shown. "a!b" fails
                // isValidWord, so the special character error is shown even if the length is fine.
                if (isValidNickname("${nickname?.getText()}") && isValidWord("${nickname?.getText()}")) {
                    showLoading(true)
                    checkNickname("${nickname?.getText()}")
                } else {
                    if (!isValidWord("${nickname?.getText()}")) {
                        nickname?.setError(getString(R.string.nickname_special_character_error))
                    } else {
                        nickname?.setError(getString(R.string.nickname_size_error))
                    }
                }
            }
        })

        confirm?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                this@FirstAccessNicknameActivity.tracking.tagClick(FirstAccessNicknameTagging.CONFIRM)
                createNickName()
            }
        })
    }

    private fun createNickName() {
        // A null stored nickname always ends in the mandatory toast. An empty stored nickname
        // together with an empty field also stops at the check below.
        if (GoGameApp.getInstance().currentUser.nickname != null) {
            if (GoGameApp.getInstance().currentUser.nickname?.length!! == 0 && "${nickname?.getText()}".length == 0) {
                GoGameApp.getInstance().showCustomToast(getString(R.string.nickname_is_mandatory))
                return
            }
            // Without the "step" extra the current user is sent unchanged, so the typed text is
            // not copied into it on this path and no loading is shown.
            if (!intent.hasExtra("step")) {
                GoGameApp.updateUser(GoGameApp.getInstance().currentUser)
                finish()
            } else {
                GoGameApp.getInstance().currentUser.nickname = "${nickname?.getText()}"
                showLoading(true)

                updateUser(GoGameApp.getInstance().currentUser)
            }
        } else {
            GoGameApp.getInstance().showCustomToast(getString(R.string.nickname_is_mandatory))
        }
    }

    fun updateUser(user: User?) {
        if (updateUserInteractor != null) {
            // Sends a new User that holds only the nickname, with counter cleared, rather than the
            // whole current user.
            val userBody = User()
            userBody.counter = null
            userBody.nickname = user!!.nickname
            disposable?.add(updateUserInteractor!!.execute(userBody).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Consumer<JSONObject> {
                        override fun accept(result: JSONObject) {
                            Log.d("FirstAccessActivity", "onSUCESS UPDATE USER: " + result.toString())

                            // Stores the nickname that was sent, so edits made while the request
                            // was in flight are not stored here.
                            GoGameApp.getInstance().currentUser.nickname = userBody.nickname

                            showLoading(false)
                            // Sets the shared GamesFragment flag before the next screen opens.
                            GamesFragment.fromOnboarding = true

                            startActivity(Intent(this@FirstAccessNicknameActivity, MyWelcomeConsolesActivity::class.java))
                            finish()
                        }
                    }, object : Consumer<Throwable> {
                        override fun accept(e: Throwable?) {
                            showLoading(false)
                            failureRoutine(getString(R.string.error_updateuser))
                            Log.d("FirstAccessActivity", "onERROR UPDATE USER: " + e?.message)
                        }
                    }))
        }
    }

    fun failureRoutine(message: String?) {
        // message is forced non-null, so passing null throws here.
        CustomToast.createCustomToast(this, resources.getString(R.string.error), message!!, false)
    }

    private fun setData(user: User) {
        // An existing non-empty nickname turns confirm into an update button that skips the step
        // handling in createNickName.
        if (user.nickname != null && user.nickname!!.length > 0) {
            confirm?.setText(getString(R.string.update))
            confirm?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    updateUser()
                }
            })
        }
    }

    private fun isValidNickname(name: String): Boolean {
        // The range is inclusive: 3 and 15 characters pass, while 2 or 16 fail.
        return name.length in 3..15
    }

    private fun isValidWord(word: String?): Boolean {

        // Rejects null, text that trims to empty such as "   ", and any text that contains one of
        // the listed punctuation characters. For example, "john.doe" fails on the dot. Letters,
        // digits, inner spaces and characters outside the list, such as '-' or '_', pass.
        return word != null && word.trim { it <= ' ' }.isEmpty().not() && word!!.toCharArray().all { !"/*!@#$%^&*()\"{}[]|\\?/<>,.".contains(it) }
    }


    private fun checkNickname(nickname: String) {
        runOnUiThread {
            // The success result body is ignored; a successful call by itself marks the name as
            // available.
            service?.checkNickName(GoGameApp.getLanguage(), nickname, object : Callback<Any> {
                override fun onSuccess(response: Response, result: Any) {
                    // Recording the checked name here is what arms the text watcher set in
                    // onCreate.
                    nicknameBackup = nickname
                    infoCheckText?.setTextColor(resources.getColor(R.color.green))
                    infoCheckText?.setText(resources.getString(R.string.nickname_available))
                    infoCheckText?.visibility = View.VISIBLE
                    this@FirstAccessNicknameActivity.nickname?.setSuccess()
                    confirm?.visibility = View.VISIBLE
                    check?.visibility = View.GONE
                    showLoading(false)
                }

                override fun onError(error: WaspError) {
                    try {
                        // The error body is read as a map whose "result" entry holds the message
                        // to show. If reading or casting it throws, the field shows the generic
                        // typo message instead.
                        val data = error.getBodyAs(Any::class.java) as LinkedTreeMap<String, String>
                        this@FirstAccessNicknameActivity.nickname?.setError()
                        infoCheckText?.text = data["result"]
                        infoCheckText?.visibility = View.VISIBLE
                        infoCheckText?.setTextColor(resources.getColor(R.color.red))
                        GoGameApp.getInstance().reportNicknameError()
                    } catch (e: Exception) {
                        this@FirstAccessNicknameActivity.nickname?.setError(getString(R.string.nickname_typo_complain))
                        e.printStackTrace()
                    }
                    // Runs on both branches, so the spinner always stops after an error answer.
                    showLoading(false)
                }
            })
        }
    }

    private fun updateUser() {
        // Sends the whole current user unchanged and closes without opening the welcome screen.
        GoGameApp.updateUser(GoGameApp.getInstance().currentUser)
        finish()
    }

    internal fun showLoading(show: Boolean) {
        if (show) {
            loading?.show()
        } else {
            loading?.hide()
        }
    }

    /**
     * The empty body never calls super, so the back button does not leave this screen.
     */
    public override fun onBackPressed() {

    }
}
