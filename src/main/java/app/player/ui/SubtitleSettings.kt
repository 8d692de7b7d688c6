/*
 * Stores the player's subtitle style and draws the panel used to change it. SubtitleSettings reads
 * size, position and background from the store's SharedPreferences on every access. It writes them
 * back under the same keys, committing or applying according to the store's commitImmediately
 * flag. The panel is a dimmed scrim around a centred card holding three OptionLists. Each list
 * highlights the choice whose value equals the current value and reports clicks through a
 * callback. SubtitleStyleSheet turns typed PlayerOption lists into the Number-valued choices the
 * panel uses, then converts the picked Number back to Float or Int.
 */
package app.player.ui

import android.content.SharedPreferences
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ui.theme.AppTypography
import ui.theme.Dimens
import storage.PreferenceStore

/**
 * Nothing is cached: every getter reads the preferences again, so a setter's write is visible to
 * the next read. Each setter shares its key with a read-only property. For example, setting
 * textSize to 0.07 makes subtitleSizeFraction return 0.07, and a key never written falls back to
 * the defaults below.
 */
class SubtitleSettings(val settings: PreferenceStore) {

    /** Subtitle background as an ARGB int (alpha-aware); the default `0` is fully transparent. */
    val subtitleBgArgb: Int
        get() = settings.prefs.getInt("subtitle_bg_argb", 0x00000000)

    /** Subtitle vertical position as a fraction of the screen height. */
    val subtitlePositionFraction: Float
        get() = settings.prefs.getFloat("subtitle_position_fraction", 0.15f)

    /** Subtitle text size as a fraction of the subtitle view height. */
    val subtitleSizeFraction: Float
        get() = settings.prefs.getFloat("subtitle_size_fraction", 0.055f)

    /** The subtitle text size the player uses and stores (see [subtitleSizeFraction]). */
    var textSize: Float
        get() = subtitleSizeFraction
        set(value) = edit { putFloat("subtitle_size_fraction", value) }

    /** The subtitle distance from the bottom the player uses and stores (see [subtitlePositionFraction]). */
    var bottomOffset: Float
        get() = subtitlePositionFraction
        set(value) = edit { putFloat("subtitle_position_fraction", value) }

    /** The subtitle background the player uses and stores (see [subtitleBgArgb]). */
    var backgroundColor: Int
        get() = subtitleBgArgb
        set(value) = edit { putInt("subtitle_bg_argb", value) }

    /** The preference store, as the settings' writers name it. */
    val store: PreferenceStore get() = settings

    /** Writes at once when the store says so, else in the background, as the store's own writes do. */
    private fun edit(change: SharedPreferences.Editor.() -> Unit) {
        // Each setter's change lambda runs on a fresh editor and puts a single key. commit writes
        // synchronously on the calling thread, while apply updates memory at once and writes to
        // disk later.
        val editor = settings.prefs.edit().apply(change)
        if (settings.commitImmediately) editor.commit() else editor.apply()
    }

    companion object
}

/** One option of the subtitle style panel: its value and its label. */
typealias StyleChoice = Pair<Number, String>

/**
 * A fixed panel colour for the card surface, not taken from the theme.
 */
private val panelColor = Color(0xFF181A20)

/**
 * Clicking a row only passes that row's value to onSelect and changes nothing locally. The
 * highlight moves only when the caller recomposes with a new currentValue.
 */
@Composable
fun OptionList(
        title: String,
        options: List<StyleChoice>,
        currentValue: Number,
        onSelect: (Number) -> Unit
) {
    Column(modifier = Modifier.padding(top = Dimens.optionVerticalPadding, bottom = Dimens.labelVerticalPadding)) {
        Text(
                text = title.uppercase(),
                modifier = Modifier.padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.labelVerticalPadding),
                color = MaterialTheme.colorScheme.primary,
                style = AppTypography.sectionLabel
        )
        // Selection relies on equals between boxed numbers, so the type must match as well as the
        // value: a Float choice never equals an Int current value. If no choice matches, no row is
        // highlighted.
        options.forEach { option ->
            var isSelected = option.first == currentValue
            val bgColor =
                    if (isSelected) {
                        MaterialTheme.colorScheme.primary.copy(alpha = 0.18f)
                    } else Color.Transparent
            val textColor =
                    if (isSelected) {
                        MaterialTheme.colorScheme.primary
                    } else Color.White

            Box(
                    modifier =
                            Modifier.fillMaxWidth()
                                    .background(bgColor)
                                    .clickable { onSelect(option.first) }
                                    .padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.optionVerticalPadding)
            ) {
                Text(
                        text = option.second,
                        color = textColor,
                        style = AppTypography.optionLabel
                )
            }
        }
    }
}

/**
 * Draws nothing when visible is false. Otherwise a dimmed full-screen scrim calls onBack on any
 * click outside the card, and the card holds a Back button followed by the size, position and
 * background lists.
 */
@Composable
fun SettingsPanel(
        visible: Boolean,
        fontSize: Float,
        subtitlePosition: Float,
        backgroundColor: Int,
        sizeOptions: List<StyleChoice>,
        positionOptions: List<StyleChoice>,
        bgOptions: List<StyleChoice>,
        onSizeChange: (Number) -> Unit,
        onPositionChange: (Number) -> Unit,
        onBgChange: (Number) -> Unit,
        onBack: () -> Unit
) {
    if (!visible) {
        return
    }
    // The scrim's click uses a null indication, so tapping outside the card closes the panel
    // without a ripple.
    Box(
            modifier =
                    Modifier.fillMaxSize()
                            .background(Color.Black.copy(alpha = 0.55f))
                            .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = onBack
                            ),
            contentAlignment = Alignment.Center
    ) {
        Surface(
                modifier =
                        Modifier.width(360.dp)
                                .heightIn(max = 540.dp)
                                // Swallows clicks so they don't reach the scrim behind the panel.
                                .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null,
                                        onClick = {}
                                )
                                .clip(RoundedCornerShape(16.dp)),
                color = panelColor,
                tonalElevation = 8.dp
        ) {
            // The card is capped at 540 dp and its column scrolls, so all three lists stay
            // reachable when the screen is short.
            Column(Modifier.verticalScroll(rememberScrollState())) {
                TextButton(onClick = onBack) { Text(text = "Back") }
                // fontSize and subtitlePosition are passed as Floats and backgroundColor as an
                // Int. For a row to show as selected, the size and position choices must therefore
                // hold Float values and the background choices Int values.
                OptionList(
                        title = "Size",
                        options = sizeOptions,
                        currentValue = fontSize,
                        onSelect = onSizeChange
                )
                OptionList(
                        title = "Position",
                        options = positionOptions,
                        currentValue = subtitlePosition,
                        onSelect = onPositionChange
                )
                OptionList(
                        title = "Background",
                        options = bgOptions,
                        currentValue = backgroundColor,
                        onSelect = onBgChange
                )
            }
        }
    }
}

/**
 * The player's subtitle style sheet: [SettingsPanel] with the size, position and background
 * choices, each reported with its own type.
 */
@Composable
fun SubtitleStyleSheet(
    visible: Boolean,
    size: Float,
    position: Float,
    background: Int,
    sizeOptions: List<PlayerOption<Float>>,
    positionOptions: List<PlayerOption<Float>>,
    backgroundOptions: List<PlayerOption<Int>>,
    onSizeChange: (Float) -> Unit,
    onPositionChange: (Float) -> Unit,
    onBackgroundChange: (Int) -> Unit,
    onDismiss: () -> Unit,
) = SettingsPanel(
    visible, size, position, background,
    sizeOptions.map { it.value to it.label },
    positionOptions.map { it.value to it.label },
    backgroundOptions.map { it.value to it.label },
    { onSizeChange(it.toFloat()) },
    { onPositionChange(it.toFloat()) },
    { onBackgroundChange(it.toInt()) },
    onDismiss,
)
