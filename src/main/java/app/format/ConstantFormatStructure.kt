/*
 * Turns fixed text into a formatter that prints it unchanged and a parser that expects it. Leading
 * and trailing runs of span characters are split off into their own span operations, so at most
 * three operations result.
 */
package app.format

import app.format.formatter.FormatterStructure
import app.format.parser.ParserOperation
import app.format.parser.ParserStructure
import app.format.parser.SpanConsumer
import app.format.parser.SpanOperation
import app.format.parser.StringOperation
import app.format.support.isSpanChar

class ConstantFormatStructure(
    val text: String
) : FormatStructure {

    override fun formatter(): FormatterStructure {
        return FormatterStructure(text)
    }

    override fun parser(): ParserStructure {
        var s = text
        // Empty text gives a parser with no operations.
        val operations: List<ParserOperation> = if (s.isEmpty()) {
            emptyList()
        } else {
            val out = ArrayList<ParserOperation>()

            // A leading run of span characters becomes its own span operation
            if (isSpanChar(s[0])) {
                out.add(SpanOperation(listOf(SpanConsumer(s.takeWhile { isSpanChar(it) }))))
                // Only the rest of the text goes on to the later steps. For example, if '-' counts
                // as a span character, "--ab-" gives a span of "--" here, then the string "ab" and
                // a span of "-".
                s = s.dropWhile { isSpanChar(it) }
            }

            // Text made only of span characters is empty at this point, so only the leading span
            // operation remains.
            if (s.isNotEmpty()) {
                if (isSpanChar(s[s.length - 1])) {
                    // Plain text first, then the trailing run of span characters
                    out.add(StringOperation(s.dropLastWhile { isSpanChar(it) }))
                    out.add(SpanOperation(listOf(SpanConsumer(s.takeLastWhile { isSpanChar(it) }))))
                } else {
                    out.add(StringOperation(s))
                }
            }

            out.toList()
        }

        return ParserStructure(
            operations,
            emptyList(),
        )
    }

    override fun equals(other: Any?): Boolean {
        if (other is ConstantFormatStructure) {
            return text == other.text
        }
        return false
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }

    override fun toString(): String {
        return "ConstantFormatStructure($text)"
    }
}
