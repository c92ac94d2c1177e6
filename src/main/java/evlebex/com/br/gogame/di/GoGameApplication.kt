/*
 * Sets up app-wide services once when the process starts. Cloudinary's MediaManager and Once are
 * initialised with this Application, then Koin starts with the eight modules so later injections
 * can resolve. Finally, Pushwoosh push registration is requested, and the callback logs either the
 * failure or the received token.
 */
package evlebex.com.br.gogame.di

import android.util.Log
import com.cloudinary.android.MediaManager
import com.pushwoosh.Pushwoosh
import evlebex.com.br.gogame.di.modules.adapterModule
import evlebex.com.br.gogame.di.modules.clientModule
import evlebex.com.br.gogame.di.modules.fragmentModule
import evlebex.com.br.gogame.di.modules.repositoryModule
import evlebex.com.br.gogame.di.modules.preferenceModule
import evlebex.com.br.gogame.di.modules.retrofitModule
import evlebex.com.br.gogame.di.modules.serviceModule
import evlebex.com.br.gogame.di.modules.viewModelModule
import jonathanfinerty.once.Once
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class GoGameApplication : GoGameApp() {

    override fun onCreate() {
        super.onCreate()
        MediaManager.init(this)
        Once.initialise(this)
        startKoin {
            // Koin 2.2's INFO-level timing calls a kotlin.time API that newer stdlibs no longer have
            androidLogger(Level.ERROR)
            // Registers this Application as the Koin context, so a get() for a Context, as in
            // adapterModule, resolves to it.
            androidContext(this@GoGameApplication)
            modules(
                viewModelModule,
                repositoryModule,
                preferenceModule,
                adapterModule,
                clientModule,
                fragmentModule,
                retrofitModule,
                serviceModule
            )
        }

        // The callback reports its result later. A failure is only logged with its exception and
        // is not retried here, so startup continues without push.
        Pushwoosh.getInstance().registerForPushNotifications { result ->
            if (!result.isSuccess) {
                val e = result.exception
                Log.i("fcm", e?.message, e)
                return@registerForPushNotifications
            }

            Log.i("fcm", "token: ${result.data}")
        }
    }
}
