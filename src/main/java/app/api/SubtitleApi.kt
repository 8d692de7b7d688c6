/*
 * Sends one GET request to the subtitle service's /search path and decodes the response body into
 * a list of subtitle DTOs.
 */
package app.api

import com.valberen.mobile.api.WyzieSubtitleDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter

/**
 * Online subtitle search (the Wyzie subtitle service). Its address is [baseUrl]; the JVM system
 * property subtitles.baseUrl sets another.
 */
class SubtitleApi(
    private val client: HttpClient,
    private val baseUrl: String = System.getProperty("subtitles.baseUrl") ?: "https://sub.wyzie.ru",
) {
    suspend fun searchSubtitles(
        tmdbId: Long?,
        title: String?,
        language: String,
        season: Int?,
        episode: Int?,
    ): List<WyzieSubtitleDto> =
        client.get("${baseUrl.trimEnd('/')}/search") {
            if (tmdbId != null) parameter("id", tmdbId)
            // The title is sent only when there is no TMDB id. If both are given, only id goes
            // out.
            if (tmdbId == null && title != null) parameter("title", title)
            parameter("language", language)
            if (season != null) parameter("season", season)
            if (episode != null) parameter("episode", episode)
        }.body()
}
