/*
 * Renders one lazy-list row by index, with kind deciding the item type to cast to: a subtitle
 * entry, a sort chip, a category chip or a Choice chip. Click handlers are built inside remember,
 * keyed on the callback, the item and extra, so recomposition reuses the same handler until one of
 * these changes. Extra carries different data per kind: a () -> Unit follow-up for subtitles, the
 * BrowseState for sort and category chips, and the currently chosen Choice otherwise.
 */
package app.player.ui

import android.support.v4.media.session.b_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.components.AppContext
import app.filter.SortOption
import app.model.Choice
import app.screens.BrowseState
import com.valberen.mobile.api.WyzieSubtitleDto
import com.valberen.mobile.api.dto.CategoryDto

class SubtitleListItems(
    private val items: List<Any?>,
    private val onSelect: (Any?) -> Unit,
    private val extra: Any?,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        Unit.let {
            when (kind) {
                0 -> {
                    val subtitle = items[index] as WyzieSubtitleDto
                    val click = remember(onSelect, subtitle, extra) {
                        SelectionCallback(onSelect, subtitle, extra, 0)
                    }
                    b_2.k(subtitle, click, currentComposer, 0)
                }
                1 -> {
                    val sortOption = items[index] as SortOption
                    val state = extra as BrowseState
                    val click = remember(onSelect, state, sortOption) {
                        SelectionCallback(onSelect, state, sortOption, 2)
                    }
                    AppContext.OptionChip(primary = sortOption.label, selected = state.filter.sort == sortOption, click = click)
                }
                2 -> {
                    val category = items[index] as CategoryDto
                    val state = extra as BrowseState
                    // A category with no name shows its slug, or "?" when both are null; selection
                    // and the click payload both use the slug.
                    AppContext.OptionChip(
                        primary = category.name ?: category.slug ?: "?",
                        selected = state.filter.category == category.slug,
                        click = remember(onSelect, state, category.slug) {
                            SelectionCallback(onSelect, state, category.slug, 3)
                        },
                    )
                }
                else -> {
                    val option = items[index] as Choice
                    val click = remember(onSelect, option) {
                        { onSelect(option) }
                    }
                    // A chip is marked selected only when extra equals its option.
                    AppContext.OptionChip(primary = option.label, selected = extra == option, click = click)
                }
            }
        }
    }
}
