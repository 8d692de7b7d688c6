package R

/** Compose runtime's MutableIntState, as the shrunk code names it. */
typealias c0_2 = androidx.compose.runtime.MutableIntState
