package app.movie

/** Voyager's Screen. */
typealias ScreenContent = cafe.adriel.voyager.core.screen.Screen
