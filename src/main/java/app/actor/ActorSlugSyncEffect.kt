package app.actor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.launch

@Composable
fun ActorSlugSyncEffect(screen: ActorDetailScreen, model: ActorScreenModel, state: State<ActorState>) {

    // Keyed on the slug, so the effect reruns when this screen's slug changes.
    LaunchedEffect(screen.slug) {
        // Load only when the shown actor is not the one this screen was opened for
        if (state.value.actor?.slug != screen.slug) {
            val slug = screen.slug
            // The load runs in the model's scope, so it is not cancelled when this effect leaves
            // composition.
            model.screenModelScope.launch {
                model.loadActor(slug)
            }
        }
    }
}
