/*
 * Tags the first screen of the login flow: tagPage and tagClick forward to a private GATracking
 * under PAGE_NAME, with labels for the first-access and existing-account choices.
 */
package evlebex.com.br.gogame.ui.view.login.tagging

import evlebex.com.br.gogame.util.tagging.GATracking
import evlebex.com.br.gogame.util.tagging.GoGameTracking

class StartLoginTagging : GoGameTracking {

    private val tracking = GATracking()

    override fun tagPage() {
        tracking.onPageInitialized(PAGE_NAME)
    }

    override fun tagClick(componentName: String) {
        tracking.onClick(PAGE_NAME, componentName)
    }

    companion object {
        private const val PAGE_NAME = "welcome"
        const val FIRST_ACCESS = "primeiro_acesso"
        const val ALREADY_REGISTERED = "tenho_conta"
    }

}
