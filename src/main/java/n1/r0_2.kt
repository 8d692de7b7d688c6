package n1

import java.util.regex.Matcher

/** Kotlin's Regex find, as the shrunk code names it. */
object r0_2 {
    /** Kotlin's Regex find(input, from) over [matcher]'s pattern: the match, or null. */
    @JvmStatic
    fun q(matcher: Matcher, from: Int, input: CharSequence): MatchResult? = matcher.pattern().toRegex().find(input, from)
}
