/*
 * Draws a fixed-size spinner centred in a box padded by the shared loader spacing; the grid scope
 * it receives is not used.
 */
package app.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.theme.Spacing

/** Full-width grid item showing a progress indicator while more movies load. */
object MovieGridItem {
    @Composable
    operator fun invoke(item: LazyGridItemScope) {
        // The box fills the width, so centre alignment puts the spinner mid-row instead of at the
        // start.
        Box(
            modifier = Modifier.fillMaxWidth().padding(Spacing.loaderPadding),
            contentAlignment = Alignment.Center,
        ) {
            // Size and colour are fixed here rather than passed in, so every loader looks the
            // same.
            CircularProgressIndicator(
                modifier = Modifier.size(28.dp),
                color = MaterialTheme.colorScheme.primary,
            )
        }
    }
}
