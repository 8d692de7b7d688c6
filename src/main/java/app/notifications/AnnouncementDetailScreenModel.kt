/*
 * Holds the detail state for one announcement. The load and effect extension functions write
 * mutableState, and the UI only reads state.
 */
package app.notifications

import cafe.adriel.voyager.core.model.ScreenModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.api.ApiService

/** Loads one announcement and holds its detail state. */
internal class AnnouncementDetailScreenModel(
    val api: ApiService
) : ScreenModel {
    /**
     * Starts not loading and with no announcement, until loadAnnouncement updates it.
     */
    internal val mutableState: MutableStateFlow<AnnouncementDetailState> = MutableStateFlow(AnnouncementDetailState(false, null))
    val state: StateFlow<AnnouncementDetailState> = mutableState.asStateFlow()
}
