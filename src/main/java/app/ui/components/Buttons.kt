/*
 * Provides the shared button styles, each filling the width at a fixed 48 dp height: a filled
 * button, an outlined button, and an outlined button that puts a 20 dp image and an 8 dp gap
 * before its text.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources.drawable.ComposeIconRegistry
import org.jetbrains.compose.resources.painterResource

/** The app's main action: a full-width filled button. */
@Composable
fun PrimaryButton(text: String, onClick: () -> Unit, enabled: Boolean = true) {
    Button(onClick = onClick, enabled = enabled, modifier = Modifier.fillMaxWidth().height(48.dp)) { Text(text) }
}

/** A second, lesser action beside [PrimaryButton]: full width, outlined. */
@Composable
fun SecondaryButton(text: String, onClick: () -> Unit, enabled: Boolean = true) {
    OutlinedButton(onClick = onClick, enabled = enabled, modifier = Modifier.fillMaxWidth().height(48.dp)) { Text(text) }
}

/** Signing in with a Google account: an outlined button with the Google "G". */
@Composable
fun GoogleSignInButton(text: String, onClick: () -> Unit, enabled: Boolean) {
    OutlinedButton(onClick = onClick, enabled = enabled, modifier = Modifier.fillMaxWidth().height(48.dp)) {
        // The registry entry is cast to I6.e_2 to reach the resource that painterResource loads.
        // The cast throws ClassCastException if the entry holds any other type. The image has no
        // content description, so the text beside it is what labels the button.
        Image(painterResource((ComposeIconRegistry.icGoogleG.value as I6.e_2).resource), contentDescription = null, modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(8.dp))
        Text(text)
    }
}
