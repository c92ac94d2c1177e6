/*
 * Sends Firebase Analytics events named from a page name, plus a component name for clicks, each
 * with an empty parameter Bundle.
 */
package evlebex.com.br.gogame.util.tagging

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import evlebex.com.br.gogame.di.GoGameApp

class GATracking {

    private val firebaseAnalytics: FirebaseAnalytics =
        GoGameApp.getInstance().getmFirebaseAnalytics()

    fun onClick(pageName: String, componentName: String) {
        // Page home with component play gives the event t_home_b_play.
        firebaseAnalytics.logEvent("t_${pageName}_b_${componentName}", Bundle())
    }

    fun onPageInitialized(pageName: String) {
        firebaseAnalytics.logEvent("t_${pageName}", Bundle())
    }
}
