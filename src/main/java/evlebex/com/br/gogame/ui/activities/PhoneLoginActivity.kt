/*
 * Runs a two-step phone sign-in screen: the user first submits a country prefix plus number, then
 * the code they receive, and each step goes to a PhoneLoginPresenter that is given this activity
 * as its view. The view callbacks switch the form between the number stage and the code stage. On
 * success, successRoutine stores the user and token and asks the presenter to check email
 * validation, and the navigation callbacks route onward from there. Every navigation except back
 * goes through doStartActivity. Back returns to sign-up or login depending on the "origin" extra.
 */
package evlebex.com.br.gogame.ui.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.google.firebase.auth.FirebaseAuth
import com.hbb20.CountryCodePicker

import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.data.models.user.User
import evlebex.com.br.gogame.di.GoGameApp
import evlebex.com.br.gogame.presenter.login.PhoneLoginPresenter
import evlebex.com.br.gogame.presenter.login.PhoneLoginView
import evlebex.com.br.gogame.ui.view.CustomToast
import evlebex.com.br.gogame.ui.view.LoadingImage
import evlebex.com.br.gogame.ui.view.ServiceTerms
import evlebex.com.br.gogame.ui.view.login.AdditionalDataActivity
import evlebex.com.br.gogame.ui.view.login.EmailValidationStep1Activity
import evlebex.com.br.gogame.ui.view.login.EmailValidationStep2Activity
import evlebex.com.br.gogame.ui.view.login.LoginActivity
import evlebex.com.br.gogame.ui.view.login.SignUpActivity
import evlebex.com.br.gogame.ui.view.login.tagging.PhoneLoginTagging
import evlebex.com.br.gogame.ui.view.profile.FirstAccessNicknameActivity
import evlebex.com.br.gogame.util.AppPreference

class PhoneLoginActivity : AppCompatActivity(), PhoneLoginView {


    /**
     * Nullable, but it is assigned in onCreate before any click listener exists, so the !! in the
     * number listener holds.
     */
    private var mAuth: FirebaseAuth? = null


    private lateinit var loginPresenter: PhoneLoginPresenter
    private lateinit var tracking: PhoneLoginTagging

    private lateinit var phoneNumber: EditText
    private lateinit var code: EditText
    private lateinit var textTerms: TextView
    private lateinit var countryCode: CountryCodePicker
    private lateinit var buttonVerifyNumber: Button
    private lateinit var buttonVerifyToken: Button
    private lateinit var loading: LoadingImage
    /**
     * Set by successRoutine and forwarded to MainActivity as the "firstLogin" extra in callGogame.
     */
    private var firstlogin: Boolean = false

    /**
     * Only successRoutine assigns this, so callGogame's else branch, which dereferences it with
     * !!, must run after a successful login.
     */
    private var user: User? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_login)
        setupToolbar()

        mAuth = FirebaseAuth.getInstance()
        loginPresenter = PhoneLoginPresenter(this, this, this)

        tracking = PhoneLoginTagging()

        phoneNumber = findViewById(R.id.number)
        code = findViewById(R.id.code)
        textTerms = findViewById(R.id.text_terms_service)
        countryCode = findViewById(R.id.country_code)
        buttonVerifyNumber = findViewById(R.id.button_verify_number)
        buttonVerifyToken = findViewById(R.id.button_verify_token)
        loading = findViewById(R.id.loading)

        buttonVerifyNumber.setOnClickListener {
            tracking.tagClick("enviar_sms")
            // The loader stays visible until failureRoutine or callGogame's MainActivity branch
            // hides it.
            showProgress(true)
            // Keeps only the text after the last space of the picker's label and prepends it to
            // the typed number. For example, a label "Brasil +55" with "11999998888" gives
            // "+5511999998888". A label with no space is used whole.
            loginPresenter.validateNumber(mAuth!!, countryCode.textView_selectedCountry.text.toString().substringAfterLast(" ") + phoneNumber.text.toString())
        }
        buttonVerifyToken.setOnClickListener {
            tracking.tagClick("validar_token")
            clickButtonVerify()
        }

        textTerms.setOnClickListener {
            tracking.tagClick("login_facebook")
            val intent = Intent(this, ServiceTerms::class.java)
            doStartActivity(intent, false)
        }


    }

    override fun onResume() {
        super.onResume()
        tracking.tagPage()
    }

    private fun clickButtonVerify() {

        // Only an empty field is rejected here, so whitespace-only input still reaches the
        // presenter.
        if (code.text.isNullOrEmpty()) {
            Toast.makeText(this, "Por favor insira o token", Toast.LENGTH_LONG).show()
        } else {
            loginPresenter.validateCode(code.text.toString())
        }

    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
            // Only the origins "register" and "login" redirect, and each one finishes this screen.
            // For any origin, super.onBackPressed() still runs afterwards.
            if (intent.getStringExtra("origin") == "register") {
                val intent = Intent(this, SignUpActivity::class.java)
                // CLEAR_TOP reuses an existing SignUpActivity in the task and drops everything
                // above it instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                finish()
            } else if (intent.getStringExtra("origin") == "login") {
                val intent = Intent(this, LoginActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                finish()
            }

        super.onBackPressed()
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        // Relies on the layout having a toolbar with this id; otherwise supportActionBar is null
        // and the !! throws.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        // Sends the toolbar arrow to the same back routing as the home item handled in
        // onOptionsItemSelected.
        findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener {
            onBackPressed()
        }
        val navigationIcon = findViewById<Toolbar>(R.id.toolbar).navigationIcon

        if (navigationIcon != null) {
            // Tints the up arrow white; this is skipped when the toolbar has no navigation icon.
            navigationIcon.setColorFilter(resources.getColor(R.color.white), PorterDuff.Mode.SRC_ATOP)
        }
    }


    override fun successRoutine(success: User, firstLogin: Boolean) {
        user = success
        // The shared current user is set first because the email lookup below reads it back from
        // GoGameApp.
        GoGameApp.getInstance().currentUser = user!!
        AppPreference.setSharedPrefValue(baseContext, AppPreference.TOKEN, user!!.access_token)
        AppPreference.setSharedPrefValue(baseContext, AppPreference.LOGIN_DONE, true)

        // Kept until callGogame so that it can be passed on to MainActivity.
        this.firstlogin = firstLogin

        // The presenter receives the email under the single key "data", with "email" as the kind
        // of check.
        var map: HashMap<String, String?> = HashMap()
        map["data"] = GoGameApp.getInstance().currentUser.email
        loginPresenter.checkValidationEmail(map, "email")
    }


    override fun showProgress(show: Boolean) {
        if (show) {
            loading.show()
        } else {
            loading.hide()
        }
    }

    override fun failureRoutine(message: String?) {
        showProgress(false)
        CustomToast.createCustomToast(this, resources.getString(R.string.error), message, false)
    }

    /**
     * Shows the code field and swaps the buttons, so only one stage's button is visible at a time.
     */
    override fun setupViewValidateToken() {
        code.visibility = View.VISIBLE
        code.requestFocus()
        buttonVerifyNumber.visibility = View.GONE
        buttonVerifyToken.visibility = View.VISIBLE
    }

    override fun setupViewSendSms() {
        // Clears any previous code so that a new attempt starts with an empty field.
        code.text.clear()
        code.visibility = View.GONE
        buttonVerifyNumber.visibility = View.VISIBLE
        buttonVerifyToken.visibility = View.GONE
    }

    override fun callGogame() {

        // An empty nickname sends the user to nickname setup first. The incoming extras and "step"
        // 0 are added only when this screen was started with extras.
        if (GoGameApp.getInstance().currentUser.nickname == "") {
            val intent = Intent(this, FirstAccessNicknameActivity::class.java)
            if (getIntent().extras != null) {
                intent.putExtras(getIntent().extras!!)
                intent.putExtra("step", 0)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            doStartActivity(intent, true)
        } else {
            // Only this branch clears the whole task, so back cannot return to the login screens
            // from MainActivity.
            GoGameApp.getInstance().setCurrentUser(user!!)
            showProgress(false)
            val intent = Intent(baseContext, MainActivity::class.java)
            intent.putExtra("firstLogin", firstlogin)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            doStartActivity(intent, true)
        }
    }

    /**
     * Copies every incoming extra so that AdditionalDataActivity sees the same origin data this
     * screen received.
     */
    override fun openAdditionalData() {
        val intent = Intent(this, AdditionalDataActivity::class.java)
        if (getIntent().extras != null) {
            intent.putExtras(getIntent().extras!!)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        doStartActivity(intent, true)
    }

    override fun openCheckValidationEmailStep1() {
        val intent = Intent(this, EmailValidationStep1Activity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra("email", GoGameApp.getInstance().currentUser.email)
        intent.putExtra("from", "loginphone")
        // Forwards the uppercase "ORIGIN" extra, which is a different key from the lowercase
        // "origin" that onBackPressed reads.
        intent.putExtra("ORIGIN", getIntent().getStringExtra("ORIGIN"))
        doStartActivity(intent, true)
    }

    override fun openCheckValidationEmailStep2() {
        val intent = Intent(this, EmailValidationStep2Activity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra("email", GoGameApp.getInstance().currentUser.email)
        intent.putExtra("from", "loginphone")
        intent.putExtra("ORIGIN", getIntent().getStringExtra("ORIGIN"))
        doStartActivity(intent, true)
    }

    /**
     * finish() is called only after startActivity returns. If no activity matches, the
     * ActivityNotFoundException leaves this screen open and shows a toast.
     */
    private fun doStartActivity(intent: Intent, finish: Boolean) {
        try {
            startActivity(intent)
            if (finish) {
                finish()
            }
        } catch (e: ActivityNotFoundException) {
            GoGameApp.getInstance().showCustomToast(getString(R.string.destination_not_found))
        }
    }
}
