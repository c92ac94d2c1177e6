/*
 * Implements (Module) -> Unit, so it can be passed wherever a Koin module configuration function
 * is accepted, adding four service singletons to that module.
 */
package evlebex.com.br.gogame.di.modules

import evlebex.com.br.gogame.api.services.EventService
import evlebex.com.br.gogame.api.services.GroupsService
import evlebex.com.br.gogame.api.services.PlatformService
import evlebex.com.br.gogame.api.services.Users2Service

import org.koin.core.module.Module

/**
 * Registers the API services as singletons in the given [Module].
 */
internal object HttpModuleServiceModuleClosure : (Module) -> Unit {

    override fun invoke(module: Module) {
        // Koin keys each single by its type argument, builds it on first request and reuses that
        // instance afterwards.
        module.single<Users2Service>(definition = HttpModuleServiceModuleClosure1x1)
        module.single<GroupsService>(definition = HttpModuleServiceModuleClosure1x2)
        module.single<PlatformService>(definition = HttpModuleServiceModuleClosure1x3)
        module.single<EventService>(definition = HttpModuleServiceModuleClosure1x4)
    }

}
