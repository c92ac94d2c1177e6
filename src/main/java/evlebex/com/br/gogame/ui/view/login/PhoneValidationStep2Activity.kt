/*
 * Second step of phone sign-in. The screen reads the phone number and a verification value from
 * its launching intent, shows the number in a prompt, and passes the typed code with that value to
 * PhoneValidationStep2Presenter. The presenter answers through the PhoneLoginView callbacks:
 * showProgress toggles the loading image, failureRoutine shows an error toast, and successRoutine
 * stores the session and routes onward. Back, toolbar up and the change-phone button all return to
 * step one with both values.
 */
package evlebex.com.br.gogame.ui.view.login

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.data.models.user.User
import evlebex.com.br.gogame.di.GoGameApp
import evlebex.com.br.gogame.presenter.login.PhoneLoginView
import evlebex.com.br.gogame.presenter.login.PhoneValidationStep2Presenter
import evlebex.com.br.gogame.ui.activities.MainActivity
import evlebex.com.br.gogame.ui.view.CustomToast
import evlebex.com.br.gogame.ui.view.LoadingImage
import evlebex.com.br.gogame.ui.view.profile.FirstAccessNicknameActivity
import evlebex.com.br.gogame.util.AppPreference

class PhoneValidationStep2Activity : AppCompatActivity(), PhoneLoginView {
    /**
     * Value from the "verification" extra. It is sent to the presenter with every typed code and
     * handed back to step one unchanged.
     */
    private var verificationCode = ""
    private var phoneExtra = ""
    private var textForCode = ""
    private lateinit var code: EditText
    private lateinit var buttonVerifyToken: Button
    private lateinit var buttonChangePhone: Button
    private lateinit var buttonResendCode: Button
    private lateinit var your_account_text : TextView
    private lateinit var loading: LoadingImage
    private lateinit var phoneValidationPresenter: PhoneValidationStep2Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_validation_step2)
        // A missing extras bundle throws here. A missing key becomes the text "null", because
        // toString() is called on a nullable String.
        verificationCode = this.intent.extras!!.getString("verification").toString()
        phoneExtra = this.intent.extras!!.getString("phonenumber").toString()
        setupToolbar()
        // Created before the click listeners are attached, so a tap on verify always finds the
        // presenter initialised.
        phoneValidationPresenter = PhoneValidationStep2Presenter(this , this , this)
        code = findViewById(R.id.code)
        loading = findViewById(R.id.loading_progress)
        buttonVerifyToken = findViewById(R.id.proceed)
        buttonChangePhone = findViewById(R.id.change_phone)
        buttonResendCode = findViewById(R.id.resend_code)
        your_account_text = findViewById(R.id.text_your_account)
        buttonVerifyToken.setOnClickListener { clickButtonVerify() }
        buttonChangePhone.setOnClickListener { clickButtonChangePhone() }
        buttonResendCode.setOnClickListener { clickButtonResendCode() }
        // The phone number fills the first placeholder of the verify_your_phone string resource.
        textForCode = getString(R.string.verify_your_phone, phoneExtra)
        your_account_text.text = textForCode
    }

    private fun clickButtonVerify() {
        // With an empty field only a toast appears and the presenter is not called.
        if (code.text.isNullOrEmpty()) {
            Toast.makeText(this, "Por favor insira o token", Toast.LENGTH_LONG).show()
        } else {
            phoneValidationPresenter.validateCode(code.text.toString(), verificationCode)
        }
    }

    private fun clickButtonResendCode() {
        if (code.text.isNullOrEmpty()) {
            Toast.makeText(this, "Por favor insira o token", Toast.LENGTH_LONG).show()
        }
    }

    private fun clickButtonChangePhone() {
        val intent = Intent(this.baseContext,PhoneValidationStep1Activity::class.java)
        // NEW_TASK with CLEAR_TASK leaves step one as the only activity, so pressing back there
        // does not return to this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // Both values go back under the same keys that onCreate reads.
        intent.putExtra("phonenumber", phoneExtra)
        intent.putExtra("verification", verificationCode)
        startActivity(intent)
        finish()
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        // Up navigation uses the change-phone handler instead of the default up behaviour.
        findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener {
            clickButtonChangePhone()
        }
        val upArrow = findViewById<Toolbar>(R.id.toolbar).navigationIcon
        // SRC_ATOP keeps the arrow's shape and paints it white.
        upArrow?.setColorFilter(resources.getColor(R.color.white), PorterDuff.Mode.SRC_ATOP)
    }

    /**
     * super is not called, so back never just finishes this activity. It always restarts step one
     * instead.
     */
    override fun onBackPressed() {
        clickButtonChangePhone()
    }

    override fun successRoutine(success: User, firstLogin: Boolean) {
        // Token and login flag are saved before the next screen starts and this one finishes.
        AppPreference.setSharedPrefValue(baseContext, AppPreference.TOKEN, success.access_token)
        AppPreference.setSharedPrefValue(baseContext, AppPreference.LOGIN_DONE, true)
        showProgress(false)
        // Routing depends on the app-wide current user. A non-empty nickname, such as "ana", leads
        // to MainActivity. A null or "" nickname leads to FirstAccessNicknameActivity at step 0.
        // Both paths carry firstLogin.
        if (GoGameApp.getInstance().currentUser.nickname != null &&
            GoGameApp.getInstance().currentUser.nickname.isNotEmpty()
        ) {
            val intent = Intent(this.baseContext, MainActivity::class.java)
            intent.putExtra("firstLogin", firstLogin)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        } else {
            val intent = Intent(this.baseContext, FirstAccessNicknameActivity::class.java)
            intent.putExtra("firstLogin", firstLogin)
            intent.putExtra("step", 0)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        }
    }

    override fun showProgress(show: Boolean) {
        if (show) {
            loading.show()
        } else {
            loading.hide()
        }
    }

    override fun failureRoutine(message: String?) {
        // The loader is hidden first so the screen can be used again after the error. A null
        // message is passed to the toast as is.
        showProgress(false)
        CustomToast.createCustomToast(
            this,
            resources.getString(R.string.error),
            message,
            false
        )
    }

    override fun callGogame() {

    }

    override fun setupViewValidateToken() {
    }

    override fun setupViewSendSms() {
    }

    override fun openAdditionalData() {
        // Starts the additional-data screen on a fresh task, and this activity finishes.
        val intent = Intent(this.baseContext, AdditionalDataActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    override fun openCheckValidationEmailStep1() {
        TODO("Not yet implemented")
    }

    override fun openCheckValidationEmailStep2() {
        TODO("Not yet implemented")
    }


}
