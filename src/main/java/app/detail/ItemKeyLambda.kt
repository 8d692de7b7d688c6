/*
 * Maps one list element to a key, and the integer kind picks which element type is expected and
 * how the result is built. Most kinds try an id first, then a slug, name or title, and fall back
 * to hashCode. Kinds 1 and 14 to 17 add a fixed text prefix. Each branch casts its argument, so an
 * element of the wrong type for the kind throws ClassCastException.
 */
package app.detail

import app.filter.SortOption

import com.valberen.mobile.api.dto.CategoryDto
import com.valberen.mobile.api.dto.CountryDto
import com.valberen.mobile.api.dto.EpisodeDto
import com.valberen.mobile.api.dto.HomepageSectionDto
import com.valberen.mobile.api.dto.InterestDto
import com.valberen.mobile.api.dto.MovieDto
import com.valberen.mobile.api.dto.NotificationDto
import com.valberen.mobile.api.dto.PersonDto
import com.valberen.mobile.api.dto.WatchHistoryDto

import io.ktor.client.request.HttpRequestBuilder

import kotlin.reflect.KClass

import org.koin.core.definition.BeanDefinition

// Item keys and small one-argument callbacks, chosen by kind.
class ItemKeyLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> {
            // Pair(PersonDto, role label)
            val pair = o as Pair<PersonDto, String>
            // The person's hash is used only when both personId and slug are null, and the role
            // string never enters the key.
            pair.first.personId ?: pair.first.slug ?: pair.first.hashCode().toString()
        }
        1 -> {
            val ep = o as EpisodeDto
            "sheet-${ep.server}-${ep.episodeNumber}"
        }
        3 -> {
            val history = o as WatchHistoryDto
            // When id is null, movieId and episodeNumber are joined, so movie m1 with episode 3
            // gives "m1-3".
            history.id ?: "${history.movieId}-${history.episodeNumber}"
        }
        4 -> {
            val history = o as WatchHistoryDto
            history.id ?: "${history.movieId}-${history.episodeNumber}"
        }
        5 -> {
            // The list position is the last fallback, so index 4 with no movieId or slug gives
            // "idx-4".
            val (index, movie) = o as IndexedValue<MovieDto>
            movie.movieId ?: movie.slug ?: "idx-$index"
        }
        6 -> {
            val section = o as HomepageSectionDto
            section.id ?: section.title ?: section.hashCode().toString()
        }
        7 -> {
            val (_, interest) = o as IndexedValue<InterestDto>
            interest.key ?: interest.name ?: interest.hashCode().toString()
        }
        // Returns the element's position as an Int, not a string.
        8 -> (o as IndexedValue<*>).index
        9 -> {
            val movie = o as MovieDto
            movie.movieId ?: movie.slug ?: movie.hashCode().toString()
        }
        10 -> {
            val notification = o as NotificationDto
            notification.id ?: notification.hashCode().toString()
        }
        11 -> {
            o as String
            Unit
        }
        12 -> {
            val movie = o as MovieDto
            movie.movieId ?: movie.slug ?: movie.hashCode().toString()
        }
        13 -> {
            val movie = o as MovieDto
            movie.movieId ?: movie.slug ?: movie.hashCode().toString()
        }
        // The key is sort_ followed by the option's name.
        14 -> "sort_${(o as SortOption).name}"
        // Example: the Int 2020 gives "year_2020". Any non-Int argument throws.
        15 -> "year_${o as Int}"
        16 -> {
            val item = o as CategoryDto
            "genre_${item.slug ?: item.name ?: item.hashCode()}"
        }
        17 -> {
            val item = o as CountryDto
            "region_${item.slug ?: item.name ?: item.hashCode()}"
        }
        18 -> {
            val movie = o as MovieDto
            movie.movieId ?: movie.slug ?: movie.hashCode().toString()
        }
        else -> Unit
    }
}
