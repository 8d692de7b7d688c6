package actions

/** The watch history's clear dialog as the compiled confirm button (player/ui ScreenLambda kind 5) names its parts. */
typealias ActionHost = app.history.ui.WatchHistoryViewModel
typealias ScreenAction = app.player.ui.DispatchLambda
typealias ActionContent = app.history.ui.WatchHistoryComposables
