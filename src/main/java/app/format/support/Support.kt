package app.format.support

/** Whether [c] belongs to a span that is read as a number: an ASCII digit. */
fun isSpanChar(c: Char): Boolean = c in '0'..'9'

/** A field's default value. */
interface FieldValue
