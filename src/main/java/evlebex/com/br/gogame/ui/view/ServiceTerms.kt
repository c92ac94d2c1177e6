/*
 * Reports the terms view through GoGameApp first. It then builds a terms page address from the
 * current language and passes it to SharedUtils.redirectLink. The activity sets no content view of
 * its own.
 */
package evlebex.com.br.gogame.ui.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import evlebex.com.br.gogame.di.GoGameApp
import evlebex.com.br.gogame.util.general.SharedUtils

class ServiceTerms : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GoGameApp.getInstance().reportTerms()
        val urlSite = "https://terms-site.example/terms-${GoGameApp.getLanguage()}.html"
        SharedUtils.redirectLink(this, urlSite, false)

    }
}
