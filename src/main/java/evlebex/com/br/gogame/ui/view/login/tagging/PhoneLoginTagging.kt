/*
 * Tags the phone sign-up screen: both methods forward to a private GATracking with the same
 * PAGE_NAME, and the three constants are component names that callers pass to tagClick.
 */
package evlebex.com.br.gogame.ui.view.login.tagging

import evlebex.com.br.gogame.util.tagging.GATracking
import evlebex.com.br.gogame.util.tagging.GoGameTracking

class PhoneLoginTagging : GoGameTracking {

    private val tracking = GATracking()

    override fun tagPage() {
        tracking.onPageInitialized(PAGE_NAME)
    }

    override fun tagClick(componentName: String) {
        tracking.onClick(PAGE_NAME, componentName)
    }

    companion object {
        private const val PAGE_NAME = "cad_celular"
        const val VALIDATE_TOKEN = "validar_token"
        const val RECEIVE_SMS_BUTTON = "enviar_sms"
        const val SERVICE_TERMS_BUTTON = "login_facebook"
    }

}
