/*
 * Writes a value into shared state, casting to String for kind 0 or Int for kind 1, so a
 * mismatched value throws.
 */
package app.player.ui

import androidx.compose.runtime.MutableState

class StateSetter(
    val state: MutableState<Any?>,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> state.value = value as String
            1 -> state.value = value as Int
            else -> state.value = value
        }
    }
}
