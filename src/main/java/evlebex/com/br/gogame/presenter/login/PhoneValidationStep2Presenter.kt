/*
 * Completes phone sign-in. The user's SMS code becomes a Firebase credential, the app signs in,
 * fetches a fresh ID token, and posts the Firebase user data to the backend login call. On a good
 * backend reply it stores the returned user's access token and asks the validation interactor
 * whether additional data is checked. It then tells the view to finish login or to open the
 * additional-data screen. resendVerificationCode asks Firebase for a new SMS, and its callbacks
 * keep the new verification id, which validateCode prefers over the one passed in. Every failure
 * path reports to loginView.failureRoutine, with an empty message when none exists.
 */
package evlebex.com.br.gogame.presenter.login

import android.content.Context
import android.util.Log

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseException
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.GetTokenResult
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException

import evlebex.com.br.gogame.data.models.ResultError
import evlebex.com.br.gogame.data.models.user.User
import evlebex.com.br.gogame.di.GoGameApp
import evlebex.com.br.gogame.interactor.user2.CheckValidationInteractor
import evlebex.com.br.gogame.interactor.user2.PhoneLoginIteractor
import evlebex.com.br.gogame.ui.view.login.PhoneValidationStep2Activity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.HashMap
import java.util.concurrent.TimeUnit

import org.json.JSONException
import org.json.JSONObject

class PhoneValidationStep2Presenter (private val activity: PhoneValidationStep2Activity, context: Context, private val loginView: PhoneLoginView) {

    private val interactor: PhoneLoginIteractor = PhoneLoginIteractor(context)
    /**
     * validateCode fills this and passes it to callLoginPhoneService. Because it is a field, it
     * keeps its entries between attempts, and each successful sign-in overwrites the same four
     * keys.
     */
    internal val map: HashMap<String, String> = HashMap()
    /**
     * Assigned only after the backend reply parses; checkValAdditionalData reads it in its success
     * branch, which can run only after that assignment.
     */
    private lateinit var user: User
    private val disposable:CompositeDisposable = CompositeDisposable()
    /**
     * Null until a resend's onCodeSent fires; once set it is never cleared, so every later
     * validateCode call uses it.
     */
    private var resentVerificationId: String? = null
    /**
     * Built with the activity as its context, while interactor uses the context parameter.
     */
    private val checkValidationInteractor: CheckValidationInteractor = CheckValidationInteractor(activity)


    fun validateCode(code: String, verification: String) {
        this.loginView.showProgress(true)
        // verification is the id from step 1's onCodeSent, unless a resend produced a newer one; a
        // wrong code only shows up as a failed sign-in task below.
        val credential : PhoneAuthCredential = PhoneAuthProvider.getCredential(resentVerificationId ?: verification, code)
        val mAuth : FirebaseAuth = FirebaseAuth.getInstance()
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener (activity, OnCompleteListener<AuthResult> { task ->
                    if (task.isSuccessful) {

                        // Passing true forces a token refresh instead of reusing a cached one, so
                        // the backend receives a freshly issued token.
                        task.result?.user!!.getIdToken(true)
                                .addOnCompleteListener(object :  OnCompleteListener<GetTokenResult> {
                                    override
                                    fun onComplete(it : Task<GetTokenResult>) {
                                        if (it.isSuccessful) {

                                            map["auth"] = "YOUR_AUTH_SECRET"
                                            // uid and phone come from the outer sign-in task's
                                            // user, while id_token comes from the inner token
                                            // task.
                                            map["firebase_id"] = task.result?.user!!.uid
                                            map["phone"] = task.result?.user!!.phoneNumber!!
                                            map["id_token"] = it.result?.token!!

                                            // The backend call starts only after both the sign-in
                                            // and the token task have succeeded.
                                            callLoginPhoneService(map)

                                        } else {

                                            // Token retrieval failed
                                            val error = it.exception
                                            loginView.failureRoutine(error?.message ?: "")
                                        }
                                    }
                                })

                    } else {

                        // Sign in failed, display a message and update the UI
                        if (task.exception is FirebaseAuthInvalidCredentialsException) {
                            // Invalid-credential failures, such as a wrong or expired code,
                            // report their own message.
                            loginView.failureRoutine(task.exception!!.message!!)
                        } else {
                            loginView.failureRoutine(task.exception?.message ?: "")
                        }
                    }
                })
    }

    internal fun callLoginPhoneService(map:Map<String, String>){

        // enqueue runs the call asynchronously; onResponse receives any HTTP reply, including
        // error statuses, and onFailure receives network or conversion errors.
        this.interactor.executeNode(map).enqueue(object : retrofit2.Callback<Any> {
            override fun onResponse(call: retrofit2.Call<Any>, response: retrofit2.Response<Any>) {

                var jsonObject: JSONObject? = null
                val gson = Gson()
                if (response.isSuccessful) {
                    try {

                        // The body is typed as Any, so Gson writes it back to JSON text and
                        // org.json parses that text to reach the "result" key.
                        jsonObject = JSONObject(gson.toJson(response.body()))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    try {

                        // If the earlier parse failed, jsonObject is null and the !! throws here;
                        // the catch below reports it to the view.
                        user = gson.fromJson<User>(jsonObject!!.getString("result"), User::class.java)

                        // The token is stored before checkValAdditionalData is called, so that
                        // request is issued after the token is set.
                        GoGameApp.setToken(user.access_token)
                        // This local map shadows the field of the same name; the check sends only
                        // a "data" key under the type "additional_data".
                        val map: HashMap<String, String> = HashMap()
                        map.put("data", "")
                        checkValAdditionalData(map, "additional_data")

                    } catch (e: Exception) {
                        e.printStackTrace()
                        loginView.failureRoutine(e.message ?: "")
                    }

                }else{
                    try {

                        // The error body is parsed as JSON whose "result" holds a ResultError. A
                        // null body, non-JSON text or a missing key falls into the catch, which
                        // reports the exception's message instead.
                        val errorJson = JSONObject(response.errorBody()!!.string())
                        val error = gson.fromJson<ResultError>(errorJson.getString("result"),ResultError::class.java)
                        loginView.failureRoutine(error.message)

                    }catch (e: java.lang.Exception){
                        e.printStackTrace()
                        loginView.failureRoutine(e.message ?: "")
                    }
                }
            }

            override fun onFailure(call: retrofit2.Call<Any>, t: Throwable) {
                loginView.failureRoutine(t.message ?: "")
            }
        })
    }

    private fun checkValAdditionalData(queryData: Map<*, *>, type:String){

        disposable.add(checkValidationInteractor.checkValidation(queryData, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response ->

                            if (response != null) {

                                // If isChecked is null, the !! throws inside onNext; RxJava's
                                // lambda subscriber then routes that exception to the error
                                // handler below.
                                if(response.isChecked!!){

                                    loginView.successRoutine(user ,false)
                                }else{

                                    loginView.openAdditionalData()

                                }
                            }else{

                                // A null response logs the user out instead of finishing or
                                // failing the login.
                                GoGameApp.getInstance().logout(false)
                            }

                        },
                        { throwable ->
                            Log.i("login", "e: $throwable")
                            // The view gets the message before any status code is inspected; the
                            // code-specific branches below only log.
                            loginView.failureRoutine(throwable.message ?: "")

                            // The rxjava2 adapter's HttpException and retrofit2.HttpException are
                            // matched separately, each with its own branch; a 400 from the adapter
                            // type does nothing beyond the log above.
                            if (throwable is HttpException) {
                                Log.i("login", "e: " + throwable.code())
                                if (throwable.code() == 401) {

                                    Log.i("login", "openLogin")

                                } else if (throwable.code() == 400) {


                                }
                            } else if (throwable is retrofit2.HttpException) {

                                Log.i("login", "e: " + throwable.code())
                                if (throwable.code() == 401) {

                                    Log.i("login", "openLogin")

                                } else {

                                    Log.i("login", "openGoGame")
                                }
                            }
                        })
        )
    }

    /**
     * Requests a new SMS for the number with a 60-second timeout. The ForceResendingToken from the
     * earlier send lets Firebase send again, and results arrive in mCallbacks, not in step 1's
     * callbacks.
     */
    fun resendVerificationCode(phoneNumber:String,
                               token: PhoneAuthProvider.ForceResendingToken) {

        PhoneAuthProvider.getInstance().verifyPhoneNumber(
                phoneNumber,        // Phone number to verify
                60,                 // Timeout duration
                TimeUnit.SECONDS,   // Unit of timeout
                activity,               // Activity (for callback binding)
                mCallbacks,         // OnVerificationStateChangedCallbacks
                token)             // ForceResendingToken from callbacks
    }

    /**
     * onCodeSent keeps a resent code's new verification id, which validateCode then uses instead
     * of the old one.
     */
    private val mCallbacks = object :PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        // Auto-verification is only logged; no sign-in happens here, so the user still has to
        // enter the code.
        override fun onVerificationCompleted(credential: PhoneAuthCredential) {
            Log.e("PhoneValidationStep2"," on onVerificationCompleted")
        }

        // A failed resend is only logged; the view is not told and its progress state is left as
        // it was.
        override fun onVerificationFailed(e: FirebaseException) {
            Log.e("PhoneValidationStep2"," on onVerificationFailed")

        }

        override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {
            Log.e("PhoneValidationStep2"," on onCodeSent")
            // From here on, validateCode uses this id instead of the one it is given.
            resentVerificationId = verificationId
        }
    }
}
