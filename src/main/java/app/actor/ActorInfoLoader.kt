package app.actor

import com.valberen.mobile.api.dto.ActorResponse

/** The actor with the [slug]. */
class ActorInfoLoader(
    private val viewModel: ActorViewModel,
    private val slug: String,
) {
    suspend fun load(): ActorResponse = viewModel.api.getActorBySlug(slug)
}
