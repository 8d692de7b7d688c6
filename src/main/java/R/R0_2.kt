package R

import androidx.compose.runtime.Composable

/**
 * Compose runtime's CompositionLocal as compiled-form code reads it (ComposerImpl.k): [current]
 * gives its value, already in the bridge form those readers cast it to (O.I_2.a gives an O.G_2).
 */
class R0_2(@JvmField val current: @Composable () -> Any?)
