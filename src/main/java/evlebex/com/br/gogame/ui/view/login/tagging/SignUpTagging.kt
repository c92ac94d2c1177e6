/*
 * Tags the registration screen by forwarding page and click events to a private GATracking under
 * PAGE_NAME; the public constants are the click labels that callers pass to tagClick.
 */
package evlebex.com.br.gogame.ui.view.login.tagging

import evlebex.com.br.gogame.util.tagging.GATracking
import evlebex.com.br.gogame.util.tagging.GoGameTracking

class SignUpTagging : GoGameTracking {

    private val tracking = GATracking()

    override fun tagPage() {
        tracking.onPageInitialized(PAGE_NAME)
    }

    override fun tagClick(componentName: String) {
        tracking.onClick(PAGE_NAME, componentName)
    }

    companion object {
        private const val PAGE_NAME = "registro"
        const val SIGN_UP_BUTTON = "registrar"
        const val FACEBOOK_REGISTER_BUTTON = "registrar_facebook"
        const val ALREADY_REGISTERED = "possui_conta"
    }

}
