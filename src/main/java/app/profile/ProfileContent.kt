package app.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import app.actor.ActionCallbackLambda
import app.api.ApiConfig
import app.picker.rememberPickerLauncher
import app.ui.components.PrimaryButton
import app.ui.util.EmailVerificationBanner
import app.ui.util.PremiumBanner
import app.ui.util.ProfileHeader
import app.ui.util.ProfileMenu
import app.ui.util.ProfileTopBar
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.koin.compose.koinInject
import ui.theme.DarkMode
import ui.theme.Spacing
import ui.theme.TextStyles

/**
 * The profile page: its top bar, the user's header (a tap changes the avatar), the email
 * verification banner while the address is unverified, the premium banner and the menu. Premium
 * and downloads are not offered yet: they open PlanInfo (ActionCallbackLambda 26 and its default).
 */
@Composable
fun ProfileContent(vm: ProfileViewModel, navigator: Navigator, uriHandler: UriHandler, state: ProfileState) {
    val nav = r3.a_2.of(navigator)
    val telegram = koinInject<ApiConfig>().telegramChannelUrl
    val pickAvatar = rememberPickerLauncher { vm.uploadAvatar(it) }
    val onChangeAvatar = remember(pickAvatar) { callback { pickAvatar() } }
    // The menu's destinations: premium, notifications, edit profile, history and, by its default,
    // downloads go through ActionCallbackLambda; security is the change-password screen.
    val onSecurity = remember(nav) { callback { nav.c(ChangePasswordScreen()) } }
    val onTelegram = remember(uriHandler) { callback { if ('<' !in telegram) uriHandler.openUri(telegram) } }
    // The app's theme follows the switch.
    LaunchedEffect(state.isDarkMode) { DarkMode.value = state.isDarkMode }

    val colors = MaterialTheme.colorScheme
    Column(Modifier.fillMaxSize().statusBarsPadding().verticalScroll(rememberScrollState())) {
        ProfileTopBar(R.q_2.of(currentComposer), 0)
        if (state.loading) LinearProgressIndicator(Modifier.fillMaxWidth())
        state.error?.let { Text(it, Modifier.padding(horizontal = Spacing.lg), colors.error, style = TextStyles.bodySmall) }
        Spacer(Modifier.height(Spacing.md))
        ProfileHeader(state.user, state.uploadingAvatar, onChangeAvatar, R.q_2.of(currentComposer), 0)
        // A failed upload's message; a tap clears it.
        state.avatarUploadError?.let {
            Text(it, Modifier.fillMaxWidth().clickable { vm.action(21, "clearAvatarError")() }.padding(Spacing.sm), colors.error,
                style = TextStyles.bodySmall)
        }
        Spacer(Modifier.height(Spacing.lg))
        val user = state.user
        if (user != null && !user.isEmailVerified) {
            EmailVerificationBanner(user.email, state.resendingVerification, false, state.resendVerificationMessage,
                vm.action(22, "resendVerification"), vm.action(23, "checkVerified"),
                vm.action(24, "dismissVerificationMessage"), R.q_2.of(currentComposer), 0)
            Spacer(Modifier.height(Spacing.lg))
        }
        PremiumBanner(false, ActionCallbackLambda(nav, 26), R.q_2.of(currentComposer), 0)
        Spacer(Modifier.height(Spacing.lg))
        ProfileMenu(
            state.isDarkMode, vm.action(25, "toggleDarkMode"), vm.action(26, "logout"), ActionCallbackLambda(nav, 27),
            ActionCallbackLambda(nav, 28), ActionCallbackLambda(nav, 29), onSecurity, ActionCallbackLambda(nav, 17), onTelegram,
            R.q_2.of(currentComposer), 0,
        )
        Spacer(Modifier.height(Spacing.xl))
    }
}

/** The profile tab for a visitor: the header with its guest placeholders, and the way to log in. */
object GuestProfileScreen : Screen {
    @Composable
    override fun Content() {
        // ActionCallbackLambda 3 opens the login screen; so does a tap on the avatar.
        val login = ActionCallbackLambda(r3.a_2.of(LocalNavigator.currentOrThrow), 3)
        Column(Modifier.fillMaxSize().statusBarsPadding()) {
            ProfileTopBar(R.q_2.of(currentComposer), 0)
            Spacer(Modifier.height(Spacing.md))
            ProfileHeader(null, false, login, R.q_2.of(currentComposer), 0)
            Spacer(Modifier.height(Spacing.xl))
            Column(Modifier.padding(horizontal = Spacing.lg)) {
                PrimaryButton("Đăng nhập", onClick = { login() })
            }
        }
    }
}

/** [block] as the compiled-form parts take a callback. */
internal fun callback(block: () -> Unit): () -> Any? = object : () -> Any? {
    override fun invoke(): Any? = block()
}
