package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.util.SplashSpinner

/** The app's loading spinner: SplashSpinner, the splash logo turning. */
@Composable
fun LoadingIndicator() {
    SplashSpinner(R.q_2.of(currentComposer), 0)
}
