/*
 * Tracks login routing state with string page and flow keys. The current step starts at
 * PAGE_START, and the flags for logged-in, login and back-step all start false. A generic helper
 * starts an activity with optional extras and finishes the caller, so the caller does not stay on
 * the back stack.
 */
package evlebex.com.br.gogame.ui.view.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class RouteLogin {
    private var mIsLogged: Boolean = false
    private var mIsLogin: Boolean = false
    private var mIsBackStep: Boolean = false

    /**
     * Starts empty, and no flow is set at construction.
     */
    private var mFlowCurrent: String = ""
    private var mStepCurrent: String = PAGE_START

    companion object {
        const val INTENT_ORIGIN = "ORIGIN"

        const val PAGE_START = "PAGE_START"
        const val PAGE_LOGIN = "PAGE_LOGIN"
        const val PAGE_MAIN = "PAGE_MAIN"
        const val PAGE_PLATFORMS = "PAGE_PLATFORMS"
        const val PAGE_GAMES = "PAGE_GAMES"

        const val PAGE_REGISTER = "PAGE_REGISTER"
        const val PAGE_VALIDATE_EMAIL = "PAGE_VALIDATE_EMAIL"
        const val PAGE_VALIDATE_EMAIL_CODE = "PAGE_VALIDATE_EMAIL_CODE"
        const val PAGE_VALIDATE_PHONE = "PAGE_VALIDATE_PHONE"
        const val PAGE_VALIDATE_PHONE_CODE = "PAGE_VALIDATE_PHONE_CODE"
        const val PAGE_NICKNAME = "PAGE_NICKNAME"
        const val PAGE_ADDITIONAL_DATA = "PAGE_ADDITIONAL_DATA"

        /**
         * Flow keys are private, unlike the page keys, so only this class can use them.
         */
        private const val FLOW_LOGIN = "FLOW_LOGIN"
        private const val FLOW_REGISTER = "FLOW_REGISTER"
        private const val FLOW_REGISTERED = "FLOW_REGISTERED"
    }

    /**
     * T only bounds the class argument. Extras are copied into the intent only when non-null.
     */
    private fun <T> startIntent(
        activity: Activity,
        cls: Class<out T>,
        extras: Bundle?
    ) {
        val intent = Intent(activity, cls)
        if (extras != null) {
            intent.putExtras(extras)
        }
        activity.startActivity(intent)
        activity.finish()
    }

    fun backStep() {

    }

    fun nextStep() {

    }
}
