/*
 * Renders the row at one index of a lazy list. It takes that pair from episodes and marks it
 * selected when its Int equals selectedEpisode. It then builds or reuses an EpisodeClickAction and
 * passes all of these to EpisodeItemViews.EpisodeItem.
 */
package app.player.ui

import androidx.compose.runtime.Composer
import app.episode.EpisodeClickAction
import app.episode.ui.EpisodeItemViews
import com.valberen.mobile.api.dto.EpisodeDto

/** Draws one episode row and remembers its click handler. */
class EpisodeItemContent(
    val episodes: List<Pair<EpisodeDto, Int>>,
    val selectedEpisode: Int,
    val onEpisodeClick: Function1<*, *>,
    val onAction: Function0<*>
) : (androidx.compose.foundation.lazy.a_2, Int, R.m_2, Int) -> Unit {

    override fun invoke(
        itemScope: androidx.compose.foundation.lazy.a_2,
        index: Int,
        composer: R.m_2,
        changed: Int
    ) {
        // When changed has neither bit of 0x30 set, dirty gains 32 if d(index) is true and 16
        // otherwise; for example, changed 128 with d false gives 144.
        val dirty = if ((changed and 0x30) == 0) {
            changed or (if ((composer as R.q_2).d(index)) 32 else 16)
        } else {
            changed
        }
        // Q() runs instead of the row only when dirty masked by 0x91 is 144 and C() is true: dirty
        // 144 can skip, while 160 masks to 128 and always renders.
        if ((dirty and 0x91) == 144 && (composer as R.q_2).C()) {
            composer.Q()
        } else {
            val entry = episodes[index]
            val episode = entry.first
            val number = entry.second
            // Selection compares the pair's number, not its list index.
            val isSelected = number == selectedEpisode
            val composerImpl = composer as R.q_2
            composerImpl.V(-1746271574)
            val clickChanged = composerImpl.f(onEpisodeClick) or composerImpl.d(number)
            val invalid = clickChanged or composerImpl.f(onAction)
            var clickHandler = composerImpl.L()
            if (invalid || clickHandler === Composer.Empty) {
                clickHandler = EpisodeClickAction(number, 1, onEpisodeClick, onAction)
                composerImpl.f0(clickHandler)
            }
            val onItemClick = clickHandler as Function0<*>
            composerImpl.p(false)
            EpisodeItemViews.EpisodeItem(episode, number, isSelected, onItemClick, composerImpl, 0)
        }
    }
}
