/*
 * Combines an ordered list of format structures into one. The formatter joins the parts' formatter
 * text in order. The parser hands the parts' parsers, in the same order, to toTree.
 */
package app.format

import app.format.formatter.FormatterStructure
import app.format.parser.ParserStructure
import app.format.tree.toTree

open class ConcatenatedFormatStructure(
    private val parts: ArrayList<FormatStructure>,
) : CompositeFormatStructure {

    override fun formatter(): FormatterStructure {
        // Each part builds its formatter again on every call; CachedFormatStructure overrides this
        // so the work is done once.
        val formatters = parts.map { it.formatter() }
        // A single part's formatter is returned as it is, not wrapped; more parts print one after
        // another.
        return if (formatters.size == 1) {
            formatters.single()
        } else {
            // For example, parts with text "a" and "b" give "ab"; with no parts the text is an
            // empty string.
            FormatterStructure(formatters.joinToString("") { it.text })
        }
    }

    override fun parser(): ParserStructure =
        toTree(parts.map { it.parser() })

    final override fun equals(other: Any?): Boolean {
        if (other is ConcatenatedFormatStructure) {
            // The part lists are compared element by element, in order.
            return parts == other.parts
        }
        return false
    }

    final override fun hashCode(): Int = parts.hashCode()

    final override fun toString(): String {
        val joined = parts.joinToString(", ")
        return "ConcatenatedFormatStructure($joined)"
    }
}
