package app.movie

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.detail.DetailLoadAction
import app.detail.DetailViewModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.koin.koinScreenModel
import image.PosterImage

/** The detail screen of the movie [slug]. */
data class DetailTab(val slug: String) : Screen {
    override val key: ScreenKey get() = "movie:$slug"

    @Composable
    override fun Content() {
        val viewModel = koinScreenModel<DetailViewModel>()
        val state by viewModel.state.collectAsState()
        LaunchedEffect(slug) { DetailLoadAction(viewModel, slug, null).invoke(this) }
        val movie = state.movie
        if (movie == null) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                val error = state.error
                if (error != null) Text(error, color = MaterialTheme.colorScheme.onBackground)
                else CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
            }
            return
        }
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            PosterImage(movie.backdropUrl ?: movie.posterUrl, movie.title, Modifier.fillMaxWidth().aspectRatio(16f / 9f))
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(movie.title ?: movie.originalTitle ?: "—", color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.headlineSmall)
                val meta = listOfNotNull(movie.releaseYear?.toString(), movie.country, movie.quality).joinToString(" · ")
                if (meta.isNotEmpty()) Text(meta, color = MaterialTheme.colorScheme.onSurfaceVariant)
                movie.categories?.mapNotNull { it.name }?.takeIf { it.isNotEmpty() }?.let {
                    Text(it.joinToString(", "), color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
                movie.description?.let { Text(it, color = MaterialTheme.colorScheme.onBackground) }
            }
        }
    }
}
