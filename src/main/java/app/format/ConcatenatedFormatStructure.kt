package app.format

import app.format.formatter.FormatterStructure
import app.format.parser.ParserStructure
import app.format.tree.toTree

open class ConcatenatedFormatStructure(
    private val parts: ArrayList<FormatStructure>,
) : CompositeFormatStructure {

    override fun getPattern(): FormatterStructure {
        val patterns = parts.map { it.getPattern() }
        // A single part's pattern is returned as it is, not wrapped; more parts print one after
        // another.
        return if (patterns.size == 1) {
            patterns.single()
        } else {
            FormatterStructure(patterns.joinToString("") { it.text })
        }
    }

    override fun getPlaceholder(): ParserStructure =
        toTree(parts.map { it.getPlaceholder() })

    /**
     * Final, so a CachedFormatStructure equals a plain one with equal parts.
     */
    final override fun equals(other: Any?): Boolean {
        if (other is ConcatenatedFormatStructure) {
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
