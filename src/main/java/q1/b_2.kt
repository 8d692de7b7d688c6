package q1

import android.widget.EdgeEffect

/** androidx.core's EdgeEffectCompat before API 31: [a] is EdgeEffect.onPull(deltaDistance, displacement). */
object b_2 {
    @JvmStatic
    fun a(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float) = edgeEffect.onPull(deltaDistance, displacement)
}
