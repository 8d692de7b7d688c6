package android.support.v4.media.session

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.valberen.mobile.api.WyzieSubtitleDto
import java.util.Locale
import R.composeIn
import R.q_2
import ui.theme.AppTypography
import ui.theme.Dimens
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import app.json.JsonBuilder
import app.player.ui.SearchContent
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json

/** Library functions under a renamed holder. */
object b_2 {
    /** kotlinx.serialization's Json { } builder; the block gets the builder as app.json.JsonBuilder. */
    @JvmStatic
    fun e(builderAction: (Any?) -> Any?): Json = Json { builderAction(JsonBuilder(this)) }

    /** The app's filled button, placed by [modifier]. */
    @Composable
    fun f(text: String, onClick: () -> Unit, modifier: androidx.compose.ui.Modifier) = Button(onClick = onClick, modifier = modifier) { Text(text) }

    /** The app's outlined button, placed by [modifier]. */
    @Composable
    fun g(text: String, onClick: () -> Unit, modifier: androidx.compose.ui.Modifier) = OutlinedButton(onClick = onClick, modifier = modifier) { Text(text) }

    /** The app's button: filled, or [outlined] for a secondary action. */
    @Composable
    fun f(text: String, onClick: () -> Unit, outlined: Boolean = false) {
        if (outlined) OutlinedButton(onClick = onClick) { Text(text) } else Button(onClick = onClick) { Text(text) }
    }

    /** [f] in its compiled form, run in the caller's [composer]; a null [modifier] is the default one, and [icon] is never given. */
    @JvmStatic
    fun f(
        text: String,
        onClick: () -> Any?,
        modifier: Modifier?,
        enabled: Boolean,
        @Suppress("UNUSED_PARAMETER") icon: Any?,
        outlined: Boolean,
        composer: R.m_2,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) = composeIn(composer) {
        val click = { onClick(); Unit }
        if (outlined) OutlinedButton(onClick = click, modifier = modifier ?: Modifier, enabled = enabled) { Text(text) }
        else Button(onClick = click, modifier = modifier ?: Modifier, enabled = enabled) { Text(text) }
    }
    /** ui's Modifier.clip(shape) */
    @JvmStatic
    fun z(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /** Voyager's screenModelScope of [model]. */
    @JvmStatic
    fun H(model: ScreenModel): CoroutineScope = model.screenModelScope

    /**
     * The player's online subtitle search sheet over the video: SearchContent's variant 0 (title,
     * spinner while [isSearching], [error], the empty notice or the [results]) is its content;
     * choosing a result reports it to [onSelect] and closes the sheet. A tap outside closes it.
     */
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun l(
        visible: Boolean,
        isSearching: Boolean,
        error: String?,
        results: SnapshotStateList<WyzieSubtitleDto>,
        onSelect: (WyzieSubtitleDto) -> Unit,
        onDismiss: () -> Unit,
    ) {
        if (!visible) return
        Box(
            Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.55f))
                .clickable(remember { MutableInteractionSource() }, indication = null, onClick = onDismiss),
            contentAlignment = Alignment.BottomCenter,
        ) {
            Surface(
                modifier = Modifier
                    .widthIn(max = 520.dp)
                    .fillMaxWidth()
                    .fillMaxHeight(0.7f)
                    .clickable(remember { MutableInteractionSource() }, indication = null, onClick = {}),
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                color = Color(0xFF181A20),
            ) {
                SearchContent(isSearching, error, results, onSelect, onDismiss, 0)(q_2.of(currentComposer), 0)
            }
        }
    }

    /**
     * One online subtitle of the search results: its name (or language) and where it comes from;
     * a tap runs [onClick]. Called as compiled code calls a composable, in [composer].
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun k(subtitle: WyzieSubtitleDto, onClick: () -> Unit, composer: Composer, changed: Int) = composeIn(q_2.of(composer)) {
        Column(
            Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.optionVerticalPadding),
        ) {
            Text(subtitle.display ?: subtitle.language?.uppercase(Locale.ROOT) ?: subtitle.id, color = Color.White, style = AppTypography.optionLabel)
            Text(
                listOfNotNull(subtitle.source, subtitle.format?.uppercase(Locale.ROOT)).joinToString(" · "),
                color = Color.White.copy(alpha = 0.7f),
                style = AppTypography.caption,
            )
        }
    }
}
