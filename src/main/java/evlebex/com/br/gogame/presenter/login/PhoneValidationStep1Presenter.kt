package evlebex.com.br.gogame.presenter.login

import android.content.Context
import android.util.Log

import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException

import evlebex.com.br.gogame.di.GoGameApp
import evlebex.com.br.gogame.interactor.user2.CheckValidationInteractor
import evlebex.com.br.gogame.ui.view.login.PhoneValidationStep1Activity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.HashMap
import java.util.concurrent.TimeUnit

import org.json.JSONObject

/**
 * Presenter for the first phone step: asks the backend whether the number may be used, and only
 * then has Firebase send the SMS code.
 */
class PhoneValidationStep1Presenter (private val activity: PhoneValidationStep1Activity, context: Context, private val phonevalidationstep1view: PhoneValidationStep1View) {

    /**
     * Reused across calls, so each validateNumber overwrites "phone_number" rather than adding a
     * new entry.
     */
    private val map: HashMap<String, String> = HashMap()
    private val disposable: CompositeDisposable = CompositeDisposable()
    private var checkValidationInteractor: CheckValidationInteractor? = null
    private var verification = ""

    init {
        checkValidationInteractor = CheckValidationInteractor(context)
    }

    /**
     * Stores the number under "phone_number" and passes the same map to the backend check.
     */
    fun validateNumber(mAuth: FirebaseAuth, phoneNumber: String) {

        map.put("phone_number", phoneNumber)
        checkPhoneValidation(map, mAuth, phoneNumber)

    }

    /**
     * The backend call runs on the io scheduler and its result is handled on the main thread,
     * because the handlers touch the view and start Firebase with an Activity.
     */
    fun checkPhoneValidation(queryData: Map<*, *>, mAuth: FirebaseAuth, phoneNumber: String) {

        checkValidationInteractor?.let {
            disposable.add(it.phoneValidation(queryData, GoGameApp.getInstance().currentUser.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { response ->
                                if (response != null) {
                                    // The SMS is requested only when the backend status is exactly
                                    // "1"; any other status stops the progress indicator so the
                                    // user is not left waiting.
                                    if (response.getStatus().equals("1")) {

                                        // With a 10 second timeout, auto-retrieval of the code
                                        // stops waiting after 10 seconds; the code can still be
                                        // entered by hand.
                                        val options = PhoneAuthOptions.newBuilder(mAuth)
                                                .setPhoneNumber(phoneNumber)       // Phone number to verify
                                                .setTimeout(10L, TimeUnit.SECONDS) // Timeout and unit
                                                .setActivity(activity)                 // Activity (for callback binding)
                                                .setCallbacks(callbacks)          // OnVerificationStateChangedCallbacks
                                                .build()
                                        // Results arrive asynchronously through callbacks, so
                                        // onCodeSent fires after this subscriber has returned.
                                        PhoneAuthProvider.verifyPhoneNumber(options)
                                    } else {
                                        phonevalidationstep1view.showProgress(false)
                                    }
                                    Log.i("phonevalidation", "DENTRO APOS DA CHAMADA ")
                                } else {

                                    // A null response ends the session and logs the user out.
                                    GoGameApp.getInstance().logout(false)
                                }

                            },
                            { throwable ->
                                Log.i("login", "e: $throwable")
                                phonevalidationstep1view.showProgress(false)

                                // Two HttpException types are checked, the RxJava2 adapter one and
                                // retrofit2's, since either can reach this handler.
                                if (throwable is HttpException) {
                                    Log.i("phonevalidation", "e: " + throwable.code())
                                    if (throwable.code() == 401) {

                                        Log.i("phonevalidation", "e: " + throwable.code())

                                    } else if (throwable.code() == 400) {

                                        Log.i("phonevalidation", "openGoGame")

                                    } else if (throwable.code() == 610) {

                                        // Status 610 carries a JSON error body whose "result"
                                        // string is shown to the user; the log marks it as a phone
                                        // number already registered.
                                        val body = throwable.response().errorBody()
                                        val errorJson = JSONObject(body?.string())
                                        Log.e("phonevalidation", "TELEFONE JÁ CADASTRADO")
                                        phonevalidationstep1view.failureRoutine(errorJson.getString("result"))

                                    }
                                } else if (throwable is retrofit2.HttpException) {

                                    Log.i("phonevalidation", "e: " + throwable.code())
                                }
                            })
            )
        }
    }

    /**
     * Declared below its first use but initialised when the presenter is built, so it is ready
     * before any call to checkPhoneValidation.
     */
    private val callbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        override fun onVerificationCompleted(credential: PhoneAuthCredential) {
            // This callback will be invoked in two situations:
            // 1 - Instant verification. In some cases the phone number can be instantly
            //     verified without needing to send or enter a verification code.
            // 2 - Auto-retrieval. On some devices Google Play services can automatically
            //     detect the incoming verification SMS and perform verification without
            //     user action.
        }

        override fun onVerificationFailed(e: FirebaseException) {
            // Throws if Firebase gives no message.
            phonevalidationstep1view.failureRoutine(e.message!!)
        }

        override fun onCodeSent(
                verificationId: String,
                token: PhoneAuthProvider.ForceResendingToken
        ) {

            // The verification id is kept because step 2 needs it, together with the typed code,
            // to build the credential.
            verification = verificationId
            phonevalidationstep1view.validateToken(verification)

            // The SMS verification code has been sent to the provided phone number, we
            // now need to ask the user to enter the code and then construct a credential
            // by combining the code with a verification ID.
            phonevalidationstep1view.showProgress(false)
        }
    }

}
