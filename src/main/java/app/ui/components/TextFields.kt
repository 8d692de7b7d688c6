/*
 * Wraps OutlinedTextField for the auth forms in two one-line, full-width variants: a plain
 * labelled field with an optional leading icon and keyboard type, and a password field with a lock
 * icon and a text button that shows or hides the characters. Neither variant keeps the text
 * itself. The caller passes value and gets every edit through onValueChange.
 */
package app.ui.components

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

/** A labelled one-line text field of the auth forms, full width. */
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    leadingIcon: ImageVector? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    isError: Boolean = false,
) {
    // The leading-icon lambda is built only for a non-null icon. A null leadingIcon passes null,
    // so the field reserves no icon slot.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(label) },
        leadingIcon = leadingIcon?.let { { Icon(it, contentDescription = null) } },
        isError = isError,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * A password field with a show/hide switch. Whether the text shows is [visible], switched by
 * [onToggleVisible]; when the caller passes neither, the field keeps that choice itself.
 */
@Composable
fun PasswordTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    visible: Boolean? = null,
    isError: Boolean = false,
    onToggleVisible: (() -> Unit)? = null,
) {
    // ownVisible goes through rememberSaveable, so the field's own show/hide choice survives
    // recreation of the screen. It starts hidden.
    var ownVisible by rememberSaveable { mutableStateOf(false) }
    // A non-null visible always wins over ownVisible. The button flips ownVisible only when
    // onToggleVisible is null; otherwise the button calls onToggleVisible instead.
    val shown = visible ?: ownVisible
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(label) },
        leadingIcon = { Icon(Icons.Filled.Lock, contentDescription = null) },
        trailingIcon = {
            TextButton(onClick = onToggleVisible ?: { ownVisible = !ownVisible }) { Text(if (shown) "Ẩn" else "Hiện") }
        },
        isError = isError,
        singleLine = true,
        visualTransformation = if (shown) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        modifier = Modifier.fillMaxWidth(),
    )
}
