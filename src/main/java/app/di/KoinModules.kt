/*
 * Holds the app Koin module, whose definitions AppSetupLambda adds to the module builder.
 */
package app.di

import app.config.AppSetupLambda
import org.koin.core.module.Module
import org.koin.dsl.module

object KoinModules {
    val appModule: Module = module { AppSetupLambda(13).invoke(this) }
}
