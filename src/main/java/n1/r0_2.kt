package n1

import java.util.regex.Matcher
import k5.m_2

/** Kotlin's `lazy(initializer)`. */
object r0_2 {
    @JvmStatic
    fun Q(initializer: () -> Any?): m_2 {
        val value = lazy(initializer)
        return object : m_2 {
            override fun getValue(): Any? = value.value
        }
    }

    /** Kotlin's Regex find(input, from) over [matcher]'s pattern: the match, or null. */
    @JvmStatic
    fun q(matcher: Matcher, from: Int, input: CharSequence): MatchResult? = matcher.pattern().toRegex().find(input, from)
}
