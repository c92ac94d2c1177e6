package evlebex.com.br.gogame.di.modules

import androidx.preference.PreferenceManager

import evlebex.com.br.gogame.api.repositories.EventRepository
import evlebex.com.br.gogame.api.repositories.GroupRepository
import evlebex.com.br.gogame.api.repositories.PlatformRepository
import evlebex.com.br.gogame.api.repositories.SignUpRepository
import evlebex.com.br.gogame.api.repositories.Users2Repository

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Defines a [Module] with the repositories modules that will be provided by the DI.
 */
val repositoryModule = module {
    factory { SignUpRepository(get()) }
    factory { Users2Repository(get()) }
    factory { GroupRepository(get()) }
    factory { PlatformRepository(get()) }
    factory { EventRepository(get()) }
}

/**
 * Defines a [Module] that will provide the shared preferences
 */
val preferenceModule = module {
    single { PreferenceManager.getDefaultSharedPreferences(get()) }
}
