/*
 * Tags the nickname screen: tagPage reports the page under PAGE_NAME, and tagClick reports a
 * component name, usually one of the constants below, under that same page.
 */
package evlebex.com.br.gogame.ui.view.login.tagging

import evlebex.com.br.gogame.util.tagging.GATracking
import evlebex.com.br.gogame.util.tagging.GoGameTracking

class FirstAccessNicknameTagging : GoGameTracking {

    /**
     * Each tagging object creates its own GATracking when it is constructed.
     */
    private val tracking = GATracking()

    override fun tagPage() {
        tracking.onPageInitialized(PAGE_NAME)
    }

    override fun tagClick(componentName: String) {
        tracking.onClick(PAGE_NAME, componentName)
    }

    companion object {
        private const val PAGE_NAME = "cad_nickname"
        const val CONFIRM = "confirmar"
        const val CHECK_AVAILABILITY = "verificar_dispon"
    }

}
