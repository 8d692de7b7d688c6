package app.ui.util

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.player.ui.PlayerOption
import R.composeIn
import ui.theme.Spacing
import ui.theme.TextStyles

/**
 * The option picker's card content ([kind] 0): the [title], if any, over one SelectableOptionRow a
 * choice. The choices are PlayerOptions, as the player's option sheet takes them; the one whose
 * value equals [selected] is marked, and a tap reports its value to [onSelect], then closes the
 * picker.
 */
class OptionPickerContent(
    private val title: String?,
    private val options: List<*>,
    private val selected: Any?,
    private val onSelect: (Any?) -> Any?,
    private val onDismiss: () -> Any?,
    @Suppress("unused") private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = composeIn(R.q_2.of(composer!!)) {
        Column(Modifier.padding(vertical = Spacing.sm)) {
            if (title != null) {
                Text(title, Modifier.padding(horizontal = Spacing.lg, vertical = Spacing.sm), color = Color.White, style = TextStyles.headlineSmall)
            }
            for (option in options) {
                val choice = option as PlayerOption<*>
                val onClick = object : () -> Any? {
                    override fun invoke(): Any? {
                        onSelect(choice.value)
                        return onDismiss()
                    }
                }
                SelectableOptionRow(choice.label, choice.value == selected, null, onClick, R.q_2.of(currentComposer), 0)
            }
        }
    }
}
