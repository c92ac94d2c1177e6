/*
 * Reports home-screen analytics by forwarding each click and page-initialization event to a
 * GATracking instance under the fixed page name "home".
 */
package evlebex.com.br.gogame.ui.activities.tagging

import evlebex.com.br.gogame.util.tagging.GATracking
import evlebex.com.br.gogame.util.tagging.GoGameTracking

class HomeTagging : GoGameTracking {

    private val tracking = GATracking()

    companion object {
        private const val PAGE_NAME = "home"
    }

    override fun tagClick(componentName: String) {
        tracking.onClick(PAGE_NAME, componentName)
    }

    override fun tagPage() {
        tracking.onPageInitialized(PAGE_NAME)
    }
}
