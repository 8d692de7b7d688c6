package core.ui.model

import androidx.compose.ui.layout.MeasureResult

// ui's layout nodes as the copied placement lambda (MultiCaseAction case 2) reads them; their
// placement state is internal to ui, so these are the shapes that lambda needs.

/** A layout node: its children, place order and layout delegate. */
abstract class ComposeModel {
    abstract val layoutDelegate: LayoutDelegate

    abstract fun placeOrder(): Int

    abstract fun children(): Children

    abstract fun invalidateOrder()

    abstract fun requestLayout()

    /** A node's children: the first [size] slots of [content]. */
    abstract class Children {
        abstract val size: Int

        abstract val content: Array<Any?>
    }

    /** The node's layout state: how many children were placed in this pass, the node, its measure pass. */
    abstract class LayoutDelegate {
        abstract var placeCounter: Int

        abstract val node: ComposeModel

        abstract val measureDelegate: MeasureDelegate
    }

    /** A child's measure pass: its place orders, whether it is placed, how its parent measured it. */
    abstract class MeasureDelegate {
        abstract var previousPlaceOrder: Int

        abstract var placeOrder: Int

        abstract var isPlaced: Boolean

        abstract var usage: Int

        abstract val alignment: AlignmentLines

        abstract fun markNotPlaced()
    }

    /**
     * The alignment lines a child reports; [usedInLayout] says its parent's layout read them, and
     * [previousUsedInLayout] says the same of the layout before.
     */
    abstract class AlignmentLines {
        abstract var usedInLayout: Boolean

        abstract var previousUsedInLayout: Boolean
    }
}

/** A measure pass delegate: its node's layout delegate, and the coordinator whose result places the children. */
abstract class App {
    abstract val layoutDelegate: ComposeModel.LayoutDelegate

    abstract fun coordinator(): Coordinator

    /** The inner coordinator: [result] is its measure result. */
    abstract class Coordinator {
        abstract fun result(): MeasureResult
    }
}
