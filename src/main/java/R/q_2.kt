package R

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

/** Compose runtime's ComposerImpl as compiled-form code calls it: a wrapper around the real [composer]. */
class q_2 private constructor(@JvmField val composer: Composer) : m_2 {
    /** Composer.skipping */
    fun C(): Boolean = composer.skipping

    /** Composer.skipToGroupEnd() */
    fun Q() = composer.skipToGroupEnd()

    /** Composer.startRestartGroup(key) */
    fun X(key: Int): q_2 {
        composer.startRestartGroup(key)
        return this
    }

    /** Composer.endRestartGroup(): its scope, or null when nothing was read that can restart it. */
    fun u(): RestartScope? = composer.endRestartGroup()?.let(::RestartScope)

    /** Composer.startReplaceGroup(key) */
    fun V(key: Int) = composer.startReplaceGroup(key)

    /** Composer.endNode() when [isNode], else Composer.endReplaceGroup() */
    fun p(isNode: Boolean) = if (isNode) composer.endNode() else composer.endReplaceGroup()

    /** Composer.changed(value) */
    fun f(value: Any?): Boolean = composer.changed(value)

    /** Composer.changed(value) for an Int */
    fun d(value: Int): Boolean = composer.changed(value)

    /** Composer.rememberedValue() */
    fun L(): Any? = composer.rememberedValue()

    /** Composer.updateRememberedValue(value) */
    fun f0(value: Any?) = composer.updateRememberedValue(value)

    companion object {
        /** Wraps a real Composer; a wrapper is returned as it is. */
        @JvmStatic
        fun of(composer: Any): q_2 = composer as? q_2 ?: q_2(composer as Composer)
    }
}

/** The ScopeUpdateScope that endRestartGroup returns; compiled code sets its restart block as [d]. */
class RestartScope(private val scope: ScopeUpdateScope) {
    var d: ((Any?, Any?) -> Any?)? = null
        set(block) {
            field = block
            if (block != null) scope.updateScope { composer, changed -> block(composer, changed) }
        }
}

/** Runs the composable [content] in the composer that [composer] wraps, called as compiled code calls one: f(Composer, Int). */
@Suppress("UNCHECKED_CAST")
fun <T> composeIn(composer: m_2, content: @Composable () -> T): T =
    (content as (Composer, Int) -> T)(q_2.of(composer).composer, 0)
