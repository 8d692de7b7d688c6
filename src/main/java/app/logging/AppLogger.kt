package app.logging

import io.github.aakira.napier.Napier

/** The app's logger is Napier; these are the names its callers use. */
typealias AppLogger = Napier
typealias LogLevel = io.github.aakira.napier.LogLevel
typealias LogLevel2 = io.github.aakira.napier.LogLevel
typealias LogPriority = io.github.aakira.napier.LogLevel

fun log(priority: LogLevel, tag: String?, throwable: Throwable?, message: String) =
    Napier.log(priority, tag, throwable, message)

/** A warning under [tag]. */
fun Napier.wTag(tag: String, throwable: Throwable?, message: String) = w(message, throwable, tag)

/** A debug message under [tag]. */
fun Napier.debug(tag: String, message: () -> String) = d(tag = tag, message = message)

/** An error with its [throwable] under [tag]. */
fun Napier.error(throwable: Throwable?, tag: String, message: () -> String) = e(throwable, tag, message)

/** A warning with its [throwable] under [tag]. */
fun Napier.warn(throwable: Throwable?, tag: String, message: () -> String) = w(throwable, tag, message)
