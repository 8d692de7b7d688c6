/*
 * Decides, on each effect run, whether to launch a load in the model's scope.
 */
package app.notifications

import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.launch

internal fun AnnouncementDetailScreenModel.announcementSlugEffect(
    screen: AnnouncementDetailScreen,
    currentState: AnnouncementDetailState
) {
    // Example: if the state holds slug "abc" and the screen asks for "abc", nothing loads. A null
    // announcement or a new non-blank slug starts a load.
    if (currentState.announcement?.slug != screen.slug && screen.slug.isNotBlank()) {
            screenModelScope.launch { loadAnnouncement(screen.slug) }
        }
}
