package app.di

import app.config.AppSetupLambda
import org.koin.core.module.Module
import org.koin.dsl.module

/** The singletons (AppSetupLambda(13)). */
val appModule: Module get() = KoinModules.appModule

/** UpdateChecker and the screen models (AppSetupLambda(14)). */
val coreModule: Module = module { AppSetupLambda(14).invoke(this) }
