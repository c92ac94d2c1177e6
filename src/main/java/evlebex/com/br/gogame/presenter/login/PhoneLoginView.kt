/*
 * Callbacks PhoneLoginPresenter uses to drive the login screen: progress, switching between SMS
 * and code steps, messages, and which screen opens next.
 */
package evlebex.com.br.gogame.presenter.login

import evlebex.com.br.gogame.data.models.user.User

interface PhoneLoginView {
    fun setupViewValidateToken()
    fun setupViewSendSms()
    fun showProgress(show: Boolean)
    fun failureRoutine(message: String?)
    fun successRoutine(success: User, firstLogin: Boolean)
    fun callGogame()
    fun openAdditionalData()
    fun openCheckValidationEmailStep1()
    fun openCheckValidationEmailStep2()
}
