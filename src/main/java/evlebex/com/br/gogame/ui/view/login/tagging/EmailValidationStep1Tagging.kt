/*
 * Forwards page-open and click events for one screen to its own GATracking instance, always tagged
 * with the fixed PAGE_NAME below.
 */
package evlebex.com.br.gogame.ui.view.login.tagging

import evlebex.com.br.gogame.util.tagging.GATracking
import evlebex.com.br.gogame.util.tagging.GoGameTracking

class EmailValidationStep1Tagging : GoGameTracking {

    private val tracking = GATracking()

    override fun tagPage() {
        tracking.onPageInitialized(PAGE_NAME)
    }

    override fun tagClick(componentName: String) {
        tracking.onClick(PAGE_NAME, componentName)
    }

    companion object {
        private const val PAGE_NAME = "validar_email"
        /**
         * Public so callers can pass it to tagClick as componentName, while the page name stays
         * private.
         */
        const val CONFIRM = "confirmar"
    }

}
