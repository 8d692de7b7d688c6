/*
 * Clears visible after 4000 ms only if both flags hold at the call; neither is rechecked after the
 * wait.
 */
package app.player.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun hideAfterDelay(
    visible: MutableState<Boolean>,
    autoHide: MutableState<Boolean>,
) {
    if (!visible.value) return
    if (!autoHide.value) return
    delay(4000L)
    visible.value = false
}
