package app.navigation

import app.movie.MovieDetailScreen
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import home.parseBrowseRoute

/** Opens the detail screen of the movie [slug]; a null or blank slug opens nothing. */
fun openMovieDetail(navigator: Navigator, slug: String?) {
    if (!slug.isNullOrBlank()) navigator.push(MovieDetailScreen(slug))
}

/** The Browse screen an interest's web [link] leads to. */
fun interestScreen(link: String?): Screen = parseBrowseRoute(link)
