/*
 * Tags the platform step by sending page opens and clicks through a private GATracking with the
 * fixed PAGE_NAME; NEXT is the one component label defined here.
 */
package evlebex.com.br.gogame.ui.view.login.tagging

import evlebex.com.br.gogame.util.tagging.GATracking
import evlebex.com.br.gogame.util.tagging.GoGameTracking

class MyWelcomeConsoleTagging : GoGameTracking {

    private val tracking = GATracking()

    override fun tagPage() {
        tracking.onPageInitialized(PAGE_NAME)
    }

    override fun tagClick(componentName: String) {
        tracking.onClick(PAGE_NAME, componentName)
    }

    companion object {
        private const val PAGE_NAME = "cad_plataf"
        const val NEXT = "proximo"
    }

}
