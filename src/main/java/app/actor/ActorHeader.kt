package app.actor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.valberen.mobile.api.dto.ActorDto
import image.PosterImage
import ui.theme.BackIcon
import ui.theme.Spacing
import ui.theme.TextStyles
import ui.theme.ThemeStyles

/** The actor screen's header: the backdrop with back ([onBack]) and share ([onShare]), the avatar, name and biography. */
@Composable
fun ActorHeader(actor: ActorDto, backdrop: String?, onBack: () -> Unit, onShare: () -> Unit) {
    Column {
        Box(Modifier.fillMaxWidth().aspectRatio(16f / 9f).background(MaterialTheme.colorScheme.surfaceVariant)) {
            PosterImage(backdrop, null, Modifier.fillMaxSize())
            Row(Modifier.fillMaxWidth()) {
                IconButton(onClick = onBack) { Icon(BackIcon.backAction, contentDescription = "Quay lại") }
                Spacer(Modifier.weight(1f))
                IconButton(onClick = onShare) { Icon(Icons.Filled.Share, contentDescription = "Chia sẻ") }
            }
        }
        Row(Modifier.padding(top = Spacing.medium), verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.size(72.dp).clip(CircleShape).background(MaterialTheme.colorScheme.surfaceVariant)) {
                PosterImage(actor.avatar, actor.name, Modifier.fillMaxSize())
            }
            Spacer(Modifier.width(Spacing.medium))
            Text(actor.name ?: "", color = MaterialTheme.colorScheme.onBackground, style = ThemeStyles.titleLarge)
        }
        val biography = actor.biography
        if (!biography.isNullOrBlank()) {
            Text(
                biography,
                Modifier.padding(top = Spacing.bioTopPadding),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = TextStyles.labelSmall,
            )
        }
    }
}

/** The actor screen's text for an actor without films. */
@Composable
fun NoFilmsMessage() {
    Box(Modifier.fillMaxWidth().padding(Spacing.emptyStatePadding), contentAlignment = Alignment.Center) {
        Text("Chưa có phim nào", color = MaterialTheme.colorScheme.onSurfaceVariant, style = TextStyles.labelLarge)
    }
}
