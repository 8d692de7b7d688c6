/*
 * Runs a one-shot Vietnamese subtitle search and publishes the outcome through Compose state. It
 * skips the search when disabled, when results already exist or while a search is running.
 * Otherwise it marks itself busy, clears the old error and replaces the list with the API's
 * results, setting a message when these are empty or the call fails.
 */
package app.player.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.logging.AppLogger
import app.logging.LogLevel2
import app.api.SubtitleApi
import kotlin.coroutines.cancellation.CancellationException

class SubtitleSearchCoroutine(
        private val subtitleList: SnapshotStateList<Any?>,
        private val searchService: SubtitleApi,
        private val tmdbId: Long?,
        private val title: String?,
        private val season: Int?,
        private val episode: Int?,
        private val isEnabled: MutableState<Boolean>,
        private val isSearching: MutableState<Boolean>,
        private val errorMessage: MutableState<String?>) {
    suspend fun invoke() {
        if (!isEnabled.value) {
            return
        }
        if (subtitleList.isNotEmpty()) {
            return
        }
        if (isSearching.value) {
            return
        }

        isSearching.value = true
        errorMessage.value = null
        try {
            val results =
                searchService.searchSubtitles(
                    tmdbId = tmdbId,
                    title = title,
                    language = "vi",
                    season = season,
                    episode = episode
                )
            subtitleList.clear()
            subtitleList.addAll(results)
            if (results.isEmpty()) {
                errorMessage.value = "Không tìm thấy phụ đề tiếng Việt"
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so a cancelled coroutine stops rather than showing an error
            // message.
            if (e is CancellationException) throw e
            errorMessage.value = e.message ?: "Lỗi tìm kiếm phụ đề"
            AppLogger.log(LogLevel2.ERROR, "Wyzie", e, "Search failed")
        } finally {
            // Runs on every exit, so the busy flag cannot stay set and block later searches at the
            // guard above.
            isSearching.value = false
        }
    }

}
