package app.format

import app.format.formatter.FormatterStructure
import app.format.parser.ParserStructure

class BasicFormatStructure(
    private val delegate: Structure,
) : FormatStructure {

    override fun getPattern(): FormatterStructure {
        return delegate.getPattern()
    }

    override fun getPlaceholder(): ParserStructure {
        return delegate.getPlaceholder()
    }

    /**
     * Equality and hash go by the delegate only. A wrapper never equals the bare delegate.
     */
    override fun equals(other: Any?): Boolean {
        if (other is BasicFormatStructure) {
            return delegate == other.delegate
        }
        return false
    }

    override fun hashCode(): Int {
        return delegate.hashCode()
    }

    override fun toString(): String {
        return "BasicFormatStructure($delegate)"
    }
}
