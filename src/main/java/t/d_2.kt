package t

import R.composeIn
import R.m_2
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.State

/** animation-core's functions, merged by the shrinker: rememberInfiniteTransition, animateFloat, infiniteRepeatable, tween. */
@Suppress("UNUSED_PARAMETER")
object d_2 {
    /** rememberInfiniteTransition(label) */
    @JvmStatic
    fun o(label: String, composer: m_2, changed: Int): InfiniteTransition = composeIn(composer) { rememberInfiniteTransition(label) }

    /** InfiniteTransition.animateFloat(0f, targetValue, animationSpec, label): the shrinker folded the initial 0f in. */
    @JvmStatic
    fun f(
        transition: InfiniteTransition,
        targetValue: Float,
        animationSpec: InfiniteRepeatableSpec<Float>,
        label: String,
        composer: m_2,
        changed: Int,
        defaults: Int,
    ): State<Float> = composeIn(composer) { transition.animateFloat(0f, targetValue, animationSpec, label) }

    /** infiniteRepeatable(animation, repeatMode): the enum is passed unboxed as ordinal + 1. */
    @JvmStatic
    fun <T> n(animation: DurationBasedAnimationSpec<T>, repeatMode: Int, defaults: Int): InfiniteRepeatableSpec<T> =
        infiniteRepeatable(animation, RepeatMode.entries[repeatMode - 1])

    /** tween(durationMillis, delayMillis, easing) */
    @JvmStatic
    fun <T> q(durationMillis: Int, delayMillis: Int, easing: Easing, defaults: Int): TweenSpec<T> =
        tween(durationMillis, delayMillis, easing)
}
