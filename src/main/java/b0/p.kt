package b0

/** Compose runtime's SnapshotStateList, as the shrunk code names it. */
typealias p<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>
