package app.runtime

import app.maps.HashIndexMap

// The compose runtime's pending groups, as the copied indexing lambda (MultiCaseAction case 26) reads them.

/** The groups to index. */
abstract class GroupEntries {
    abstract val entries: List<Any?>
}

/** A group: its key, and the object key it was started with, if any. */
abstract class GroupEntry {
    abstract val key: Any

    abstract val objectKey: Any?
}

/** Two keys taken together. */
data class JoinedKey(val left: Any?, val right: Any?)

/** The groups indexed by key. */
class EntryIndex(@JvmField val map: HashIndexMap)
