package routes

import app.filter.BrowseScreen
import app.movie.MovieDetailScreen
import cafe.adriel.voyager.core.screen.Screen
import com.valberen.mobile.api.dto.MovieDto
import com.valberen.mobile.api.dto.SectionContentCategoryDto
import home.parseBrowseRoute

/** A movie's detail screen, where its episodes load and play. */
fun PlayerRoute(movie: MovieDto): Screen = MovieDetailScreen(movie.slug.orEmpty())

fun MovieRoute(movie: MovieDto): Screen = MovieDetailScreen(movie.slug.orEmpty())

/** Browse with no filter. */
val BrowseRoute: Screen get() = BrowseScreen()

fun CategoryRoute(category: SectionContentCategoryDto): Screen = BrowseScreen(category = category.slug)

/** A web path ("/category/x", "/browse?sort=latest"...) opened as Browse. */
fun PathRoute(path: String): Screen = parseBrowseRoute(path)
