package evlebex.com.br.gogame.ui.activities.extensions

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.snackbar.Snackbar

/**
 * @param message the message text
 * When called will notify user with a [Snackbar]
 */
internal fun Activity.notify(message: String) {
    // Without a focused view there is no anchor for the Snackbar, so the message is silently
    // dropped.
    this.currentFocus?.let {
        Snackbar.make(it, message, Snackbar.LENGTH_LONG).show()
    }
}


/**
 * Create an extension to simplify the transactions: begins a transaction, calls the block on it
 * and commits it
 */
internal fun AppCompatActivity.fragmentTransaction(execute: FragmentTransaction.() -> Unit) {
    val transaction = supportFragmentManager.beginTransaction()
    // The block runs before commit, so every operation it adds lands in this one transaction.
    transaction.execute()
    transaction.commit()
}
