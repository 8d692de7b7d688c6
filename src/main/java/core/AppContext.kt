package core

import android.content.Context

/** The application context, set by MainApplication before Koin builds anything that needs it. */
object AppContext {
    @Volatile
    var context: Context? = null
}
