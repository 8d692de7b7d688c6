package q1

import android.widget.EdgeEffect

/** androidx.core's EdgeEffectCompat on API 31+: [b] is getDistance, [c] onPullDistance. */
object c_2 {
    @JvmStatic
    fun b(edgeEffect: EdgeEffect): Float = edgeEffect.distance

    @JvmStatic
    fun c(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float =
        edgeEffect.onPullDistance(deltaDistance, displacement)
}
