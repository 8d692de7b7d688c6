/*
 * Shows a prompt to link a device to the signed-in account, picking one of three layouts from the
 * screen model's state. The device id passed to the screen goes to the model through a launched
 * effect that calls load. The link button calls claim, and the model's state flow drives every
 * redraw. Once that state reports success, a second effect pops this screen off the navigator
 * stack.
 */
package app.privivio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import app.auth.screen.LoginScreen
import app.ui.components.PrimaryButton
import app.ui.components.SecondaryButton
import ui.theme.Dimens
import ui.theme.PrimaryColors
import ui.theme.StatusColors
import ui.theme.SurfaceColors
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

data class PriviVioConfirmScreen(val deviceId: String) : Screen {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // koinScreenModel resolves the model from Koin and ties its lifetime to this screen, so
        // its state survives recomposition.
        val model = koinScreenModel<PriviVioConfirmScreenModel>()
        val state by model.state.collectAsState()

        // Keyed on deviceId so load runs when the screen first composes, not on every
        // recomposition. Until load has run, the default state (loggedIn true, empty id) shows the
        // confirm layout with a blank id.
        LaunchedEffect(deviceId) {
            model.load(deviceId)
        }

        // Keyed on success so the pop fires once, when the flag becomes true. The success layout
        // below is composed in the same pass, so it can appear briefly before the screen leaves.
        LaunchedEffect(state.success) {
            if (state.success) {
                navigator.pop()
            }
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(SurfaceColors.surfaceLight)
                .padding(Dimens.spacingLarge),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .clip(RoundedCornerShape(20))
                    .background(SurfaceColors.surface)
                    .padding(Dimens.spacingLarge),
                verticalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Order matters here. Success is checked first, so a finished link wins even
                // though loggedIn is still true. Only then is the missing-token case shown, and
                // every other state gets the confirm prompt.
                when {
                    state.success -> {
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(50))
                                .background(StatusColors.success.copy(alpha = 0.15f))
                                .padding(Dimens.spacingMedium),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = "✓",
                                color = StatusColors.success,
                                style = MaterialTheme.typography.headlineLarge
                            )
                        }
                        Text(
                            text = "Đã liên kết TV",
                            color = MaterialTheme.colorScheme.onBackground,
                            style = MaterialTheme.typography.headlineSmall
                        )
                        Text(
                            text = "TV sẽ tự động đăng nhập. Bạn có thể quay lại TV ngay.",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                    // loggedIn is set by load, which checks whether an access token is stored.
                    // Without one, claiming is not offered and the user is offered the login
                    // screen instead.
                    !state.loggedIn -> {
                        Text(
                            text = "Liên kết TV",
                            color = MaterialTheme.colorScheme.onBackground,
                            style = MaterialTheme.typography.headlineSmall
                        )
                        Text(
                            text = "Bạn cần đăng nhập tài khoản trước khi liên kết TV.",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium
                        )
                        Spacer(Modifier.height(Dimens.spacingSmall))
                        PrimaryButton("Đăng nhập", onClick = { navigator.push(LoginScreen) })
                        SecondaryButton("Hủy", onClick = { navigator.pop() })
                    }
                    else -> {
                        Text(
                            text = "Liên kết TV với tài khoản?",
                            color = MaterialTheme.colorScheme.onBackground,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.headlineSmall
                        )
                        // Show an 8-character device id as XXXX-XXXX
                        val formatted = if (state.deviceId.length == 8)
                            // For example, the id ABCD1234 becomes ABCD-1234, while a 7- or
                            // 9-character id is shown unchanged.
                            state.deviceId.substring(0, 4) + "-" + state.deviceId.substring(4)
                        else state.deviceId
                        Text(
                            text = "Mã thiết bị: ${formatted}",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium
                        )
                        // error is set by claim when the request throws or the server reports
                        // failure. It is cleared again as soon as a new claim starts.
                        state.error?.let { err ->
                            Text(
                                text = err,
                                color = PrimaryColors.primaryDark,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }
                        Spacer(Modifier.height(Dimens.spacingSmall))
                        // While a claim is in flight, a spinner replaces both buttons, so no
                        // second claim or cancel can start from here until the request ends.
                        if (state.loading) {
                            CircularProgressIndicator(color = StatusColors.success)
                        } else {
                            // claim takes no argument because it reads the id that load already
                            // stored in the state.
                            PrimaryButton("Liên kết", onClick = { model.claim() })
                            SecondaryButton("Hủy", onClick = { navigator.pop() })
                        }
                    }
                }
            }
        }
    }
}
