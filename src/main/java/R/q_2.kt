package R

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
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

    /** Composer.changedInstance(value) */
    fun h(value: Any?): Boolean = composer.changedInstance(value)

    /** Composer.changed(value) for a Boolean */
    fun g(value: Boolean): Boolean = composer.changed(value)

    /** Composer.changed(value) for a Long (a packed Color, for one) */
    fun e(value: Long): Boolean = composer.changed(value)

    /** Composer.compoundKeyHash (the current composite key hash) */
    @OptIn(InternalComposeApi::class)
    val P: Int get() = composer.compoundKeyHash

    /** Composer.inserting */
    val O: Boolean get() = composer.inserting

    /** Composer.currentCompositionLocalMap */
    fun m(): CompositionLocalMap = composer.currentCompositionLocalMap

    /** Composer.startReusableNode() */
    fun Z() = composer.startReusableNode()

    /** Composer.createNode(factory) */
    fun l(factory: () -> Any?) = composer.createNode(factory)

    /** Composer.useNode() */
    fun i0() = composer.useNode()

    /** Composer.startDefaults() */
    fun S() = composer.startDefaults()

    /** Composer.endDefaults() */
    fun q() = composer.endDefaults()

    /** Composer.defaultsInvalid */
    fun A(): Boolean = composer.defaultsInvalid

    /** The current value of [local] (CompositionLocal.current), in the form its compiled-form readers cast it to. */
    fun k(local: R0_2): Any? = composeIn(this) { local.current() }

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
