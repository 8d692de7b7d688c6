package app.actor

import app.api.ApiService
import cafe.adriel.voyager.core.model.ScreenModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ActorViewModel(
    internal val api: ApiService,
) : ScreenModel {
    /**
     * Writable only within this module; screens observe the read-only state below.
     */
    internal val mutableState: MutableStateFlow<ActorState> =
        MutableStateFlow(ActorState(loading = false, actor = null, movies = emptyList(), error = null))
    val state: StateFlow<ActorState> = mutableState.asStateFlow()

    /** Loads the actor with [slug] and their films. */
    suspend fun loadActor(slug: String) = ActorLoadAction(this, slug).run()
}

/** The actor screen's model under the name the screen asks Koin for. */
typealias ActorScreenModel = ActorViewModel
