/*
 * Drives phone-number sign-in. validateNumber asks Firebase to send an SMS, and the callbacks keep
 * the returned verification ID and switch the view to code entry. validateCode then trades the
 * typed code for a Firebase user and a fresh ID token. Those values go into the shared map and are
 * posted to the backend by callLoginPhoneService, whose parsed User reaches successRoutine.
 * checkValidationEmail and checkValidationAdditionalData query server-side validation flags
 * through RxJava and choose the next screen. Every outcome is reported through PhoneLoginView.
 */
package evlebex.com.br.gogame.presenter.login

import android.content.Context
import android.util.Log

import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException

import evlebex.com.br.gogame.data.models.user.User
import evlebex.com.br.gogame.di.GoGameApp
import evlebex.com.br.gogame.interactor.user2.CheckValidationInteractor
import evlebex.com.br.gogame.interactor.user2.PhoneLoginIteractor
import evlebex.com.br.gogame.ui.activities.PhoneLoginActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PhoneLoginPresenter(private val activity: PhoneLoginActivity, context: Context, private val loginView: PhoneLoginView) {
    private val interactor = PhoneLoginIteractor(context)
    /**
     * Request body filled by validateCode; it lives on the presenter, so checkValidationEmail
     * passes the same entries on to checkValidationAdditionalData.
     */
    internal val map: HashMap<String, String> = HashMap()
    /**
     * Set by onCodeSent and read by validateCode, so code validation must follow a successful
     * onCodeSent.
     */
    private var verification = ""

    private var checkValidationInteractor = CheckValidationInteractor(activity)
    /**
     * Collects the subscriptions made by the two validation checks.
     */
    private val disposable = CompositeDisposable()

    /**
     * Firebase reports the SMS verification outcome here; only onCodeSent and onVerificationFailed
     * change the view, while onVerificationCompleted just logs.
     */
    private val callbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

        override fun onVerificationCompleted(credential: PhoneAuthCredential) {
            Log.w("phonelogin", "credential: onVerificationCompleted")
        }

        override fun onVerificationFailed(e: FirebaseException) {
            Log.e("phonelogin", "Erro onVerificationFailed", e)
            // Every verification failure shows this same message, whatever its cause.
            loginView.failureRoutine("Erro nas verificações SafetyNet e/ou reCAPTCHA, tente novamente!")
        }

        override fun onCodeSent(verificationId: String,
                                token: PhoneAuthProvider.ForceResendingToken) {

            // Save verification ID so it can be used when validating the code
            verification = verificationId
            // Moves the view to the code-entry step and stops the progress indicator.
            loginView.setupViewValidateToken()
            loginView.showProgress(false)
        }
    }

    /**
     * The number goes to Firebase unchanged, so it must already carry a leading plus sign and
     * country code; callbacks are bound to the activity and the request times out after 60
     * seconds.
     */
    fun validateNumber(mAuth: FirebaseAuth, phoneNumber: String) {
        val options = PhoneAuthOptions.newBuilder(mAuth)
                .setPhoneNumber(phoneNumber)       // Phone number to verify
                .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
                .setActivity(activity)                 // Activity (for callback binding)
                .setCallbacks(callbacks)          // OnVerificationStateChangedCallbacks
                .build()
        PhoneAuthProvider.verifyPhoneNumber(options)
    }

    fun validateCode(code: String) {
        loginView.showProgress(true)
        // Pairs the stored verification ID with the typed code; a mismatch arrives in the listener
        // below as FirebaseAuthInvalidCredentialsException.
        val credential = PhoneAuthProvider.getCredential(verification, code)
        val instance = FirebaseAuth.getInstance()
        instance.signInWithCredential(credential)
                .addOnCompleteListener(activity) { task ->
                    if (task.isSuccessful) {
                        // getIdToken(true) forces a refresh, so the backend receives a newly
                        // issued token rather than a cached one.
                        task.result?.user!!.getIdToken(true)
                                .addOnCompleteListener {
                                    if (it.isSuccessful) {
                                        // All four entries are written into the shared map,
                                        // overwriting those from any earlier attempt.
                                        map["auth"] = "YOUR_AUTH_KEY"
                                        map["firebase_id"] = (task.result?.user!!.uid)
                                        map["phone"] = (task.result?.user!!.phoneNumber!!)
                                        map["id_token"] = ((it.result?.token)!!)
                                        callLoginPhoneService(map)
                                    } else {
                                        // A failed token fetch is treated like a bad code, and the
                                        // view returns to the send-SMS step so a new code can be
                                        // requested.
                                        loginView.failureRoutine("O código sms expirado/errado. Receba um novo código de verificação para tentar novamente.")
                                        loginView.setupViewSendSms()
                                    }
                                }
                    } else if (task.exception is FirebaseAuthInvalidCredentialsException) {
                        // Wrong or expired codes send the user back to request a new SMS; any
                        // other sign-in error keeps the code screen.
                        loginView.failureRoutine("O código sms expirado/errado. Receba um novo código de verificação para tentar novamente.")
                        loginView.setupViewSendSms()
                    } else {
                        loginView.failureRoutine("Erro na validação, tente novamente!")
                    }
                }
    }

    internal fun callLoginPhoneService(map: Map<String, String>) {
        // Retrofit delivers these callbacks on the Android main thread, so the view is updated
        // directly.
        interactor.executeNode(map).enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                var jsonObject: JSONObject? = null
                val gson = Gson()
                if (response.isSuccessful) {
                    try {
                        // The body is typed Any, so it is re-serialised with Gson and parsed as a
                        // JSONObject to reach its fields.
                        jsonObject = JSONObject(gson.toJson(response.body()))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    try {
                        // getString on a nested object returns its JSON text, which Gson maps to
                        // User; if parsing above failed, the !! throws here and that case also
                        // ends in failureRoutine, as does a missing result key.
                        val user = gson.fromJson(jsonObject!!.getString("result"), User::class.java)
                        // firstLogin is always passed as true.
                        loginView.successRoutine(user, true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        loginView.failureRoutine("Erro na validação, tente novamente!")
                    }
                } else {
                    try {
                        // Any non-2xx status gets the generic message without reading the error
                        // body.
                        loginView.failureRoutine("Erro na validação, tente novamente!")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                // Network errors and failures to convert the response land here.
                Log.i("callLoginPhoneService", t.message.toString())
                loginView.failureRoutine("Erro na validação, tente novamente!")
            }
        })
    }

    /**
     * When isChecked is true the main app opens; when false the additional-data screen opens only
     * if the current user has an email, and otherwise nothing happens. A null result logs the user
     * out.
     */
    fun checkValidationAdditionalData(queryData: Map<*, *>, type: String) {
        disposable.add(checkValidationInteractor.checkValidation(queryData, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            if (it != null) {
                                if (it.isChecked) {
                                    Log.e("dev", "openLogin")
                                    loginView.callGogame()
                                } else {
                                    if (GoGameApp.getInstance().currentUser != null && GoGameApp.getInstance().currentUser.email != null) {
                                        loginView.openAdditionalData()
                                    }
                                }
                            } else {
                                GoGameApp.getInstance().logout(false)
                            }
                        },
                        {
                            // Every error shows the generic failure; the status codes are only
                            // logged. The two HttpException classes are the Retrofit RxJava2
                            // adapter's and Retrofit's own.
                            Log.i("login", "e: $it")
                            loginView.failureRoutine("Erro na validação, tente novamente!")

                            if (it is HttpException) {
                                Log.i("login", "e: ${it.code()}")
                                if (it.code() == 401) {
                                    Log.i("login", "openLogin")
                                } else if (it.code() == 400) {
                                    Log.i("login", "openGoGame")
                                }
                            } else if (it is retrofit2.HttpException) {
                                Log.i("login", "e: ${it.code()}")
                                if (it.code() == 401) {
                                    Log.i("login", "openLogin")
                                } else {
                                    Log.i("login", "openGoGame")
                                }
                            }
                        }
                ))
    }

    /**
     * Picks the email-validation step: a checked result moves on to checkValidationAdditionalData
     * with the shared map. An unchecked one opens step 2 when the current user has an email and
     * step 1 otherwise. A null result logs out.
     */
    fun checkValidationEmail(queryData: Map<*, *>, type: String) {
        disposable.add(checkValidationInteractor.checkValidation(queryData, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            if (it != null) {
                                if (it.isChecked) {
                                    val map = HashMap<String, String>()
                                    map["data"] = ""
                                    checkValidationAdditionalData(this.map, "additional_data")
                                } else {
                                    if (GoGameApp.getInstance().currentUser != null && GoGameApp.getInstance().currentUser.email != null) {
                                        loginView.openCheckValidationEmailStep2()
                                    } else {
                                        loginView.openCheckValidationEmailStep1()
                                    }
                                }
                            } else {
                                GoGameApp.getInstance().logout(false)
                            }
                        },
                        {
                            // For the adapter's HttpException, 401, 400 and 610 all restart at
                            // step 1; for Retrofit's own, only 401 and 400 do, and any other error
                            // shows the generic message.
                            if (it is HttpException) {
                                if (it.code() == 401) {
                                    loginView.openCheckValidationEmailStep1()
                                } else if (it.code() == 400) {
                                    loginView.openCheckValidationEmailStep1()
                                } else if (it.code() == 610) {
                                    loginView.openCheckValidationEmailStep1()
                                } else {
                                    loginView.failureRoutine("Erro na validação, tente novamente!")
                                }
                            } else if (it is retrofit2.HttpException) {
                                if (it.code() == 401) {
                                    loginView.openCheckValidationEmailStep1()
                                } else if (it.code() == 400) {
                                    loginView.openCheckValidationEmailStep1()
                                } else {
                                    loginView.failureRoutine("Erro na validação, tente novamente!")
                                }
                            } else {
                                loginView.failureRoutine("Erro na validação, tente novamente!")
                            }
                        }
                ))
    }
}
