package app.state

/** Compose's SnapshotStateList. */
typealias StateList<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>
