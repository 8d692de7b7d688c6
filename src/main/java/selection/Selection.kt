package selection

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** A tap on a single-choice row ([kind] 0) or on its radio button (1): [id] becomes the choice held in [state]. */
class SelectOption(private val id: String, private val state: MutableState<Any?>, @Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = id
    }
}

/** The single choice's apply button ([kind] 1): hands the choice held in [state] to [onApply]. */
class ApplySelection(private val onApply: (Any?) -> Any?, private val state: MutableState<Any?>, @Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() {
        onApply(state.value)
    }
}

/** The single choice's button label. */
object SelectionContent {
    val applyLabel: @Composable RowScope.() -> Unit = { Text("Áp dụng") }
}
