package app.browse

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.theme.Spacing

/** The browse list's fixed items: [header] is the space above its first movie. */
object BrowseComposables {
    val header: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(Spacing.md)) }
}
