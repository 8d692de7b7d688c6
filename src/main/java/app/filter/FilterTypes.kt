package app.filter

/** The kind of title a filter asks for (getMovies' type). */
enum class MediaType(val key: String, val label: String) {
    Movie("movie", "Phim lẻ"),
    Series("series", "Phim bộ"),
}

/** The order of a movie list (getMovies' sort); the first entry is the default, and the chip order. */
enum class SortOption(val key: String, val label: String) {
    Popularity("-views", "Phổ biến"),
    Latest("-createdAt", "Mới nhất"),
    Rating("-rating", "Đánh giá cao"),
    Year("-releaseYear", "Năm phát hành"),
    ;

    companion object {
        /** The default order, which a sort chip chosen again falls back to. */
        val All = Popularity
    }
}

/** The search filters: type, category and country slugs, year and sort, as the filter chips read them. */
data class SearchFilters(
    val type: MediaType? = null,
    val categorySlug: String? = null,
    val countrySlug: String? = null,
    val year: Int? = null,
    val sortOrder: SortOption = SortOption.Popularity,
) {
    fun isActive(): Boolean = this != SearchFilters()
}
