/*
 * Shows an actor's detail page. The screen gets its model from Koin and collects the model's
 * state, and ActorSlugSyncEffect starts a load whenever the loaded actor's slug differs from this
 * screen's slug. While the state holds no actor, a placeholder built from the slug, name and
 * avatar given at navigation is shown instead. The body receives both the resolved actor and the
 * live state, so it can react to later updates.
 */
package app.actor

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.player.ui.ActorScreenBody
import app.player.ui.DispatchLambda
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.valberen.mobile.api.dto.ActorDto

data class ActorDetailScreen(
    val slug: String,
    val initialName: String?,
    val initialAvatar: String?,
) : Screen {
    /**
     * The key depends only on the slug, so slug "abc" gives "actor:abc" whatever initial name or
     * avatar was passed.
     */
    override val key: ScreenKey get() = "actor:$slug"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val model = koinScreenModel<ActorScreenModel>()
        val state = model.state.collectAsState()

        ActorSlugSyncEffect(this, model, state)

        // Until the actor is loaded, show what was passed in when navigating here
        val actor = state.value.actor ?: ActorDto(slug, initialName, initialAvatar)

        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background,
        ) {
            ActorScreenBody(
                screen = this,
                navigator = navigator,
                viewModel = model,
                actor = actor,
                uiState = state,
            )
        }
    }
}

/** Loads the actor of [screen] again, in the model's scope (DispatchLambda's case 2). */
fun ActorScreenModel.load(screen: ActorDetailScreen) {
    DispatchLambda(this, 2, screen).invoke()
}
