package com.valberen.mobile.navigation

import app.actor.ActorDetailScreen
import app.api.DelegatingLambda
import app.filter.BrowseScreen
import app.navigation.openMovieDetail
import cafe.adriel.voyager.navigator.Navigator
import com.valberen.mobile.api.dto.EpisodeDto
import com.valberen.mobile.api.dto.MovieDetailDto

/** Back to the previous screen. */
fun Navigator.popBackStack() = pop()

/** The detail screen of the movie [slug]. */
fun Navigator.openMovie(slug: String?) = openMovieDetail(this, slug)

/** The page of the actor [slug]. */
fun Navigator.openActor(slug: String) = push(ActorDetailScreen(slug, null, null))

/** The player over [movie]'s playable episodes, from [episode] (DelegatingLambda's play case). */
fun Navigator.openPlayer(movie: MovieDetailDto, episode: EpisodeDto?) {
    DelegatingLambda(this, 8, movie).invoke(episode)
}

/** Browse filtered by the genre [slug]. */
fun Navigator.openGenre(slug: String) = push(BrowseScreen(category = slug))
