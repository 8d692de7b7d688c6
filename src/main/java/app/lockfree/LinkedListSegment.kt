package app.lockfree

/** kotlinx.coroutines' Segment as the copied list node names it: a node of the lock-free segment list. */
abstract class LinkedListSegment(prev: LinkedListSegment?) : LinkedListNode(prev)

/** The marker a closed list holds in its last node's next link (kotlinx.coroutines' CLOSED symbol). */
internal val Removed = Any()
