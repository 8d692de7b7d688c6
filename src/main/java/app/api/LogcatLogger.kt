/*
 * Routes Ktor client log lines to AppLogger at VERBOSE level with the tag Ktor.
 */
package app.api

import io.ktor.client.plugins.logging.Logger
import app.logging.AppLogger
import app.logging.LogLevel

class LogcatLogger : Logger {
    override fun log(message: String) {
        AppLogger.log(LogLevel.VERBOSE, "Ktor", null, message)
    }
}
