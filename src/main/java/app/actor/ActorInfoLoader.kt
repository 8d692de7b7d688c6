package app.actor

import com.valberen.mobile.api.dto.ActorResponse

/** The actor with the slug [actorId]. */
class ActorInfoLoader(
    private val repository: ActorViewModel,
    private val actorId: String,
) {
    suspend fun load(): ActorResponse = repository.api.getActorBySlug(actorId)
}
