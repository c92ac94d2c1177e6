/*
 * Tags the password-recovery screen by forwarding page opens and clicks to a private GATracking,
 * always under the private PAGE_NAME, so callers only choose the component.
 */
package evlebex.com.br.gogame.ui.view.login.tagging

import evlebex.com.br.gogame.util.tagging.GATracking
import evlebex.com.br.gogame.util.tagging.GoGameTracking

class ForgotPasswordTagging : GoGameTracking {

    private val tracking = GATracking()

    override fun tagPage() {
        tracking.onPageInitialized(PAGE_NAME)
    }

    override fun tagClick(componentName: String) {
        tracking.onClick(PAGE_NAME, componentName)
    }

    companion object {
        private const val PAGE_NAME = "esqueci_senha"
        const val SEND_EMAIL_BUTTON = "enviar_email"
    }

}
