package app.lockfree

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

public abstract class LinkedListNode(prev: LinkedListSegment?) {

    @Volatile
    private var _next: Any? = null

    @Volatile
    private var _prev: Any? = prev

    public fun clearPrev() {
        prevUpdater.set(this, null)
    }

    /**
     * _next may hold the Removed marker instead of a node.
     */
    public val next: LinkedListNode? get() {
        val node = _next
        // the closed marker reads as no next node
        return if (node === Removed) null else node as LinkedListNode?
    }

    /**
     * Unlinks this node by connecting its nearest non-removed neighbours.
     * Does nothing when this node has no next node.
     */
    public fun remove() {
        if (next == null) return
        while (true) {
            // Correctly find a non-removed prev and a non-removed next for this node
            var nodePrev = prevUpdater.get(this) as LinkedListNode?
            while (nodePrev != null && nodePrev.isRemoved()) nodePrev = prevUpdater.get(nodePrev) as LinkedListNode?

            var nodeNext = next!!
            // Skips removed successors but stops at the last node even if it is removed.
            while (nodeNext.isRemoved()) nodeNext = nodeNext.next ?: break

            // Points nodeNext back at nodePrev; a prev link already cleared to null stays null.
            while (true) {
                val nodeNextPrev = prevUpdater.get(nodeNext)
                val newPrev = if (nodeNextPrev == null) null else nodePrev
                if (prevUpdater.compareAndSet(nodeNext, nodeNextPrev, newPrev)) break
            }

            if (nodePrev != null) nextUpdater.set(nodePrev, nodeNext)

            // Retries if a neighbour was removed meanwhile, unless that removed neighbour is the
            // last node.
            if ((nodeNext.isRemoved() && nodeNext.next != null || nodePrev != null && nodePrev.isRemoved())) continue

            return
        }
    }

    public abstract fun isRemoved(): Boolean

    private companion object {
        val nextUpdater =
            AtomicReferenceFieldUpdater.newUpdater(LinkedListNode::class.java, Any::class.java, "_next")
        val prevUpdater =
            AtomicReferenceFieldUpdater.newUpdater(LinkedListNode::class.java, Any::class.java, "_prev")
    }
}
