/*
 * Collects a country code and phone number, and on proceed sends the joined number, with the
 * FirebaseAuth instance, to PhoneValidationStep1Presenter. As PhoneValidationStep1View callbacks,
 * failureRoutine hides the spinner and shows an error toast, while validateToken opens
 * PhoneValidationStep2Activity with the verification id and the number, then finishes this screen.
 * When the launching intent carries a "phonenumber" extra equal to the current input, the
 * presenter is skipped and the intent's "verification" id is reused.
 */
package evlebex.com.br.gogame.ui.view.login

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.auth.FirebaseAuth
import com.hbb20.CountryCodePicker

import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.data.models.user.User
import evlebex.com.br.gogame.presenter.login.PhoneValidationStep1Presenter
import evlebex.com.br.gogame.presenter.login.PhoneValidationStep1View
import evlebex.com.br.gogame.ui.view.CustomToast
import evlebex.com.br.gogame.ui.view.LoadingImage

class PhoneValidationStep1Activity : AppCompatActivity(), PhoneValidationStep1View {
    /**
     * Number read back from the launching intent, compared with the current input to decide
     * whether validation can be skipped.
     */
    private var phonefromStep2 : String? = ""
    private lateinit var buttonVerifyNumber : Button
    private lateinit var buttonVerifyToken : Button
    private lateinit var loading : LoadingImage
    private lateinit var phoneNumber : EditText
    private lateinit var countryCode : CountryCodePicker
    private var verificationCode : String? = ""


    private var mAuth: FirebaseAuth? = null
    private lateinit var phoneValPresenter: PhoneValidationStep1Presenter
    private var textTerms : TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_validation_step1)
        mAuth= FirebaseAuth.getInstance()
        phoneValPresenter = PhoneValidationStep1Presenter(this,this, this)
        phoneNumber= findViewById(R.id.number) as EditText
        countryCode= findViewById(R.id.country_code) as CountryCodePicker
        buttonVerifyNumber= findViewById(R.id.proceed) as Button
        loading = findViewById(R.id.loading) as LoadingImage

        buttonVerifyNumber.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View) {

                if (intent.hasExtra("phonenumber")) {
                    phonefromStep2 = intent.extras?.getString("phonenumber", "")
                    // The full number is the text after the last space of the picker label plus
                    // the typed digits, e.g. label "BR +55" and "11987654321" give
                    // "+5511987654321"; if the label has no space, the whole label is used.
                    if (phonefromStep2.equals(countryCode.textView_selectedCountry.text.toString().substringAfterLast(" ") + phoneNumber.text.toString())) {
                        verificationCode = intent.extras?.getString("verification", "")
                        validateToken(verificationCode)
                        // Returning here skips both the spinner and the presenter call.
                        return
                    }
                }
                showProgress(true)
                // mAuth is set in onCreate before this listener exists, so the !! cannot see null
                // here.
                phoneValPresenter.validateNumber(mAuth!!, countryCode.textView_selectedCountry.text.toString().substringAfterLast(" ") + phoneNumber.text.toString())
            }

        })

    }
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // Back is ignored unless the intent's origin extra is "profile"; the lint suppression
        // covers not calling super in the other case.
        if (intent.getStringExtra("origin") == "profile"){
            super.onBackPressed()
        }

    }



    //// ON CLICK FOR VERIFY BUTTON ////////////////////
    @SuppressLint("WrongConstant")
    private fun clickButtonVerify() {
        val code: EditText = findViewById(R.id.code)
        if (code.text.isNullOrEmpty()) {
            Toast.makeText(this, "Por favor insira o token", Toast.LENGTH_LONG).show()
        }

    }


    override fun showProgress(show: Boolean) {
        if (show) {
            loading.show()
        } else {
            loading.hide()
        }
    }

    override fun successRoutine(user: User, firstLogin: Boolean) {

    }

    override fun failureRoutine(message: String) {
        showProgress(false)
        val errorTitle = resources.getString(R.string.error)
        CustomToast.createCustomToast(this, errorTitle, message, false)

    }


    override fun validateToken(verificationId: String?) {
        showProgress(false)
        // Calling finish() after starting step 2 closes this screen, so going back from step 2
        // does not return here.
        val intent = Intent(baseContext, PhoneValidationStep2Activity::class.java)
        intent.putExtra("verification", verificationId)
        // The number is rebuilt from the current fields in the same format that the proceed
        // handler compares against.
        intent.putExtra("phonenumber", countryCode.textView_selectedCountry.text.toString().substringAfterLast(" ") + phoneNumber.text.toString())
        startActivity(intent)
        finish()
    }

}
