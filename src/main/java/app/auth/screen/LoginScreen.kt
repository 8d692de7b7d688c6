/*
 * Renders the login form from one AuthViewModel state and sends every edit and button press back
 * to that model. The form holds email and password fields, a remember-me toggle, links to the
 * forgot-password and register screens, and email and Google sign-in buttons. The field error
 * marks and the message appear only while the state carries an error. When the state reports
 * success, the screen clears that result and pops itself off the navigator.
 */
package app.auth.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.auth.google.rememberGoogleSignIn
import app.generated.resources.Res
import app.generated.resources.logo
import app.ui.components.AppTextField
import app.ui.components.GoogleSignInButton
import app.ui.components.PasswordTextField
import app.ui.components.PrimaryButton
import icons.AppIcons
import ui.theme.AppTypography
import ui.theme.Dimens
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.painterResource

/**
 * A stateless object, so the navigator always holds this same single instance of the screen.
 */
object LoginScreen : Screen {

    /**
     * Every widget below reads the same uiState snapshot, so each new state from the model redraws
     * the whole form consistently.
     */
    @Composable
    override fun Content() {
        // currentOrThrow fails if this screen is composed outside a Voyager Navigator.
        val navigator = LocalNavigator.currentOrThrow
        // The model comes from Koin through Voyager and is scoped to this screen, so its state
        // survives recomposition.
        val screenModel = koinScreenModel<AuthViewModel>()
        // collectAsState turns the model's state flow into Compose state. Reading it through by
        // makes Content recompose on each new emission.
        val uiState by screenModel.uiState.collectAsState()
        val scope = rememberCoroutineScope()
        // The launcher is remembered, so one instance survives recompositions and is handed to the
        // model when the Google button is tapped.
        val googleSignIn = rememberGoogleSignIn()

        // Leave the screen once sign-in has succeeded
        LaunchedEffect(uiState.success) {
            // The effect restarts only when success changes. Comparing with true skips both false
            // and null, so only a confirmed success leaves.
            if (uiState.success == true) {
                // The result is cleared before popping, so the model no longer holds a true flag
                // once the screen is gone.
                screenModel.clearSignInResult()
                // pop removes this screen and shows whichever screen pushed it.
                navigator.pop()
            }
        }

        // Padding comes after verticalScroll, so the side padding sits inside the scrolling
        // content, while the background fills the full screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = Dimens.spacingLarge)
        ) {
            // The top bar holds only the back button, which pops without calling the model.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = Dimens.spacingMedium),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = { navigator.pop() }) {
                    // A null description means screen readers announce no label for the back
                    // button.
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }

            Spacer(Modifier.height(Dimens.spacingLarge))

            // The logo is fixed at 80 dp and centred by align within the Column.
            Image(
                painter = painterResource(Res.drawable.logo),
                contentDescription = "R\u1ea1p Phim logo",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .size(80.dp)
            )

            Spacer(Modifier.height(Dimens.spacingXLarge))

            // The title is centred by align. The subtitle below instead fills the width and
            // centres its text, so wrapped lines stay centred.
            Text(
                text = "\u0110\u0103ng nh\u1eadp",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = MaterialTheme.colorScheme.onBackground,
                style = AppTypography.headlineMedium
            )

            Spacer(Modifier.height(Dimens.spacingSmall))

            Text(
                text = "Ch\u00e0o m\u1eebng tr\u1edf l\u1ea1i! Nh\u1eadp email v\u00e0 m\u1eadt kh\u1ea9u \u0111\u1ec3 ti\u1ebfp t\u1ee5c.",
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = AppTypography.bodyMedium
            )

            Spacer(Modifier.height(Dimens.spacingXLarge))

            // This field is flagged only when an error exists and the email is blank. After a
            // failed sign-in with an address typed, it stays unflagged, while a blank one turns
            // red.
            AppTextField(
                value = uiState.email,
                onValueChange = screenModel::setEmail,
                label = "Email",
                leadingIcon = AppIcons.Email,
                keyboardType = KeyboardType.Email,
                isError = uiState.error != null && uiState.email.isBlank()
            )

            Spacer(Modifier.height(Dimens.spacingMedium))

            // The arguments are positional, so their order must match PasswordTextField's
            // parameters. The fifth argument uses the same blank-field error rule as the email
            // field.
            PasswordTextField(
                uiState.password,
                screenModel::setPassword,
                "M\u1eadt kh\u1ea9u",
                null,
                uiState.error != null && uiState.password.isBlank(),
                null
            )

            // The spacer and message sit inside one check, so a null error leaves no gap, and the
            // !! on the message cannot fail.
            if (uiState.error != null) {
                Spacer(Modifier.height(Dimens.spacingSmall))
                Text(
                    text = uiState.error!!,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.error,
                    style = AppTypography.bodySmall
                )
            }

            Spacer(Modifier.height(Dimens.spacingSmall))

            // SpaceBetween pushes the remember-me group to the left edge and the forgot-password
            // link to the right.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Tapping anywhere on the label row flips rememberMe from its current value, so
                // the text is a tap target as well as the box.
                Row(
                    modifier = Modifier.clickable { screenModel.setRememberMe(!uiState.rememberMe) },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The checkbox passes its new value straight through, while the row click
                    // negates the current one. Both end in setRememberMe.
                    Checkbox(
                        checked = uiState.rememberMe,
                        onCheckedChange = { screenModel.setRememberMe(it) },
                        colors = CheckboxDefaults.colors(
                            checkedColor = MaterialTheme.colorScheme.primary,
                            uncheckedColor = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    )
                    Text(
                        text = "Ghi nh\u1edb t\u00f4i",
                        color = MaterialTheme.colorScheme.onBackground,
                        style = AppTypography.bodyMedium
                    )
                }

                // push puts the forgot-password screen on top, so back returns here while this
                // screen stays on the stack.
                TextButton(onClick = { navigator.push(ForgotPasswordScreen) }) {
                    Text("Qu\u00ean m\u1eadt kh\u1ea9u?")
                }
            }

            Spacer(Modifier.height(Dimens.spacingLarge))

            // Sign-in runs through the model's signIn extension. The button is disabled while
            // loading, so it takes no second tap during a request.
            PrimaryButton(
                text = "\u0110\u0103ng nh\u1eadp",
                onClick = screenModel::signIn,
                enabled = !uiState.loading
            )

            Spacer(Modifier.height(Dimens.spacingMedium))

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both dividers take weight 1f, so they share the width left beside the text
                // equally.
                HorizontalDivider(Modifier.weight(1f))
                Text(
                    text = "  ho\u1eb7c  ",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = AppTypography.bodySmall
                )
                HorizontalDivider(Modifier.weight(1f))
            }

            Spacer(Modifier.height(Dimens.spacingMedium))

            // This button is also disabled while loading. Its click hands the remembered launcher
            // to signInWithGoogle on the model.
            GoogleSignInButton(
                text = "Ti\u1ebfp t\u1ee5c v\u1edbi Google",
                onClick = { screenModel.signInWithGoogle(googleSignIn) },
                enabled = !uiState.loading
            )

            Spacer(Modifier.height(Dimens.spacingLarge))

            // The bottom row centres the two texts side by side. Its bottom padding keeps them off
            // the edge at the end of the scroll.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = Dimens.spacingXLarge),
                horizontalArrangement = Arrangement.Center
            ) {
                Text(
                    text = "Ch\u01b0a c\u00f3 t\u00e0i kho\u1ea3n? ",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = AppTypography.bodyMedium
                )
                // The register link pushes RegisterScreen over this one, and that screen's own
                // sign-in link pops back here.
                Text(
                    text = "\u0110\u0103ng k\u00fd",
                    modifier = Modifier.clickable { navigator.push(RegisterScreen) },
                    color = MaterialTheme.colorScheme.primary,
                    style = AppTypography.labelLarge
                )
            }
        }
    }
}
