package app.screens

import androidx.compose.runtime.Composable

/**
 * Known only as a case of app.actor.ScreenContentLambda, the lambda that reruns a part's Content;
 * the player the app opens is app.player.PlayerScreen. Nothing makes one; it shows nothing.
 */
class PlayerContent {
    @Composable
    fun Content() = Unit
}
