/*
 * Draws the announcement detail page: a back row that pops the navigator, then one body chosen
 * from the state. A spinner, or an error with a retry, appears only while no announcement is held.
 * A reload or a failure after content arrived therefore keeps showing the loaded content. Retry
 * goes through a DispatchLambda built with the screen model and this screen.
 */
package app.notifications

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import android.support.v4.media.session.b_2
import app.generated.resources.Res
import app.generated.resources.ic_back
import app.player.ui.DispatchLambda
import cafe.adriel.voyager.navigator.Navigator
import org.jetbrains.compose.resources.painterResource
import ui.theme.Spacing
import ui.theme.TextStyles

/** The announcement's title, date and text; while it loads a spinner, on failure the error with a retry. */
@Composable
internal fun AnnouncementDetailContent(
    state: AnnouncementDetailState,
    screenModel: AnnouncementDetailScreenModel,
    navigator: Navigator,
    screen: AnnouncementDetailScreen,
) {
    val colors = MaterialTheme.colorScheme
    Column(Modifier.fillMaxSize().statusBarsPadding()) {
        Row(Modifier.fillMaxWidth().padding(horizontal = Spacing.sm), verticalAlignment = Alignment.CenterVertically) {
            // Back pops the navigator directly, without going through the screen model.
            IconButton(onClick = { navigator.pop() }) { Icon(painterResource(Res.drawable.ic_back), contentDescription = "Quay lại") }
            Text("Thông báo", color = colors.onBackground, style = TextStyles.title)
        }
        val announcement = state.announcement
        // Branch order matters. Loading with no announcement shows the spinner even when an error
        // is set. With loading false, no error and no announcement, nothing is drawn below the
        // bar.
        when {
            state.loading && announcement == null -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = colors.primary)
            }
            state.error != null && announcement == null -> Column(
                Modifier.fillMaxSize().padding(Spacing.lg),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(state.error, color = colors.onSurfaceVariant)
                // A new DispatchLambda is built on each tap from the screen model, 22 and this
                // screen, then invoked.
                b_2.f("Thử lại", { DispatchLambda(screenModel, 22, screen).invoke() })
            }
            announcement != null -> Column(
                Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(Spacing.lg),
                verticalArrangement = Arrangement.spacedBy(Spacing.sm),
            ) {
                Text(announcement.title.orEmpty(), color = colors.onBackground, style = TextStyles.headlineSmall)
                // Keeps the first ten characters of createdAt; null gives an empty line.
                Text(announcement.createdAt.orEmpty().take(10), color = colors.onSurfaceVariant, style = TextStyles.bodySmall)
                // Full content wins; summary is the fallback, and the text is empty when both are
                // null.
                Text(announcement.content ?: announcement.summary.orEmpty(), color = colors.onBackground, style = TextStyles.body)
            }
        }
    }
}
