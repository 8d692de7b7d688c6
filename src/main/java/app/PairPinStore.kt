package app

import kotlinx.coroutines.flow.MutableStateFlow

/** Holds the pairing code that a deep link brought in, until the pairing screen reads it. */
object PairPinStore {
    val pendingCode = MutableStateFlow<String?>(null)
}
