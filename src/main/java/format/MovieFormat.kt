package format

import com.valberen.mobile.api.dto.MovieDto

/** Short texts about a movie for its cards. */
object MovieFormat {
    /** The year and country, e.g. "2023 · Hàn Quốc"; null when both are missing. */
    fun metaLine(movie: MovieDto): String? =
        listOfNotNull(movie.releaseYear?.toString(), movie.country?.takeIf { it.isNotBlank() })
            .joinToString(" · ")
            .ifEmpty { null }
}
