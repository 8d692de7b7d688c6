package com.valberen.mobile

import android.app.Application
import app.http.MultiCaseLambda
import core.AppContext
import org.koin.core.context.startKoin

class MainApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppContext.context = this
        // Case 3 runs case 1 (logger, Android context, appModule), then adds coreModule.
        startKoin { MultiCaseLambda(3, MultiCaseLambda(1, this@MainApplication)).invoke(this) }
    }
}
