/*
 * Holds composables for the movie screens: the home hero carousel with two link buttons, an
 * episode row with a watch-progress bar, and player controls and cards that take a composer and
 * changed arguments themselves. PlayerControls draws a dimmed box, adds showPlayerMenu only while
 * unlocked and ControlsRow always, then stores a restart block built from all its arguments.
 * showPlayerMenu and ControlsRow store their own restart blocks the same way. ControlsRow also
 * keeps a nullable Float for the dragged thumb and gives ControlsRowContent both its value and a
 * setter. The remaining cards wrap ordinary layouts in composeIn.
 */
package app.movie.ui

import androidx.compose.runtime.Composer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import android.support.v4.media.session.b_2
import com.valberen.mobile.api.dto.EpisodeDto
import com.valberen.mobile.api.dto.MovieDto
import com.valberen.mobile.api.dto.SectionSettingsDto
import home.showMovieRow
import ui.theme.Spacing
import ui.theme.TextStyles
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import R.composeIn
import R.m_2
import R.q_2
import app.player.controls.ControlsRowContent
import app.player.controls.PlayerMenuContent
import app.player.ui.PlayerControlsRestartLambda
import app.player.ui.PlayerMenuRestartLambda
import app.player.ui.ControlsRowRestartLambda
import app.ui.util.AppWidgets
import com.valberen.mobile.api.dto.PersonDto
import home.DefaultMovieCard
import home.SectionHeader
import image.PosterImage

/** Composables of the movie screens. */
object MovieDetailComponents {
    /**
     * The home hero: the featured carousel starting at the movie [index], then links to Browse and
     * to the interest cards. [settings] is the section's own (autoplay, interval).
     */
    @Composable
    fun HeroBanner(
        movies: List<MovieDto>,
        onPlay: (MovieDto) -> Unit,
        onDetail: (MovieDto) -> Unit,
        onBrowse: () -> Unit,
        onInterest: () -> Unit,
        index: Int,
        settings: SectionSettingsDto?,
    ) {
        // index.mod keeps the start within 0 until size even for negative values: with 5 movies,
        // index 7 gives 2 and index -1 gives 4. An empty list skips mod, which would throw on a
        // zero divisor.
        val start = if (movies.isEmpty()) 0 else index.mod(movies.size)
        Column {
            // Rotates the list so the carousel begins at start: with A B C D E and start 2, the
            // row gets C D E A B. onPlay and onDetail pass through unchanged.
            showMovieRow(movies.drop(start) + movies.take(start), onPlay, onDetail)
            Row(
                modifier = Modifier.padding(horizontal = Spacing.large, vertical = Spacing.medium),
                horizontalArrangement = Arrangement.spacedBy(Spacing.medium),
            ) {
                // The two outlined buttons under the carousel call onBrowse and onInterest as
                // given.
                b_2.f("Khám phá", onBrowse, outlined = true)
                b_2.f("Chủ đề", onInterest, outlined = true)
            }
        }
    }

    /**
     * One episode row: its number and title, and the share of it already watched
     * ([progressPercent], 0 to 100) as a bar; none when nothing is saved. [sheetKey] tags the row's list.
     */
    @Composable
    fun showEpisodeItem(episode: EpisodeDto, sheetKey: String, progressPercent: Int?, onEpisodeClick: () -> Unit) {
        // Every row of one list carries the same sheetKey test tag, and the whole column is the
        // click target.
        Column(
            Modifier.fillMaxWidth().testTag(sheetKey).clickable(onClick = onEpisodeClick).padding(vertical = Spacing.sm),
            verticalArrangement = Arrangement.spacedBy(Spacing.xs),
        ) {
            // Joins the parts that are present with " · ": episode 3 titled Pilot gives "Tập 3 ·
            // Pilot", a missing number leaves just the title, and both missing give an empty line.
            Text(
                listOfNotNull(episode.episodeNumber?.let { "Tập $it" }, episode.title).joinToString(" · "),
                color = MaterialTheme.colorScheme.onBackground,
                style = TextStyles.bodyMedium,
            )
            // Only a positive percent draws the bar, so 0 and null look the same; 45 becomes
            // progress 0.45 on a 120 dp bar.
            if (progressPercent != null && progressPercent > 0) {
                LinearProgressIndicator(progress = { progressPercent / 100f }, modifier = Modifier.width(120.dp))
            }
        }
    }

    // ---- The player's controls as compiled-form code calls them. PlayerControls lays out
    // showPlayerMenu (title and the menu buttons) and ControlsRow (transport, seek bar, lock, mute,
    // orientation); each sets its restart block (PlayerControlsRestartLambda, PlayerMenuRestartLambda, ControlsRowRestartLambda).

    /** The player's controls (app.player.controls.PlayerControls hands its arguments on here). */
    @JvmStatic
    fun PlayerControls(
        title: String, isPlaying: Boolean, isBuffering: Boolean, isLocked: Boolean, isMuted: Boolean,
        positionMs: Long, durationMs: Long, isLandscape: Boolean, onPlayPause: () -> Any?, onSeek: (Any?) -> Any?,
        onRewind: () -> Any?, onForward: () -> Any?, onToggleOrientation: () -> Any?, onToggleLock: () -> Any?, onBack: () -> Any?,
        onSpeed: () -> Any?, onSleepTimer: () -> Any?, onSubtitles: () -> Any?, onAudio: () -> Any?, onServer: () -> Any?,
        onToggleMute: () -> Any?, onEpisodes: () -> Any?, onPrevious: () -> Any?, onNext: () -> Any?, onMore: (() -> Any?)?,
        hasPrevious: Boolean, hasNext: Boolean, showEpisodes: Boolean, modifier: Modifier?,
        composer: m_2, changed: Int, changed1: Int, changed2: Int,
    ) {
        // The same c serves both the composeIn body and the restart-block assignment at the end.
        val c = q_2.of(composer).X(-1150214837)
        composeIn(c) {
            // A null modifier falls back to Modifier; the box fills its space and lays black at
            // 40% alpha over whatever is beneath.
            Box((modifier ?: Modifier).fillMaxSize().background(Color.Black.copy(alpha = 0.4f))) {
                // The children get a wrapper of the composer current inside the box, not the outer
                // composer argument, and changed 0.
                val inner = q_2.of(currentComposer)
                // While locked, the title and menu buttons disappear; ControlsRow is still drawn
                // and receives isLocked itself.
                if (!isLocked) {
                    showPlayerMenu(title, onBack, onSpeed, onSleepTimer, onSubtitles, onAudio, onServer, onEpisodes, showEpisodes, Modifier.fillMaxSize(), inner, 0)
                }
                // Both children fill the box, so the row is drawn on top of the menu rather than
                // below it.
                ControlsRow(
                    isPlaying, isBuffering, isLocked, isMuted, positionMs, durationMs, isLandscape, onPlayPause, onSeek,
                    onRewind, onForward, onToggleOrientation, onToggleLock, onToggleMute, onPrevious, onNext, onMore,
                    hasPrevious, hasNext, Modifier.fillMaxSize(), inner, 0, 0,
                )
            }
        }
        // The block receives all of this call's arguments plus the three changed values; the safe
        // call stores nothing when c.u() returns null.
        c.u()?.d = PlayerControlsRestartLambda(
            title, isPlaying, isBuffering, isLocked, isMuted, positionMs, durationMs, isLandscape, onPlayPause, onSeek,
            onRewind, onForward, onToggleOrientation, onToggleLock, onBack, onSpeed, onSleepTimer, onSubtitles, onAudio,
            onServer, onToggleMute, onEpisodes, onPrevious, onNext, onMore, hasPrevious, hasNext, showEpisodes, modifier,
            changed, changed1, changed2,
        )
    }

    /** Back and the title, and the buttons that open the player's menus. */
    @JvmStatic
    fun showPlayerMenu(
        title: String, onBack: () -> Any?, onSpeed: () -> Any?, onSleepTimer: () -> Any?, onSubtitles: () -> Any?, onAudio: () -> Any?,
        onServer: () -> Any?, onEpisodes: () -> Any?, showEpisodes: Boolean, modifier: Modifier?, composer: m_2, changed: Int,
    ) {
        // Follows the same pattern as PlayerControls with its own key; the body is only
        // PlayerMenuContent, which receives the modifier as given, null included.
        val c = q_2.of(composer).X(1412563805)
        composeIn(c) { PlayerMenuContent(title, onBack, onSpeed, onSleepTimer, onSubtitles, onAudio, onServer, onEpisodes, showEpisodes, modifier) }
        c.u()?.d = PlayerMenuRestartLambda(title, onBack, onSpeed, onSleepTimer, onSubtitles, onAudio, onServer, onEpisodes, showEpisodes, modifier, changed)
    }

    /**
     * Transport, seek bar, lock, mute and orientation. The thumb's dragged position is kept and
     * read here, so dragging it recomposes this row through its restart block.
     */
    @JvmStatic
    fun ControlsRow(
        isPlaying: Boolean, isBuffering: Boolean, isLocked: Boolean, isMuted: Boolean, positionMs: Long, durationMs: Long,
        isLandscape: Boolean, onPlayPause: () -> Any?, onSeek: (Any?) -> Any?, onRewind: () -> Any?, onForward: () -> Any?,
        onToggleOrientation: () -> Any?, onToggleLock: () -> Any?, onToggleMute: () -> Any?, onPrevious: () -> Any?, onNext: () -> Any?,
        onMore: (() -> Any?)?, hasPrevious: Boolean, hasNext: Boolean, modifier: Modifier?, composer: m_2, changed: Int, changed1: Int,
    ) {
        val c = q_2.of(composer).X(-538207116)
        // Whatever c.L() returns becomes the drag state; only when it equals Composer.Empty is a
        // new state holding null created and handed to c.f0.
        var remembered = c.L()
        if (remembered === Composer.Empty) {
            remembered = mutableStateOf<Float?>(null)
            c.f0(remembered)
        }
        // The cast is unchecked: a non-empty value from c.L() is assumed to be a
        // MutableState<Float?>.
        @Suppress("UNCHECKED_CAST")
        val dragged = remembered as MutableState<Float?>
        // The value is read here, outside composeIn, and passed on as draggedValue; it starts as
        // null.
        val draggedValue = dragged.value
        composeIn(c) {
            // ControlsRowContent reports each new thumb position through the trailing lambda,
            // which writes it into the same state.
            ControlsRowContent(
                isPlaying, isBuffering, isLocked, isMuted, positionMs, durationMs, isLandscape, onPlayPause, onSeek,
                onRewind, onForward, onToggleOrientation, onToggleLock, onToggleMute, onPrevious, onNext, onMore,
                hasPrevious, hasNext, modifier, draggedValue,
            ) { dragged.value = it }
        }
        c.u()?.d = ControlsRowRestartLambda(
            isPlaying, isBuffering, isLocked, isMuted, positionMs, durationMs, isLandscape, onPlayPause, onSeek,
            onRewind, onForward, onToggleOrientation, onToggleLock, onToggleMute, onPrevious, onNext, onMore,
            hasPrevious, hasNext, modifier, changed, changed1,
        )
    }

    // ---- Other compiled-form composables that ScreenActionLambda restarts; no screen calls them.

    /** An icon over its label, as one button. */
    @JvmStatic
    fun IconLabelButton(icon: Painter, label: String, onClick: () -> Any?, composer: m_2, changed: Int) = composeIn(composer) {
        // The whole column is clickable, and the label serves both as the visible text and as the
        // icon's content description.
        Column(Modifier.clickable { onClick() }.padding(Spacing.sm), horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(icon, contentDescription = label)
            Text(label, style = TextStyles.bodySmall)
        }
    }

    /** A titled section with its hint line, and [content] (a ColumnScope composable) below. */
    @JvmStatic
    fun HintedSection(title: String, placeholder: String, content: (Any?, Any?, Any?) -> Any?, composer: m_2, changed: Int) = composeIn(composer) {
        // Shows the title, then the hint in the variant color, then content.
        Column(Modifier.fillMaxWidth().padding(vertical = Spacing.sm), verticalArrangement = Arrangement.spacedBy(Spacing.xs)) {
            Text(title, color = MaterialTheme.colorScheme.onBackground, style = TextStyles.bodyMedium)
            Text(placeholder, color = MaterialTheme.colorScheme.onSurfaceVariant, style = TextStyles.bodySmall)
            // Content receives the column as its receiver, a wrapper of the current composer and
            // 0, in that order.
            content(this, q_2.of(currentComposer), 0)
        }
    }

    /** A person of the cast: the avatar, the name and the [role]. */
    @JvmStatic
    fun PersonCard(person: PersonDto, role: String, onClick: () -> Any?, composer: m_2, changed: Int) = composeIn(composer) {
        // The fixed 96 dp width and one-line name and role mean long text is cut rather than
        // widening the card; a null name shows as empty.
        Column(Modifier.width(96.dp).clickable { onClick() }, horizontalAlignment = Alignment.CenterHorizontally) {
            PosterImage(person.avatar, person.name, Modifier.size(72.dp))
            Text(person.name.orEmpty(), style = TextStyles.bodySmall, maxLines = 1)
            Text(role, color = MaterialTheme.colorScheme.onSurfaceVariant, style = TextStyles.bodySmall, maxLines = 1)
        }
    }

    /** A chip showing [count] (none when null); its label comes from [label] given the count. */
    @JvmStatic
    fun filterChip(count: Int?, onClick: () -> Any?, label: (Any?) -> Any?, composer: m_2, changed: Int) = composeIn(composer) {
        // The chip's third argument is count != null, so a count of 0 still counts as present,
        // while null does not.
        AppWidgets.FilterChipItem({ onClick() }, label(count).toString(), count != null)
    }

    /** A row with [title] that opens more, and [content] below it. */
    @JvmStatic
    fun TitledSection(onClick: () -> Any?, title: String, content: Z.a_2, composer: m_2, changed: Int) = composeIn(composer) {
        // The header's tap runs onClick; content is called with a wrapper of the current composer
        // and 0.
        Column(Modifier.fillMaxWidth()) {
            SectionHeader(title) { onClick() }
            content(q_2.of(currentComposer), 0)
        }
    }

    /** A movie's card; a long press is [onLongClick]. */
    @JvmStatic
    @OptIn(ExperimentalFoundationApi::class)
    fun MovieSummary(movie: MovieDto, onClick: () -> Any?, onLongClick: () -> Any?, composer: m_2, changed: Int) = composeIn(composer) {
        // The box handles both tap and long press; the card inside gets its own tap handler that
        // runs the same onClick.
        Box(Modifier.combinedClickable(onLongClick = { onLongClick() }) { onClick() }) {
            DefaultMovieCard(movie, { onClick() })
        }
    }
}
