package app.lockfree

/** The coroutine scope the player's final progress save runs in. */
typealias LockFreeScope = kotlinx.coroutines.CoroutineScope
