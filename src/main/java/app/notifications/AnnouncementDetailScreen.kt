/*
 * Shows one announcement, looked up by its slug. The screen model comes from Koin, and its state
 * is collected on each composition. A load starts whenever the slug changes, and the screen and
 * its model are handed to AnnouncementDetailContent to draw the body.
 */
package app.notifications

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

/**
 * Detail of an announcement, looked up by its slug.
 */
data class AnnouncementDetailScreen(val slug: String) : Screen {
    /**
     * The slug is part of the key, so detail screens for different announcements get distinct keys
     * in the navigator.
     */
    override val key: ScreenKey get() = "announcement:$slug"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val screenModel = koinScreenModel<AnnouncementDetailScreenModel>()
        val state by screenModel.state.collectAsState()

        // Runs again only when the slug changes. The state passed in is the value at that
        // composition, so the effect can skip loading when the same announcement is already held.
        LaunchedEffect(slug) { screenModel.announcementSlugEffect(this@AnnouncementDetailScreen, state) }

        Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
            AnnouncementDetailContent(state, screenModel, navigator, this@AnnouncementDetailScreen)
        }
    }
}
