package r3

import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator

/** Voyager's Navigator as compiled-form code calls it: a wrapper around the real [navigator]; [b] pop, [c] push, [d] replace. */
class a_2 private constructor(@JvmField val navigator: Navigator) {
    fun b(): Boolean = navigator.pop()

    fun c(screen: Screen) = navigator.push(screen)

    fun d(screen: Screen) = navigator.replace(screen)

    companion object {
        /** Wraps a real Navigator; a wrapper is returned as it is. */
        @JvmStatic
        fun of(navigator: Any): a_2 = navigator as? a_2 ?: a_2(navigator as Navigator)
    }
}
