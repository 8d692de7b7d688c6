package app.ui

/** The result of callbacks that return nothing: Kotlin's Unit. */
typealias NoResult = Unit
