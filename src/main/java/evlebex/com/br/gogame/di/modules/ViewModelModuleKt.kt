/*
 * Exposes the Koin module built from the ViewModelModuleViewModelModuleClosure declaration.
 */
package evlebex.com.br.gogame.di.modules

import org.koin.core.module.Module
import org.koin.dsl.module

val viewModelModule: Module = module(moduleDeclaration = ViewModelModuleViewModelModuleClosure)
