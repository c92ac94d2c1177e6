/*
 * Tags the login screen: tagPage sends the page event and tagClick sends a click for a given
 * component, both through the GATracking created with this object.
 */
package evlebex.com.br.gogame.ui.view.login.tagging

import evlebex.com.br.gogame.util.tagging.GATracking
import evlebex.com.br.gogame.util.tagging.GoGameTracking

class LoginTagging : GoGameTracking {

    private val tracking = GATracking()

    override fun tagPage() {
        tracking.onPageInitialized(PAGE_NAME)
    }

    override fun tagClick(componentName: String) {
        tracking.onClick(PAGE_NAME, componentName)
    }

    companion object {
        private const val PAGE_NAME = "login"
        /**
         * tagClick does not check its argument, so any string is sent, not only these constants.
         */
        const val FORGOT_PASSWORD_BUTTON = "esqueci_senha"
        const val COMMON_LOGIN_BUTTON = "login_comum"
        const val PHONE_LOGIN_BUTTON = "login_telefone"
        const val FACEBOOK_LOGIN_BUTTON = "login_facebook"
    }

}
