/*
 * Renders an account-registration form as a Voyager screen whose state lives in an AuthViewModel
 * obtained through Koin. The model's uiState flow is collected into `state`, every element is
 * drawn from that snapshot, and each edit, the Google sign-up, the Turnstile token and the submit
 * press are sent back to the model through its setters and actions rather than held locally. The
 * screen leaves by popping the navigator, either when the user taps back or the sign-in link, or
 * automatically once the model reports success. The submit button stays disabled until a Turnstile
 * token is present and no request is loading.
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
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.jetbrains.compose.resources.painterResource
import org.koin.compose.koinInject
import app.api.ApiConfig
import app.auth.google.rememberGoogleSignIn
import app.generated.resources.Res
import app.generated.resources.logo
import app.ui.components.AppTextField
import app.ui.components.GoogleSignInButton
import app.ui.components.PasswordTextField
import app.ui.components.PrimaryButton
import app.ui.components.TurnstileWidget
import icons.AppIcons
import ui.theme.Spacing
import ui.theme.TextStyles

/**
 * Declared as an object, so there is one shared instance and nothing per-visit is stored here; all
 * form data is in the screen model.
 */
internal object RegisterScreen : Screen {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // Voyager keeps this screen model for the lifetime of the screen, so typed values survive
        // recomposition.
        val screenModel = koinScreenModel<AuthViewModel>()
        val apiConfig = koinInject<ApiConfig>()

        // With the `by` delegate every read of `state` returns the latest emitted value, and each
        // emission recomposes the form.
        val state by screenModel.uiState.collectAsState()
        val googleSignIn = rememberGoogleSignIn()

        // Keyed on state.success, so the effect reruns only when that value changes; comparing
        // with true means null and false both keep the screen open, and a change from false to
        // true pops exactly once.
        LaunchedEffect(state.success) {
            if (state.success == true) {
                navigator.pop()
            }
        }

        val colors = MaterialTheme.colorScheme
        Column(
            Modifier
                .fillMaxSize()
                .background(colors.background)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = Spacing.lg),
        ) {
            // Top bar with back button
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = Spacing.md),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Popping returns to whichever screen pushed this one, the same target as the
                // sign-in link at the bottom.
                IconButton(onClick = { navigator.pop() }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }

            Spacer(Modifier.height(Spacing.lg))

            // Logo
            Image(
                painterResource(Res.drawable.logo),
                contentDescription = "Rạp Phim logo",
                modifier = Modifier.align(Alignment.CenterHorizontally).size(80.dp),
            )

            Spacer(Modifier.height(Spacing.xl))
            Text(
                "Tạo tài khoản",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = TextStyles.headlineMedium, color = colors.onBackground,
            )
            Spacer(Modifier.height(Spacing.sm))
            Text(
                "Tham gia Rạp Phim — miễn phí, không quảng cáo.",
                modifier = Modifier.fillMaxWidth(),
                style = TextStyles.bodyMedium, color = colors.onSurfaceVariant,
                textAlign = TextAlign.Center,
            )

            Spacer(Modifier.height(Spacing.lg))
            // Disabled while a request is loading so a second Google flow cannot start on top of a
            // pending one.
            GoogleSignInButton(
                text = "Đăng ký với Google",
                onClick = { screenModel.signInWithGoogle(googleSignIn) },
                enabled = !state.loading,
            )

            Spacer(Modifier.height(Spacing.md))
            // The two dividers share the leftover width equally through weight(1f), which keeps
            // the label centred between them.
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                HorizontalDivider(Modifier.weight(1f))
                Text("  hoặc đăng ký bằng email  ",
                    style = TextStyles.bodySmall, color = colors.onSurfaceVariant)
                HorizontalDivider(Modifier.weight(1f))
            }

            // Fields are only marked as errors once state.error is non-null, so an untouched form
            // shows no red; after an error, a blank name or email is highlighted.
            Spacer(Modifier.height(Spacing.lg))

            // Name
            AppTextField(
                value = state.name, onValueChange = screenModel::setName,
                label = "Tên hiển thị",
                leadingIcon = AppIcons.person,
                isError = state.error != null && state.name.isBlank(),
            )
            Spacer(Modifier.height(Spacing.md))
            AppTextField(
                value = state.email, onValueChange = screenModel::setEmail,
                label = "Email",
                leadingIcon = AppIcons.email,
                keyboardType = KeyboardType.Email,
                isError = state.error != null && state.email.isBlank(),
            )
            // The password is flagged when shorter than six characters after an error: "abc"
            // (length 3) is highlighted, "abcdef" (length 6) is not.
            Spacer(Modifier.height(Spacing.md))
            PasswordTextField(
                value = state.password, onValueChange = screenModel::setPassword,
                label = "Mật khẩu (≥6 ký tự)",
                isError = state.error != null && state.password.length < 6,
            )

            // The widget reports its token through setTurnstileToken; that token is what unlocks
            // the submit button below, and the site key comes from the injected ApiConfig.
            Spacer(Modifier.height(Spacing.lg))

            // Turnstile challenge
            TurnstileWidget(
                siteKey = apiConfig.turnstileSiteKey,
                onToken = screenModel::setTurnstileToken,
                theme = "dark",
            )
            // The non-null assertion on the next lines relies on this check against the same
            // state.
            if (state.error != null) {
                Spacer(Modifier.height(Spacing.sm))
                Text(
                    state.error!!,
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyles.bodySmall, color = colors.error,
                )
            }

            Spacer(Modifier.height(Spacing.lg))

            // A null or blank token counts as unverified; with "" this is false, so the button
            // shows the verification prompt instead of the create label.
            val turnstileVerified = !state.turnstileToken.isNullOrBlank()
            // Submitting needs both a verified token and no request in flight; signUp itself
            // receives no arguments and reads the fields from the model.
            PrimaryButton(
                text = if (turnstileVerified) "Tạo tài khoản" else "Hoàn thành xác minh trước",
                onClick = screenModel::signUp,
                enabled = !state.loading && turnstileVerified,
            )

            Spacer(Modifier.height(Spacing.lg))
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = Spacing.xl),
                horizontalArrangement = Arrangement.Center,
            ) {
                Text("Đã có tài khoản? ", style = TextStyles.bodyMedium, color = colors.onSurfaceVariant)
                // Pops instead of pushing a sign-in screen, so moving between sign-in and
                // registration does not pile screens onto the back stack.
                Text(
                    "Đăng nhập",
                    modifier = Modifier.clickable { navigator.pop() },
                    style = TextStyles.labelLarge,
                    color = colors.primary,
                )
            }
        }
    }
}
