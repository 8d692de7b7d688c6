/*
 * Adapts a Structure to a FormatStructure: formatter and parser calls pass straight to the wrapped
 * delegate, and equality, hash and text form also come from that delegate.
 */
package app.format

import app.format.formatter.FormatterStructure
import app.format.parser.ParserStructure

class BasicFormatStructure(
    private val delegate: Structure,
) : FormatStructure {

    override fun formatter(): FormatterStructure {
        return delegate.formatter()
    }

    override fun parser(): ParserStructure {
        return delegate.parser()
    }

    override fun equals(other: Any?): Boolean {
        if (other is BasicFormatStructure) {
            // Two wrappers are equal exactly when their delegates are equal.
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
