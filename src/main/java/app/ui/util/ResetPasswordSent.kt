/*
 * Stacks a heading, a note with the address filled in, and the action row from top to bottom, with
 * fixed theme gaps between them.
 */
package app.ui.util

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.actor.ButtonRow
import ui.theme.AppTypography
import ui.theme.Dimens

/** What shows once the reset link is on its way to [email]: back to sign-in, or send it again. */
@Composable
fun ResetPasswordSent(email: String, onBack: () -> Unit, onResend: () -> Unit) {
    Column {
        // The heading uses onBackground and the note uses onSurfaceVariant, so the note reads as
        // secondary text.
        Text("Đã gửi email", color = MaterialTheme.colorScheme.onBackground, style = AppTypography.headlineMedium)
        Spacer(Modifier.height(Dimens.spacingSmall))
        Text(
            "Nếu $email có tài khoản, liên kết đặt lại mật khẩu đã được gửi tới hộp thư đó.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = AppTypography.bodyMedium,
        )
        // The extra-large gap sets the action row clearly apart from the text.
        Spacer(Modifier.height(Dimens.spacingXLarge))
        // ButtonRow gets the email as well as both callbacks, and it decides what each of them
        // does.
        ButtonRow(email, onBack, onResend)
    }
}
