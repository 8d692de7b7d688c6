package detail

import app.movie.MovieDetailScreen
import cafe.adriel.voyager.core.screen.Screen

/** The detail screen of the movie [slug]. */
fun MovieRoute(slug: String): Screen = MovieDetailScreen(slug)
