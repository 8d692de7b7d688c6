package com.valberen.mobile

import androidx.compose.runtime.Composable
import app.movie.SplashScreen
import app.privivio.PairLinkEffect
import cafe.adriel.voyager.navigator.CurrentScreen
import cafe.adriel.voyager.navigator.Navigator
import ui.theme.AppTheme

/**
 * The app: its theme around a navigator that starts at the splash. A pairing link, at the start
 * or while the app runs, opens the pairing screen over what shows.
 */
@Composable
fun App() {
    AppTheme {
        Navigator(SplashScreen) { navigator ->
            PairLinkEffect(navigator)
            CurrentScreen()
        }
    }
}
