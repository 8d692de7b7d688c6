/*
 * Turns a click on a list item into navigation. One instance is built per list with a fixed kind,
 * then invoked with each clicked item. It casts the item to the type that kind expects and pushes
 * a movie, actor or interest screen on the navigator. Some kinds test the slug themselves and push
 * MovieDetailScreen directly, while kinds 5, 6 and 8 to 11 hand the movie slug, null included, to
 * openMovieDetail.
 */
package app.actor

import app.movie.MovieDetailScreen
import app.navigation.interestScreen
import app.navigation.openMovieDetail
import cafe.adriel.voyager.navigator.Navigator
import com.valberen.mobile.api.dto.InterestDto
import com.valberen.mobile.api.dto.MovieDto
import com.valberen.mobile.api.dto.PersonDto
import com.valberen.mobile.api.dto.WatchHistoryDto

/**
 * Click handlers for movie, person, interest and watch history items; [kind] selects the handler.
 */
class MovieClickHandler(
    val navigator: Navigator,
    val kind: Int,
) : (Any?) -> Unit {
    /** The form compiled-form screens build it in, with the navigator's wrapper. */
    constructor(navigator: r3.a_2, kind: Int) : this(navigator.navigator, kind)

    /**
     * Each kind expects one item type, and a mismatched item throws ClassCastException. Kinds 0-2,
     * 13, 14 and any unlisted kind push MovieDetailScreen only for a non-null, non-blank slug.
     */
    override fun invoke(item: Any?) {
        when (kind) {
            0 -> {
                val movie = item as MovieDto
                // takeIf keeps the slug only when it is not blank, so "  " becomes null and
                // nothing is pushed; this gives the same outcome as the explicit check in kind 1.
                val slug = movie.slug?.takeIf { !it.isBlank() }
                if (slug != null) {
                    navigator.push(MovieDetailScreen(slug))
                }
            }
            1 -> {
                val movie = item as MovieDto
                val slug = movie.slug
                if (slug != null && !slug.isBlank()) {
                    navigator.push(MovieDetailScreen(slug))
                }
            }
            2 -> {
                val movie = item as MovieDto
                val slug = movie.slug?.takeIf { !it.isBlank() }
                if (slug != null) {
                    navigator.push(MovieDetailScreen(slug))
                }
            }
            3 -> {
                // A person opens the actor screen with its name and avatar, so that screen can
                // show them before the actor loads; a null or blank slug pushes nothing.
                val person = item as PersonDto
                val slug = person.slug?.takeIf { !it.isBlank() }
                if (slug != null) {
                    navigator.push(ActorDetailScreen(slug, person.name, person.avatar))
                }
            }
            4 -> {
                // In this kind the item is the slug string itself, and it is pushed exactly as
                // given.
                val newSlug = item as String
                navigator.push(MovieDetailScreen(newSlug))
            }
            5 -> {
                val movie = item as MovieDto
                // The slug goes to openMovieDetail as it is, with no null or blank test here, the
                // same as in kinds 6 and 8 to 11.
                openMovieDetail(navigator, movie.slug)
            }
            6 -> {
                val movie = item as MovieDto
                openMovieDetail(navigator, movie.slug)
            }
            7 -> {
                val interest = item as InterestDto
                // The interest's link is passed on without any null or blank check.
                navigator.push(interestScreen(interest.link))
            }
            8 -> {
                val movie = item as MovieDto
                openMovieDetail(navigator, movie.slug)
            }
            9 -> {
                val movie = item as MovieDto
                openMovieDetail(navigator, movie.slug)
            }
            10 -> {
                val movie = item as MovieDto
                openMovieDetail(navigator, movie.slug)
            }
            11 -> {
                val movie = item as MovieDto
                openMovieDetail(navigator, movie.slug)
            }
            12 -> {
                val history = item as WatchHistoryDto
                // A history entry with no movie, or a movie without a slug, opens nothing; a blank
                // slug is still passed on, because only null is tested.
                val slug = history.movie?.slug
                if (slug != null) {
                    openMovieDetail(navigator, slug)
                }
            }
            13 -> {
                val movie = item as MovieDto
                val slug = movie.slug
                if (slug != null && !slug.isBlank()) {
                    navigator.push(MovieDetailScreen(slug))
                }
            }
            14 -> {
                val movie = item as MovieDto
                val slug = movie.slug
                if (slug != null && !slug.isBlank()) {
                    navigator.push(MovieDetailScreen(slug))
                }
            }
            else -> {
                val movie = item as MovieDto
                val slug = movie.slug
                if (slug != null && !slug.isBlank()) {
                    navigator.push(MovieDetailScreen(slug))
                }
            }
        }
    }
}
