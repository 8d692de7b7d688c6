package app.privivio

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.PairPinStore
import cafe.adriel.voyager.navigator.Navigator

/** Opens the pairing screen over what shows for the code a pairing link left in PairPinStore, once. */
@Composable
fun PairLinkEffect(navigator: Navigator) {
    val code by PairPinStore.pendingCode.collectAsState()
    LaunchedEffect(code) {
        val deviceId = code ?: return@LaunchedEffect
        PairPinStore.pendingCode.value = null
        navigator.push(PriviVioConfirmScreen(deviceId))
    }
}
