package com.valberen.mobile.screens.detail

/** What the detail body loads: the detail screen, with its slug. */
typealias DetailArgs = app.movie.MovieDetailScreen
