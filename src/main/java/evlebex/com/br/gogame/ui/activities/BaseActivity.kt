package evlebex.com.br.gogame.ui.activities

/**
 * Base of the Kotlin screens (events, groups) that show a back arrow in their action bar.
 */
open class BaseActivity : evlebex.com.br.gogame.ui.view.base.BaseActivity() {

    fun showBackArrow() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
