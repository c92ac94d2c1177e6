/*
 * Works like the other tagging classes: tagPage and tagClick both go to a private GATracking under
 * one fixed page name, so every click is reported together with this page.
 */
package evlebex.com.br.gogame.ui.view.login.tagging

import evlebex.com.br.gogame.util.tagging.GATracking
import evlebex.com.br.gogame.util.tagging.GoGameTracking

class EmailValidationStep2Tagging : GoGameTracking {

    private val tracking = GATracking()

    override fun tagPage() {
        tracking.onPageInitialized(PAGE_NAME)
    }

    override fun tagClick(componentName: String) {
        tracking.onClick(PAGE_NAME, componentName)
    }

    companion object {
        private const val PAGE_NAME = "validar_cod_email"
        /**
         * This is sent as a component name through tagClick, even though the same string is the
         * page name in EmailValidationStep1Tagging.
         */
        const val VALIDATE_EMAIL = "validar_email"
        const val CORRECT_EMAIL = "corrigir_email"
        const val RESEND_EMAIL = "reenviar_codigo"
    }

}
