package ui.theme

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

/** Whether the app shows its dark scheme (the default); the profile menu's dark-mode switch sets it. */
val DarkMode = mutableStateOf(true)

/**
 * The app's Material theme: dark, brand red on black with white text, or, with [DarkMode] off,
 * brand red on white with dark text; with the app's type and shapes. What sets no colour of its own
 * takes the text colour for the background.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = if (DarkMode.value) darkColorScheme(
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
        ) else lightColorScheme(
            primary = SurfaceColors.surfaceLight,
            onPrimary = BaseColors.white,
            secondary = SurfaceColors.surfaceDark,
            onSecondary = Color.Black,
            background = BaseColors.white,
            onBackground = SurfaceColors.surface,
            surface = NeutralColors.neutral50,
            onSurface = SurfaceColors.surface,
            surfaceVariant = NeutralColors.neutral200,
            onSurfaceVariant = SurfaceColors.track,
            surfaceContainerHigh = NeutralColors.neutral100,
            outline = NeutralColors.neutral300,
            error = StatusColors.error,
        ),
        typography = TypographyDefaults.Holder.defaultTypography.a,
        shapes = AppShapes.defaultShapes.a,
    ) { CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.onBackground, content) }
}
