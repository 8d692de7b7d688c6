package navigation

import cafe.adriel.voyager.core.screen.Screen

/** Voyager's Navigator, as the home sections use it. */
typealias Navigator = cafe.adriel.voyager.navigator.Navigator

/** Opens [route] on top of the current screen. */
fun Navigator.navigate(route: Screen) = push(route)
