package app.privivio

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.PairPinStore
import app.movie.SplashScreen
import cafe.adriel.voyager.navigator.Navigator

/**
 * Opens the pairing screen over what shows for the code a pairing link left in PairPinStore, once.
 * A link at the start waits for the splash to finish its loading and its update check.
 */
@Composable
fun PairLinkEffect(navigator: Navigator) {
    val code by PairPinStore.pendingCode.collectAsState()
    LaunchedEffect(code, navigator.lastItem) {
        val deviceId = code ?: return@LaunchedEffect
        if (navigator.lastItem == SplashScreen) return@LaunchedEffect
        PairPinStore.pendingCode.value = null
        navigator.push(PriviVioConfirmScreen(deviceId))
    }
}
