package I0

/**
 * ui's SemanticsNode as the copied accessibility helpers read it: [i] its configuration, [j] its
 * parent, [c] its layout node, [e] its bounds in the root; [h] lists a parent's children. The real
 * node keeps the layout node's place order internal, so this is the shape those helpers need, not a
 * wrapper.
 */
abstract class n_2 {
    abstract fun i(): Config

    abstract fun j(): n_2?

    abstract val c: LayoutNode

    abstract fun e(): Bounds

    abstract val children: List<n_2>

    /** The configuration's properties: [j] maps each key to its value. */
    class Config(@JvmField val j: Map<Any, Any?>)

    /** [t] is the layout node's place order. */
    interface LayoutNode {
        fun t(): Int
    }

    /** [a] is the bounds' centre, packed as an Offset. */
    interface Bounds {
        fun a(): Long
    }

    companion object {
        @JvmStatic
        fun h(parent: n_2, includeReplacedChildren: Boolean, flags: Int): List<n_2> = parent.children
    }
}
