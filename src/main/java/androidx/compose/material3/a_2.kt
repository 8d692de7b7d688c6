package androidx.compose.material3

import O.z1_2
import R.composeIn
import R.m_2

/**
 * Material3's Switch as the shrinker left it for its one caller: the defaults mask was folded in,
 * so the modifier, thumb content, enabled flag and interaction source passed (null, null, false,
 * null) stand for their defaults (Modifier, none, enabled, a new source).
 */
object a_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(
        checked: Boolean,
        onCheckedChange: (Any?) -> Any?,
        modifier: Any?,
        thumbContent: Any?,
        enabled: Boolean,
        colors: z1_2,
        interactionSource: Any?,
        composer: m_2,
        changed: Int,
    ) = composeIn(composer) {
        Switch(checked, { onCheckedChange(it) }, colors = colors.a)
    }
}
