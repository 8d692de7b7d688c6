package com.valberen.mobile

import android.app.Application
import app.config.AppSetupLambda
import app.http.MultiCaseLambda
import coil3.ImageLoader
import coil3.PlatformContext
import coil3.SingletonImageLoader
import com.valberen.mobile.api.DomainResolver
import core.AppContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.core.context.startKoin
import org.koin.mp.KoinPlatform

class MainApplication : Application(), SingletonImageLoader.Factory {
    override fun onCreate() {
        super.onCreate()
        AppContext.context = this
        // Case 3 runs case 1 (logger, Android context, appModule), then adds coreModule.
        startKoin { MultiCaseLambda(3, MultiCaseLambda(1, this@MainApplication)).invoke(this) }
        // The remote domain list is fetched once per start; failover reads it later.
        val domainResolver = KoinPlatform.getKoin().get<DomainResolver>()
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch { domainResolver.refreshDomains() }
    }

    /** The image loader every poster goes through (AppSetupLambda(0)). */
    override fun newImageLoader(context: PlatformContext): ImageLoader =
        AppSetupLambda(0).invoke(context) as ImageLoader
}
