/*
 * Tags the game-selection screen by forwarding page opens and clicks to a private GATracking under
 * a fixed page name; CONFIRM is the only click label it exposes.
 */
package evlebex.com.br.gogame.ui.view.login.tagging

import evlebex.com.br.gogame.util.tagging.GATracking
import evlebex.com.br.gogame.util.tagging.GoGameTracking

class MyGameSearchForSelectionTagging : GoGameTracking {

    private val tracking = GATracking()

    override fun tagPage() {
        tracking.onPageInitialized(PAGE_NAME)
    }

    override fun tagClick(componentName: String) {
        tracking.onClick(PAGE_NAME, componentName)
    }

    companion object {
        private const val PAGE_NAME = "cad_jogos"
        const val CONFIRM = "confirmar"
    }

}
