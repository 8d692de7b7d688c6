/*
 * Hosts the Compose content of several screens behind one callable object. An integer fixed at
 * construction picks which screen invoke draws, and three untyped captured values are cast to that
 * screen's arguments. Variant 0 draws a ten-star rating picker tied to a shared mutable int and to
 * cancel and submit callbacks. Variants 1 and 2 pass a view model, a navigation callback and
 * observed state to the home and notifications content, variant 3 draws the change-password form,
 * and any other value draws the watchlist. The navigation callback sits in a different slot for
 * home than for the other screens, so callers must match each branch's order.
 */
package app.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.notifications.NoNotificationsMessage
import app.notifications.NotificationsContent
import app.notifications.NotificationList
import app.notifications.NotificationsTopBar
import app.notifications.NotificationsState
import app.notifications.NotificationsViewModel
import app.notifications.RetryPrompt
import app.notifications.NotificationsLoading
import app.profile.ChangePasswordScreenModel
import app.profile.ChangePasswordState
import app.profile.ChangePasswordTopBar
import app.profile.ColoredText
import app.profile.PasswordField
import app.profile.setConfirm
import app.profile.setCurrent
import app.profile.setNew
import app.profile.submit
import app.profile.toggleShowConfirm
import app.profile.toggleShowCurrent
import app.profile.toggleShowNew
import app.ui.util.ClickCallback
import app.ui.util.ClickTarget
import app.watchlist.MovieList
import app.watchlist.WatchlistContent
import app.watchlist.WatchlistEmpty
import app.watchlist.WatchlistError
import app.watchlist.WatchlistFilterRow
import app.watchlist.WatchlistState
import app.watchlist.WatchlistTopBar
import app.watchlist.WatchlistViewModel
import home.HomeState
import home.HomeViewModel
import home.showError
import home.showHomeList
import app.ui.components.PrimaryButton
import ui.theme.Corners
import ui.theme.Spacing
import ui.theme.TextStyles

/** Screen content selected by [variant]; the three captured values differ per screen. */
class ScreenLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val variant: Int,
) {

    /**
     * The unchecked casts are only correct if the constructor received values of exactly the types
     * the chosen branch expects. A mismatch fails at composition time with a ClassCastException,
     * not at construction.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Negative numbers and anything above 3 fall through to the watchlist branch, so it also
        // acts as the default screen.
        when (variant) {
            0 -> RatingScreen(
                rating   = first as MutableIntState,
                onCancel = second as () -> Unit,
                onSubmit = third as (Int) -> Unit,
            )
            // Unlike the other view-model branches, home takes the view model from the first slot
            // and the callback from the second.
            1 -> HomeContent(
                vm    = first as HomeViewModel,
                nav   = second as ClickCallback,
                state = third as State<HomeState>,
            )
            2 -> NotificationsContent(
                nav   = first as ClickCallback,
                vm    = second as NotificationsViewModel,
                state = third as State<NotificationsState>,
            )
            3 -> ChangePasswordContent(
                nav   = first as ClickCallback,
                vm    = second as ChangePasswordScreenModel,
                state = third as State<ChangePasswordState>,
            )
            else -> WatchlistContent(
                nav   = first as ClickCallback,
                vm    = second as WatchlistViewModel,
                state = third as State<WatchlistState>,
            )
        }
    }

/**
 * The dialog's rating lives in the caller-owned MutableIntState, so the value survives this
 * composable leaving composition. The caller can also read the value or reset it.
 */
@Composable
private fun RatingScreen(rating: MutableIntState, onCancel: () -> Unit, onSubmit: (Int) -> Unit) {
    val colors = MaterialTheme.colorScheme
    // Children are centred, so the title, the counter text, both star rows and the button row line
    // up on one axis.
    Column(
        modifier            = Modifier.padding(Spacing.md),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("Đánh giá phim", color = colors.onBackground, style = TextStyles.headlineMedium)
        Spacer(Modifier.height(Spacing.sm))
        // Zero means no star has been picked yet and shows the prompt text. For example, after
        // tapping the seventh star the text reads "7 / 10".
        Text(if (rating.intValue > 0) "${rating.intValue} / 10" else "Chạm vào sao",
            color = colors.primary, style = TextStyles.bodyMedium)
        Spacer(Modifier.height(Spacing.sm))
        // Ten stars, laid out as two rows of five
        for (rowStart in 0 until 10 step 5) {
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // With rowStart 0 this loop yields stars 1 to 5, and with rowStart 5 it yields
                // stars 6 to 10. Each star's number is the rating it sets.
                for (i in rowStart + 1..rowStart + 5) {
                    // Tapping a star replaces the rating rather than toggling it, so tapping the
                    // same star twice keeps that value.
                    IconButton(
                        onClick  = { rating.intValue = i },
                        modifier = Modifier.size(36.dp),
                    ) {
                        // All stars up to the current rating are filled with the primary colour.
                        // With rating 7, stars 1 to 7 are primary and 8 to 10 use the outline
                        // colour.
                        Icon(
                            imageVector        = Icons.Filled.Star,
                            contentDescription = null,
                            tint               = if (i <= rating.intValue) colors.primary else colors.outline,
                        )
                    }
                }
            }
        }
        Spacer(Modifier.height(Spacing.md))
        Row(horizontalArrangement = Arrangement.spacedBy(Spacing.sm)) {
            // Clipping comes before border and clickable, so the press ripple stays inside the
            // rounded shape. Cancel is always enabled, whatever the rating.
            Box(
                Modifier
                    .clip(RoundedCornerShape(Corners.md))
                    .border(1.dp, colors.outline, RoundedCornerShape(Corners.md))
                    .clickable(onClick = onCancel)
                    .padding(horizontal = Spacing.md, vertical = Spacing.xs)
            ) {
                Text("Hủy", color = colors.onBackground, style = TextStyles.labelMedium)
            }
            // Sending is only possible once a star has been chosen
            Box(
                Modifier
                    .clip(RoundedCornerShape(Corners.md))
                    .background(if (rating.intValue > 0) colors.primary else colors.primary.copy(alpha = 0.4f))
                    .clickable(enabled = rating.intValue > 0, onClick = { onSubmit(rating.intValue) })
                    .padding(horizontal = Spacing.md, vertical = Spacing.xs)
            ) {
                Text("Gửi", color = Color.White, style = TextStyles.labelMedium)
            }
        }
    }

}
/**
 * All field values, visibility flags, error, success and saving status come from the observed
 * state. Every edit goes back through the screen model's setters, so the fields show only what the
 * model holds.
 */
@Composable
private fun ChangePasswordContent(
    nav: ClickCallback,
    vm: ChangePasswordScreenModel,
    state: State<ChangePasswordState>,
) {
    // Reading state.value here makes this composable recompose whenever the model publishes a new
    // ChangePasswordState.
    val s = state.value
    val colors = MaterialTheme.colorScheme

    Column(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
        // Back navigation is delegated to the shared ClickCallback with the BACK target, not
        // handled locally.
        ChangePasswordTopBar(onBack = { nav.invoke(ClickTarget.BACK) })
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = Spacing.md, vertical = Spacing.md),
        ) {
            Text("Đổi mật khẩu", color = colors.onBackground, style = TextStyles.headlineSmall)
            Spacer(Modifier.height(Spacing.xs))
            Text("Mật khẩu mới phải có ít nhất 6 ký tự và khác mật khẩu hiện tại.",
                color = colors.onSurfaceVariant, style = TextStyles.labelLarge)
            Spacer(Modifier.height(Spacing.lg))

            // Each field gets its own show/hide toggle, so the three visibility flags change
            // independently.
            PasswordField("Mật khẩu hiện tại",      s.currentPassword, s.showCurrent,
                { vm.setCurrent(it) },  { vm.toggleShowCurrent() })
            Spacer(Modifier.height(Spacing.md))
            PasswordField("Mật khẩu mới",            s.newPassword,     s.showNew,
                { vm.setNew(it) },      { vm.toggleShowNew() })
            Spacer(Modifier.height(Spacing.md))
            PasswordField("Xác nhận mật khẩu mới",  s.confirmPassword, s.showConfirm,
                { vm.setConfirm(it) },  { vm.toggleShowConfirm() })
            Spacer(Modifier.height(Spacing.sm))

            // The error check comes first, so a non-null error hides the success message even if
            // success is also set. When neither is set, nothing is drawn.
            when {
                s.error   != null -> ColoredText(s.error,   colors.error)
                s.success         -> ColoredText("Đã đổi mật khẩu thành công", Color(0xFF10B981))
            }
            Spacer(Modifier.height(Spacing.xl))

            // While a save is in flight, the label changes and the button is also disabled, so
            // submit cannot be triggered again until saving clears.
            val label   = if (s.saving) "Đang xử lý…" else "Đổi mật khẩu"
            // For example, a current password "abc" with a new and a matching confirm value
            // "secret1" (seven characters) enables the button. A five-character new password, or
            // any mismatch with the confirm value, keeps it disabled.
            val enabled = s.currentPassword.isNotEmpty()
                    && s.newPassword.length >= 6
                    && s.newPassword == s.confirmPassword
                    && !s.saving

            PrimaryButton(
                text     = label,
                onClick  = { vm.submit()  },
                enabled  = enabled,
            )
        }
    }

}
}
