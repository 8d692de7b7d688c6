package com.valberen.mobile

import androidx.compose.runtime.Composable
import app.movie.SplashScreen
import cafe.adriel.voyager.navigator.Navigator
import ui.theme.AppTheme

/** The app: its theme around a navigator that starts at the splash. */
@Composable
fun App() {
    AppTheme {
        Navigator(SplashScreen)
    }
}
