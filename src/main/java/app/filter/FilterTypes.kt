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
}

/** The search filters, each named after the getMovies parameter it fills. */
data class SearchFilters(
    val type: MediaType? = null,
    val category: String? = null,
    val country: String? = null,
    val year: Int? = null,
    val sort: SortOption = SortOption.Popularity,
) {
    fun isActive(): Boolean = this != SearchFilters()
}
