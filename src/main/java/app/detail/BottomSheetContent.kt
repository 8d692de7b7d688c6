/*
 * Draws one of two bottom sheets from loosely typed constructor values chosen by kind. For 0 it
 * shows a titled column with a divider and two rows of up to four share targets, each row wired to
 * its own SubtitleOptionHandler. For any other kind it shows a scrolling column of five
 * FilterSection blocks and a two-action row. The same parameters carry different types per kind,
 * so callers must pass values that fit the casts in Content, or composition throws.
 */
package app.detail

import android.support.v4.media.session.b_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.filter.FilterSectionContent
import app.filter.SearchState
import app.share.ShareTargetRow
import ui.theme.AppTextStyles
import ui.theme.Dimens
import app.ui.FilterSection

/** Bottom-sheet content: the share sheet (kind 0) and the sort & filter sheet (kind 1). */
class BottomSheetContent(
    private val subtitles: Any?,
    private val query: Any?,
    private val language: Any?,
    private val episode: Any?,
    private val onItemSelected: Function<*>,
    private val branch: Any?,
    private val onReset: () -> Unit,
    private val onApply: () -> Unit,
    private val kind: Int,
) {
    /**
     * Kind 0 needs subtitles to be a List<ShareTarget>. Any other kind
     * needs a SearchState.
     */
    @Composable
    fun ColumnScope.Content() {
        // Only 0 picks the share layout; every other value, negatives included, falls through to
        // the filter sheet.
        when (kind) {
            0 -> {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimens.screenPadding)
                        .padding(bottom = Dimens.sheetBottomPadding),
                    verticalArrangement = Arrangement.spacedBy(Dimens.screenPadding),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = "G\u1eedi \u0111\u1ebfn",
                        color = MaterialTheme.colorScheme.onBackground,
                        textAlign = TextAlign.Center,
                        style = AppTextStyles.shareSheetTitle,
                    )
                    HorizontalDivider(
                        thickness = 1.dp,
                        color = MaterialTheme.colorScheme.outline.copy(alpha = 0.3f),
                    )
                    // The cast is unchecked on the element type, so a non-List throws here, while
                    // a list holding other element types fails only when an entry is read as a
                    // ShareTarget.
                    val targets = subtitles as List<ShareTarget>
                    // The two rows take entries 0 to 3 and 4 to 7. With fewer than eight targets,
                    // the rows are shorter. Entries past the eighth are never
                    // shown.
                    val left = targets.take(4)
                    // remember keys on all seven values, so the handler is rebuilt only when one
                    // of them changes by equals, and the row otherwise reuses the same instance
                    // across recompositions.
                    ShareTargetRow(
                        left,
                        remember(query, language, episode, onItemSelected, branch, onReset, onApply) {
                            // The handler's parameters map by position: query to player, language
                            // to styleSelected, episode to searchSelected, onItemSelected to
                            // styleState, branch to selectedSubtitle, onReset to selectedKey and
                            // onApply to subtitleList. In share mode it casts these to String,
                            // String, String, a two-argument function, ClipboardManager and two
                            // no-argument functions, so those are the types callers must supply
                            // for kind 0.
                            SubtitleOptionHandler(
                                query,
                                language,
                                episode,
                                onItemSelected,
                                branch,
                                onReset,
                                onApply,
                                0,
                            )
                        },
                    )
                    val right = targets.drop(4).take(4)
                    ShareTargetRow(
                        right,
                        remember(query, language, episode, onItemSelected, branch, onReset, onApply) {
                            // The second row passes kind 1, and SubtitleOptionHandler runs the
                            // same share steps for 1 as for 0, so the number only tells the two
                            // instances apart.
                            SubtitleOptionHandler(
                                query,
                                language,
                                episode,
                                onItemSelected,
                                branch,
                                onReset,
                                onApply,
                                1,
                            )
                        },
                    )
                }
            }
            else -> {
                // verticalScroll comes before padding, so the padding lies inside the scrolled
                // content and scrolls with it.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = Dimens.screenPadding, vertical = Dimens.sheetVerticalPadding),
                ) {
                    Text(
                        text = "S\u1eafp x\u1ebfp & L\u1ecdc",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = Dimens.sectionSpacing),
                        color = MaterialTheme.colorScheme.primary,
                        textAlign = TextAlign.Center,
                        style = AppTextStyles.filterSheetTitle,
                    )
                    // The five section callbacks arrive through query, language, episode,
                    // onItemSelected and branch. Each is cast to a one-argument function, and
                    // indices 0 to 4 tell FilterSectionContent which section it serves.
                    val state = subtitles as SearchState
                    // Each section's remember keys on state plus that section's own callback, so
                    // one section's content is rebuilt only when the search state or its callback
                    // changes. A value that is not a one-argument function, or null, throws at its
                    // cast.
                    FilterSection(
                        "Lo\u1ea1i",
                        remember(state, query) { FilterSectionContent(0, query as Function1<*, *>, state) },
                    )
                    Spacer(Modifier.height(Dimens.sectionSpacing))
                    FilterSection(
                        "Qu\u1ed1c gia",
                        remember(state, language) { FilterSectionContent(1, language as Function1<*, *>, state) },
                    )
                    Spacer(Modifier.height(Dimens.sectionSpacing))
                    FilterSection(
                        "Th\u1ec3 lo\u1ea1i",
                        remember(state, episode) { FilterSectionContent(2, episode as Function1<*, *>, state) },
                    )
                    Spacer(Modifier.height(Dimens.sectionSpacing))
                    FilterSection(
                        "N\u0103m ph\u00e1t h\u00e0nh",
                        remember(state, onItemSelected) { FilterSectionContent(3, onItemSelected as Function1<*, *>, state) },
                    )
                    Spacer(Modifier.height(Dimens.sectionSpacing))
                    FilterSection(
                        "S\u1eafp x\u1ebfp theo",
                        remember(state, branch) { FilterSectionContent(4, branch as Function1<*, *>, state) },
                    )
                    // The gap before the action row uses screenPadding rather than the
                    // sectionSpacing used between sections.
                    Spacer(Modifier.height(Dimens.screenPadding))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = Dimens.screenPadding),
                        horizontalArrangement = Arrangement.spacedBy(Dimens.sectionSpacing),
                    ) {
                        // Each call is passed Modifier.weight(1f), giving both equal weight in
                        // this Row. onReset and onApply are passed through unchanged, so the
                        // caller decides what resetting and applying do.
                        b_2.g("\u0110\u1eb7t l\u1ea1i", onReset, Modifier.weight(1f))
                        b_2.f("\u00c1p d\u1ee5ng", onApply, Modifier.weight(1f))
                    }
                }
            }
        }
    }
}
