/*
 * An immutable snapshot of the actor screen; error is set only when a load fails or returns no
 * actor.
 */
package app.actor

import com.valberen.mobile.api.dto.ActorDto
import com.valberen.mobile.api.dto.MovieDto

data class ActorState(
    val loading: Boolean,
    val actor: ActorDto?,
    val movies: List<MovieDto>,
    val error: String?,
)
