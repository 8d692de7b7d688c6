/*
 * Shows a fixed prompt text in the theme's primary colour and label-medium style, with no click
 * handling of its own.
 */
package app.auth.screen

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import ui.theme.TextStyles

@Composable
internal fun ForgotPasswordButton() {
    Text(
        text = "Quên mật khẩu?",
        color = MaterialTheme.colorScheme.primary,
        style = TextStyles.labelMedium,
    )
}
