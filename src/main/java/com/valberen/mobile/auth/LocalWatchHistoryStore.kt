/*
 * Stores playback progress for each movie and episode as short JSON strings in a preference store,
 * and can wipe them all. saveProgress works out a percentage, stamps the current time, encodes the
 * entry and writes it under the key from buildKey. A null episode shares the key of episode 0.
 * clearAll removes every stored key that starts with the wh: prefix.
 */
package com.valberen.mobile.auth

import kotlinx.datetime.Clock
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import storage.PreferenceStore

/**
 * Preference-backed local watch history store.
 * Key format: "wh:<movieId>:<episodeNumber ?: 0>"
 */
class LocalWatchHistoryStore(
    val settings: PreferenceStore,
) {
    @Serializable
    data class LocalEntry(
        @SerialName("ct") val currentTime: Long,
        @SerialName("du") val duration: Long,
        @SerialName("pg") val progress: Int,
        @SerialName("at") val savedAt: Long,
    )

    val json = Json { ignoreUnknownKeys = true; isLenient = true }

    fun clearAll() {
        settings.preferences.all.keys.filter { it.startsWith("wh:") }.forEach { settings.remove(it) }
    }

    fun saveProgress(currentTime: Long, duration: Long, episodeNumber: Int?, movieId: String) {
        // Zero or negative positions return early, so nothing is written.
        if (currentTime <= 0) return
        // A zero duration gives 0. For example, 30 of 120 gives 25, which is then clamped to
        // 0..100.
        val progress = if (duration > 0) ((currentTime.toFloat() / duration) * 100).toInt().coerceIn(0, 100) else 0
        val entry = LocalEntry(
            currentTime = currentTime,
            duration = duration,
            progress = progress,
            savedAt = Clock.System.now().toEpochMilliseconds(),
        )
        settings.putString(buildKey(episodeNumber, movieId), json.encodeToString(LocalEntry.serializer(), entry))
    }

    companion object {
        fun buildKey(episodeNumber: Int?, movieId: String): String =
            "wh:${movieId}:${episodeNumber ?: 0}"
    }
}
