package app.ui

/** Kotlin's Unit, as the shrunk code names the result of a callback that returns nothing. */
typealias NoResult = Unit
