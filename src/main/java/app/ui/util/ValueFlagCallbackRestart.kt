/*
 * Keeps one composable's untyped arguments and, when invoked with a composer, calls the composable
 * that kind selects. The first value and the callback are cast to that composable's own types.
 */
package app.ui.util

import androidx.compose.ui.graphics.painter.Painter
import com.valberen.mobile.api.dto.UserProfileDto

/** Compiler-generated restart lambdas of composables taking (value, flag, callback), one per [kind]: 3 DarkModeToggleRow, 4 ProfileHeader. */
class ValueFlagCallbackRestart(
    private val first: Any?,
    private val flag: Boolean,
    private val callback: Any?,
    private val changed: Int,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // The composer and the flags are computed once before the branch, so every kind gets them
        // the same way.
        val c = R.q_2.of(composer!!)
        val flags = R.d_2.Z(changed or 1)
        // Any kind other than 3 or 4 throws IllegalStateException; a capture of the wrong type
        // fails at its cast with ClassCastException.
        when (kind) {
            3 -> DarkModeToggleRow(first as Painter, flag, callback as (Any?) -> Any?, c, flags)
            4 -> ProfileHeader(first as UserProfileDto?, flag, callback as () -> Any?, c, flags)
            else -> throw IllegalStateException("no restart lambda $kind")
        }
        return Unit
    }
}
