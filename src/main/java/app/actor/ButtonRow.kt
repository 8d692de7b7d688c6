package app.actor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.PrimaryButton
import app.ui.components.SecondaryButton
import ui.theme.Dimens

/** The sent view's actions for [email]: back to sign-in, or send the link again. */
@Composable
fun ButtonRow(email: String, onBack: () -> Unit, onResend: () -> Unit) {
    Column {
        PrimaryButton("Quay lại đăng nhập", onBack)
        Spacer(Modifier.height(Dimens.spacingMedium))
        SecondaryButton("Gửi lại tới $email", onResend)
    }
}
