package I0

import androidx.compose.ui.semantics.SemanticsProperties

/** ui's SemanticsProperties keys the copied accessibility helpers look up. */
object q_2 {
    @JvmField val g: Any = SemanticsProperties.CollectionItemInfo
    @JvmField val e: Any = SemanticsProperties.SelectableGroup
    @JvmField val f: Any = SemanticsProperties.CollectionInfo
    @JvmField val A: Any = SemanticsProperties.Selected
}
