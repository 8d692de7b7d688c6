package com.valberen.mobile.navigation

import app.actor.ActorDetailScreen
import app.navigation.openMovieDetail
import cafe.adriel.voyager.navigator.Navigator

/** Back to the previous screen. */
fun Navigator.popBackStack() = pop()

/** The detail screen of the movie [slug]. */
fun Navigator.openMovie(slug: String?) = openMovieDetail(this, slug)

/** The page of the actor [slug]. */
fun Navigator.openActor(slug: String) = push(ActorDetailScreen(slug, null, null))
