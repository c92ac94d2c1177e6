/*
 * Fills a Koin module with twelve view model definitions, one per view model class imported above.
 * For each type, invoke pairs a builder object named ViewModelModuleViewModelModuleClosure1xN,
 * which takes a Scope and DefinitionParameters, with a BeanDefinition of kind Factory. It adds
 * that definition to the module and then marks it as a view model. All twelve share the same null
 * qualifier, root scope and empty list of extra types, so they differ only in class and builder.
 * The file-level suppression lets the code use library members that visibility rules would
 * otherwise block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package evlebex.com.br.gogame.di.modules

import evlebex.com.br.gogame.ui.event.viewmodel.CreateEventViewModel
import evlebex.com.br.gogame.ui.event.viewmodel.EventDetailsViewModel
import evlebex.com.br.gogame.ui.event.viewmodel.EventViewModel
import evlebex.com.br.gogame.ui.event.viewmodel.ListEventsViewModel
import evlebex.com.br.gogame.ui.groups.viewmodels.CreateGroupViewModel
import evlebex.com.br.gogame.ui.groups.viewmodels.GroupViewModel
import evlebex.com.br.gogame.ui.groups.viewmodels.ListGroupViewModel
import evlebex.com.br.gogame.ui.groups.viewmodels.SearchPlatformGroupViewModel
import evlebex.com.br.gogame.ui.view.search.viewmodels.SearchEventsViewModel
import evlebex.com.br.gogame.ui.view.search.viewmodels.SearchGroupsViewModel
import evlebex.com.br.gogame.viewmodel.SignUpViewModel
import evlebex.com.br.gogame.viewmodel.UserViewModel

import kotlin.reflect.KClass

import org.koin.android.viewmodel.dsl.setIsViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.module.addDefinition
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

// Registers every view model of the app as a factory definition in the given module.
internal object ViewModelModuleViewModelModuleClosure : Function1<Module, Unit> {
    /**
     * Called with the module being filled. The with block makes rootScope, definitions and
     * makeOptions refer to that module, so each registration below lands in it.
     */
    override fun invoke(receiver: Module) {
        with(receiver) {
            // Null for every entry, so each view model is registered without a name and is looked
            // up by its class alone.
            val qualifier: Qualifier? = null
            // Builder that Koin runs to produce a UserViewModel. Its explicit function type fixes
            // the generic parameter so that it matches the BeanDefinition on the next line.
            val definition: Function2<Scope, DefinitionParameters, UserViewModel> = ViewModelModuleViewModelModuleClosure1x1
            // Kind.Factory means a new instance is built on each resolution rather than one shared
            // instance. The empty list adds no secondary types, so the entry is bound only to
            // UserViewModel itself and not to any supertype. rootScope makes it resolvable without
            // opening another scope.
            val beanDefinition: BeanDefinition<UserViewModel> = BeanDefinition<UserViewModel>(rootScope, UserViewModel::class, qualifier, definition, Kind.Factory, emptyList<KClass<*>>(), makeOptions(false))
            definitions.addDefinition(beanDefinition)
            // Marks the same beanDefinition reference that was just added, so that Koin's Android
            // view model lookup recognises this entry. The same add-then-mark pair repeats for
            // each of the eleven entries that follow.
            beanDefinition.setIsViewModel()
            val definition1: Function2<Scope, DefinitionParameters, SignUpViewModel> = ViewModelModuleViewModelModuleClosure1x2
            val beanDefinition1: BeanDefinition<SignUpViewModel> = BeanDefinition<SignUpViewModel>(rootScope, SignUpViewModel::class, qualifier, definition1, Kind.Factory, emptyList<KClass<*>>(), makeOptions(false))
            definitions.addDefinition(beanDefinition1)
            beanDefinition1.setIsViewModel()
            val definition2: Function2<Scope, DefinitionParameters, SearchGroupsViewModel> = ViewModelModuleViewModelModuleClosure1x3
            val beanDefinition2: BeanDefinition<SearchGroupsViewModel> = BeanDefinition<SearchGroupsViewModel>(rootScope, SearchGroupsViewModel::class, qualifier, definition2, Kind.Factory, emptyList<KClass<*>>(), makeOptions(false))
            definitions.addDefinition(beanDefinition2)
            beanDefinition2.setIsViewModel()
            val definition3: Function2<Scope, DefinitionParameters, GroupViewModel> = ViewModelModuleViewModelModuleClosure1x4
            val beanDefinition3: BeanDefinition<GroupViewModel> = BeanDefinition<GroupViewModel>(rootScope, GroupViewModel::class, qualifier, definition3, Kind.Factory, emptyList<KClass<*>>(), makeOptions(false))
            definitions.addDefinition(beanDefinition3)
            beanDefinition3.setIsViewModel()
            val definition4: Function2<Scope, DefinitionParameters, CreateGroupViewModel> = ViewModelModuleViewModelModuleClosure1x5
            val beanDefinition4: BeanDefinition<CreateGroupViewModel> = BeanDefinition<CreateGroupViewModel>(rootScope, CreateGroupViewModel::class, qualifier, definition4, Kind.Factory, emptyList<KClass<*>>(), makeOptions(false))
            definitions.addDefinition(beanDefinition4)
            beanDefinition4.setIsViewModel()
            val definition5: Function2<Scope, DefinitionParameters, SearchPlatformGroupViewModel> = ViewModelModuleViewModelModuleClosure1x6
            val beanDefinition5: BeanDefinition<SearchPlatformGroupViewModel> = BeanDefinition<SearchPlatformGroupViewModel>(rootScope, SearchPlatformGroupViewModel::class, qualifier, definition5, Kind.Factory, emptyList<KClass<*>>(), makeOptions(false))
            definitions.addDefinition(beanDefinition5)
            beanDefinition5.setIsViewModel()
            val definition6: Function2<Scope, DefinitionParameters, ListGroupViewModel> = ViewModelModuleViewModelModuleClosure1x7
            val beanDefinition6: BeanDefinition<ListGroupViewModel> = BeanDefinition<ListGroupViewModel>(rootScope, ListGroupViewModel::class, qualifier, definition6, Kind.Factory, emptyList<KClass<*>>(), makeOptions(false))
            definitions.addDefinition(beanDefinition6)
            beanDefinition6.setIsViewModel()
            val definition7: Function2<Scope, DefinitionParameters, ListEventsViewModel> = ViewModelModuleViewModelModuleClosure1x8
            val beanDefinition7: BeanDefinition<ListEventsViewModel> = BeanDefinition<ListEventsViewModel>(rootScope, ListEventsViewModel::class, qualifier, definition7, Kind.Factory, emptyList<KClass<*>>(), makeOptions(false))
            definitions.addDefinition(beanDefinition7)
            beanDefinition7.setIsViewModel()
            val definition8: Function2<Scope, DefinitionParameters, CreateEventViewModel> = ViewModelModuleViewModelModuleClosure1x9
            val beanDefinition8: BeanDefinition<CreateEventViewModel> = BeanDefinition<CreateEventViewModel>(rootScope, CreateEventViewModel::class, qualifier, definition8, Kind.Factory, emptyList<KClass<*>>(), makeOptions(false))
            definitions.addDefinition(beanDefinition8)
            beanDefinition8.setIsViewModel()
            val definition9: Function2<Scope, DefinitionParameters, EventViewModel> = ViewModelModuleViewModelModuleClosure1x10
            val beanDefinition9: BeanDefinition<EventViewModel> = BeanDefinition<EventViewModel>(rootScope, EventViewModel::class, qualifier, definition9, Kind.Factory, emptyList<KClass<*>>(), makeOptions(false))
            definitions.addDefinition(beanDefinition9)
            beanDefinition9.setIsViewModel()
            val definition10: Function2<Scope, DefinitionParameters, SearchEventsViewModel> = ViewModelModuleViewModelModuleClosure1x11
            val beanDefinition10: BeanDefinition<SearchEventsViewModel> = BeanDefinition<SearchEventsViewModel>(rootScope, SearchEventsViewModel::class, qualifier, definition10, Kind.Factory, emptyList<KClass<*>>(), makeOptions(false))
            definitions.addDefinition(beanDefinition10)
            beanDefinition10.setIsViewModel()
            val definition11: Function2<Scope, DefinitionParameters, EventDetailsViewModel> = ViewModelModuleViewModelModuleClosure1x12
            val beanDefinition11: BeanDefinition<EventDetailsViewModel> = BeanDefinition<EventDetailsViewModel>(rootScope, EventDetailsViewModel::class, qualifier, definition11, Kind.Factory, emptyList<KClass<*>>(), makeOptions(false))
            definitions.addDefinition(beanDefinition11)
            // Last of the twelve registrations. A further view model class needs its own builder,
            // BeanDefinition, addDefinition call and setIsViewModel call, written in the same
            // pattern.
            beanDefinition11.setIsViewModel()
        }
    }
}
