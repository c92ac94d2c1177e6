/*
 * Shows the notification list under a toolbar: onCreate sets up the toolbar, then adds
 * NotificationFragment to flNotification only on first creation. The navigation button clears the
 * task and starts MainActivity in its place.
 */
package evlebex.com.br.gogame.ui.view.notification

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.ui.activities.MainActivity

class NotificationActivity : AppCompatActivity(R.layout.activity_notification) {

    /**
     * Lazy, so the lookup runs only after super.onCreate has inflated the layout given to the
     * constructor.
     */
    private val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()

        // After a restore, the fragment manager has already re-created the fragment, so adding it
        // again here would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.flNotification,
                    NotificationFragment.newInstance(),
                    "notificationList"
                )
                .commit()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.title = getString(R.string.notifications_label)
        toolbar?.setNavigationOnClickListener {
            goToHome()
        }
        // Tints the up arrow white; if there is no icon, nothing is tinted.
        val drawable: Drawable? = toolbar.navigationIcon
        if (drawable != null) {
            val color: Int = resources.getColor(R.color.white)
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }

    private fun goToHome() {
        val i = Intent(baseContext, MainActivity::class.java)
        // Clearing the task leaves MainActivity as the only activity, so pressing back from home
        // does not return to this screen.
        i.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        startActivity(i)
        finish()
    }

}
