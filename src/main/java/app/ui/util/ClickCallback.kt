package app.ui.util

import app.navigation.openMovieDetail
import cafe.adriel.voyager.navigator.Navigator
import com.valberen.mobile.api.dto.MovieDto

/** Places a tap on a screen can lead to. */
enum class ClickTarget { BACK, NOTIFICATIONS }

/** Where the screens' taps lead: back, or a movie's detail. */
class ClickCallback(val navigator: Navigator) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        when (target) {
            ClickTarget.BACK -> navigator.pop()
            is MovieDto -> openMovieDetail(navigator, target.slug)
        }
    }
}
