package app.ui.util

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/** The app's shared small widgets. */
object AppWidgets {
    /** A filter chip: its label, an optional leading icon, marked while [selected]. */
    @Composable
    fun FilterChipItem(onClick: () -> Unit, label: String, selected: Boolean, icon: DrawableResource? = null) {
        FilterChip(
            selected = selected,
            onClick = onClick,
            label = { Text(label) },
            leadingIcon = icon?.let { { Icon(painterResource(it), contentDescription = null) } },
        )
    }
}
