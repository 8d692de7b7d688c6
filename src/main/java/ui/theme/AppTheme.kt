package ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The app's Material theme: dark, brand red on black with white text, with the app's type and shapes. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = darkColorScheme(
            primary = SurfaceColors.surfaceLight,
            onPrimary = BaseColors.white,
            secondary = SurfaceColors.surfaceDark,
            onSecondary = Color.Black,
            background = Color.Black,
            onBackground = BaseColors.white,
            surface = SurfaceColors.surface,
            onSurface = BaseColors.white,
            surfaceVariant = SurfaceColors.panel,
            onSurfaceVariant = NeutralColors.neutral400,
            surfaceContainerHigh = SurfaceColors.dialog,
            outline = SurfaceColors.track,
            error = StatusColors.error,
        ),
        typography = TypographyDefaults.Holder.defaultTypography.a,
        shapes = AppShapes.defaultShapes.a,
        content = content,
    )
}
