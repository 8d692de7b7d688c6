/*
 * Holds two lazy-list item lambdas that fill empty sections of the actor screen. One shows a
 * centered, full-width message when there are no movies, and the other shows a small, top-padded
 * line when there is no biography. Both use the theme's onSurfaceVariant color, so they read as
 * muted placeholders.
 */
package app.actor

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ui.theme.Spacing
import ui.theme.TextStyles

internal object ActorListItems {
    /**
     * Its type matches the content parameter of LazyListScope.item, so it can be passed to item
     * directly.
     */
    val noMoviesItem: @Composable LazyItemScope.() -> Unit = {
        Box(
            Modifier.fillMaxWidth().padding(Spacing.emptyStatePadding),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                "Chưa có phim nào",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = TextStyles.labelLarge,
            )
        }
    }

    /**
     * Unlike the movies item, this one has no Box, so the text sits at the start of the row and
     * only top padding separates it from the content above.
     */
    val noBiographyItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            "Chưa có thông tin tiểu sử",
            Modifier.padding(top = Spacing.bioTopPadding),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = TextStyles.labelSmall,
        )
    }
}
