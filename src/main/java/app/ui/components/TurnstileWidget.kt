package app.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * STAND-IN for the Turnstile captcha widget (a captcha service is not rebuilt here; see README).
 * The real widget runs the challenge for [siteKey] in a WebView, styled by [theme], and hands its
 * token to [onToken]. This one shows a plain "not a robot" check: ticking it hands on the token
 * that the JVM setting `turnstile.token` gives (the tests and the start command give the stand-in
 * server's), unticking it hands on null. Without that setting there is no token to give.
 */
@Composable
fun TurnstileWidget(siteKey: String, onToken: (String?) -> Unit, theme: String) {
    var checked by rememberSaveable(siteKey, theme) { mutableStateOf(false) }
    Row(
        Modifier
            .fillMaxWidth()
            .border(1.dp, MaterialTheme.colorScheme.outline)
            .toggleable(checked) {
                checked = it
                onToken(if (it) System.getProperty("turnstile.token") else null)
            }
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(checked = checked, onCheckedChange = null)
        Text("Tôi không phải người máy", color = MaterialTheme.colorScheme.onSurface)
    }
}
