package app.components

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.DrawableResource

/** The filter chip (app.ui.util.AppWidgets.FilterChipItem) in the positional form the browse chips call; [flags] is unused. */
@Composable
fun FilterChip(flags: Int, onClick: () -> Unit, icon: DrawableResource?, label: String, selected: Boolean) =
    app.ui.util.AppWidgets.FilterChipItem(onClick, label, selected, icon)

/** The shared widgets under the name the option lists use. */
object AppContext {
    /** A chip for one option: the filter chip without an icon. */
    @Composable
    fun OptionChip(primary: String, selected: Boolean, click: () -> Unit) =
        app.ui.util.AppWidgets.FilterChipItem(click, primary, selected)
}
