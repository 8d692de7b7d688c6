package app.subtitle

import androidx.compose.foundation.lazy.LazyListScope
import app.player.ui.SubtitleListItems

/**
 * The rows of a subtitle list: kind 4 lists the online search results, each a [SubtitleListItems]
 * row of kind 0 that reports its subtitle to [onSelect], then runs [onDismiss].
 */
class SubtitleListContent(
    val subtitles: List<*>,
    val onSelect: Function1<*, *>,
    val onDismiss: Function0<*>,
    val kind: Int,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        scope.items(subtitles.size) { index ->
            SubtitleListItems(subtitles, onSelect as (Any?) -> Unit, onDismiss, 0).invoke(this, index)
        }
    }
}
