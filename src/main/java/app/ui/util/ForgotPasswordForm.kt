/*
 * Draws the forgot-password form as one column: heading, hint, email field, an error line, and the
 * send button. It keeps no state. The caller owns the email, loading and error values and handles
 * both edits and submission.
 */
package app.ui.util

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import app.ui.components.AppTextField
import app.ui.components.PrimaryButton
import icons.AppIcons
import ui.theme.AppTypography
import ui.theme.Dimens

/** The forgot-password form: the email to send the reset link to, its error, and the send button. */
@Composable
fun ForgotPasswordForm(
    email: String,
    loading: Boolean,
    error: String?,
    onEmailChange: (String) -> Unit,
    onSubmit: () -> Unit,
) {
    Column {
        Text("Quên mật khẩu", color = MaterialTheme.colorScheme.onBackground, style = AppTypography.headlineMedium)
        Spacer(Modifier.height(Dimens.spacingSmall))
        Text(
            "Nhập email của bạn, chúng tôi sẽ gửi liên kết đặt lại mật khẩu.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = AppTypography.bodyMedium,
        )
        Spacer(Modifier.height(Dimens.spacingXLarge))
        // Any non-null error, even an empty string, marks the field as in error and adds the error
        // line below it.
        AppTextField(email, onEmailChange, "Email", AppIcons.email, KeyboardType.Email, isError = error != null)
        if (error != null) {
            Spacer(Modifier.height(Dimens.spacingSmall))
            Text(error, color = MaterialTheme.colorScheme.error, style = AppTypography.bodySmall)
        }
        Spacer(Modifier.height(Dimens.spacingLarge))
        // While loading, the button is disabled and shows the sending label, so a second submit
        // cannot start from this form.
        PrimaryButton(if (loading) "Đang gửi…" else "Gửi liên kết", onSubmit, enabled = !loading)
    }
}
