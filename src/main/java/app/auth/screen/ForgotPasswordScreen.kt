/*
 * Renders the forgot-password screen by getting a screen model from Koin, collecting its state
 * flow and recomposing on each change. A back button pops the navigator. Below it, the content
 * switches on state.sent between the entry form and the confirmation view. Both views send user
 * actions back to the model through setEmail and submit, so the screen keeps no state of its own
 * beyond the scroll position.
 */
package app.auth.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import ui.theme.Dimens
import app.ui.util.ForgotPasswordForm
import app.ui.util.ResetPasswordSent

/**
 * Voyager destination for Forgot Password.
 * Uses [ForgotPasswordScreenModel] to handle the request
 * and shows [ForgotPasswordForm] or [ResetPasswordSent] depending on state.
 */
object ForgotPasswordScreen : Screen {
    @Composable
    override fun Content() {
        // currentOrThrow throws when this is composed outside a Voyager Navigator, so the screen
        // must be pushed through one.
        val nav = LocalNavigator.currentOrThrow
        // koinScreenModel ties the model to this screen's lifecycle, so the same instance and its
        // state survive recomposition until the screen leaves the stack.
        val model = koinScreenModel<ForgotPasswordScreenModel>()
        // Reading through the by delegate makes every emission of uiState recompose this Content.
        val state by model.uiState.collectAsState()

        // Horizontal padding comes after verticalScroll, so it insets the content inside the
        // scrollable area, while systemBarsPadding keeps the whole column clear of the system
        // bars.
        Column(
            Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .systemBarsPadding()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = Dimens.screenPadding)
        ) {
            // Top bar with back button
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = Dimens.topBarPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = { nav.pop() }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
            Spacer(Modifier.height(Dimens.screenPadding))

            // The model sets sent only after a successful request and nothing here clears it, so
            // the confirmation view stays until the screen is popped.
            if (state.sent) {
                // Resend reuses submit with the email already held in state, so it runs the same
                // validation and request again.
                ResetPasswordSent(
                    email = state.email,
                    onBack = { nav.pop() },
                    onResend = { model.submit() }
                )
            } else {
                // The form gets setEmail as a method reference, so each keystroke updates the
                // model's state and flows back in as email.
                ForgotPasswordForm(
                    email = state.email,
                    loading = state.loading,
                    error = state.error,
                    onEmailChange = model::setEmail,
                    onSubmit = { model.submit() }
                )
            }
        }
    }
}
