package app.format

import app.format.formatter.FormatterStructure
import app.format.parser.ParserStructure

/**
 * A concatenated format structure whose formatter and parser are
 * computed once, when the structure is constructed.
 *
 * @param parts the parts of the structure to be concatenated
 */
class CachedFormatStructure(
    parts: ArrayList<FormatStructure>
) : ConcatenatedFormatStructure(parts) {

    /**
     * Subclass initializers run after the parent constructor has stored parts. Later changes to
     * that list are not reflected here, but equals and hashCode still see them.
     */
    private val cachedFormatter: FormatterStructure = super.formatter()

    private val cachedParser: ParserStructure = super.parser()

    override fun formatter(): FormatterStructure = cachedFormatter

    override fun parser(): ParserStructure = cachedParser
}
