package app.ui.util

import app.navigation.openMovieDetail
import app.player.ui.DispatchLambda
import cafe.adriel.voyager.navigator.Navigator
import com.valberen.mobile.api.dto.MovieDto
import home.HomeViewModel

/** Places a tap on a screen can lead to. */
enum class ClickTarget { BACK, NOTIFICATIONS }

/** Where the screens' taps lead: back, the notifications (the home screen's bell, whose badge [home] clears), or a movie's detail. */
class ClickCallback(val navigator: Navigator, val home: HomeViewModel? = null) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        when (target) {
            ClickTarget.BACK -> navigator.pop()
            ClickTarget.NOTIFICATIONS -> DispatchLambda(r3.a_2.of(navigator), 20, home).invoke()
            is MovieDto -> openMovieDetail(navigator, target.slug)
        }
    }
}
