/*
 * Content for a Row-based button that shows a single "later" text label, in base color at 70%
 * alpha with labelMedium style.
 */
package app.update

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import ui.theme.TextStyles
import ui.theme.baseColor
import ui.theme.withAlpha

@Composable
internal fun RowScope.LaterButtonContent() {
    Text(
        "Để sau",
        color = baseColor.withAlpha(0.7f),
        style = TextStyles.labelMedium
    )
}
