package R

/** Compose runtime's CompositionLocalMap, as compiled-form code types ComposerImpl.m()'s value. */
typealias i0_2 = androidx.compose.runtime.CompositionLocalMap
