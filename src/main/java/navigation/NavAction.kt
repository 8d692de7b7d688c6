package navigation

/** The back action of a compiled-form screen (the coming-soon screen's, kind 13). */
typealias NavAction = app.navigation.NavigationAction
