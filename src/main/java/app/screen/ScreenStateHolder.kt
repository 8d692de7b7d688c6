package app.screen

/** Voyager's ScreenModel. */
typealias ScreenStateHolder = cafe.adriel.voyager.core.model.ScreenModel
