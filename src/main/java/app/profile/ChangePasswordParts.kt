package app.profile

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.components.PasswordTextField
import ui.theme.Spacing
import ui.theme.TextStyles

/** A profile screen's bar: back, and the screen's [title] (the change-password screen's is the menu entry's name). */
@Composable
fun ChangePasswordTopBar(title: String = "Bảo mật", onBack: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(Spacing.sm), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Quay lại", tint = MaterialTheme.colorScheme.onBackground)
        }
        Text(title, color = MaterialTheme.colorScheme.onBackground, style = TextStyles.title)
    }
}

/** A line of text in [color]: the form's error or its success. */
@Composable
fun ColoredText(text: String, color: Color) {
    Text(text, color = color, style = TextStyles.bodySmall)
}

/** A password field whose shown/hidden state the caller keeps. */
@Composable
fun PasswordField(label: String, value: String, visible: Boolean, onValueChange: (String) -> Unit, onToggleVisible: () -> Unit) {
    PasswordTextField(value, onValueChange, label, visible, onToggleVisible = onToggleVisible)
}
