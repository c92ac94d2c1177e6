/*
 * Passes a string map to User2Repository's phone login methods and returns each Retrofit Call for
 * the caller to run.
 */
package evlebex.com.br.gogame.interactor.user2

import android.content.Context

import evlebex.com.br.gogame.api.repositories.old.User2Repository

import retrofit2.Call

class  PhoneLoginIteractor(context : Context) {
    /**
     * Built once per instance from the given context.
     */
    private var repository: User2Repository = User2Repository((context))

    fun execute(map: Map<String, String>): Call<Any> {
        return repository.phoneLogin(map)
    }

    fun executeNode(map: Map<String, String>): Call<Any> {
        return repository.phoneLoginNode(map)
    }
}
