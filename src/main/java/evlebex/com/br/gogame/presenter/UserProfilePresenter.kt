/*
 * Loads a user's profile through UserProfileIntegrator on the IO scheduler and hands the result to
 * the view on the main thread. Subscriptions are collected so that onDestroy can cancel them.
 */
package evlebex.com.br.gogame.presenter

import android.content.Context

import evlebex.com.br.gogame.UserProfileIntegrator
import evlebex.com.br.gogame.UserProfileView
import evlebex.com.br.gogame.api.repositories.old.User2Repository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class UserProfilePresenter(private val context: Context, private var view: UserProfileView) {
    private val disposable: CompositeDisposable
    private val integrator: UserProfileIntegrator

    init {
        this.disposable = CompositeDisposable()
        this.integrator = UserProfileIntegrator(User2Repository(context))
    }

    fun getUserData(userId: String) {
        disposable.add(integrator.execute(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    view.updateScreen(it)
                },
                {
                }
            )
        )
    }

    /**
     * clear() disposes pending subscriptions but keeps the container usable, so getUserData still
     * works afterwards.
     */
    fun onDestroy() {
        disposable.clear()
    }

}
