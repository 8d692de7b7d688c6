package app.format.parser

import app.format.FieldAccessor

// kotlinx-datetime's parser structures, as the copied format structures build them.

/** One step of a parser. */
interface ParserOperation

/** A parser: its [operations] in order, then the parsers that may follow. */
class ParserStructure(val operations: List<ParserOperation>, val followedBy: List<ParserStructure>)

/** Consumes a span of input: a constant [text], or the field named [name] read through [accessor]. */
class SpanConsumer(val text: String?, val accessor: FieldAccessor?, val name: String?) {
    constructor(text: String) : this(text, null, null)

    constructor(accessor: FieldAccessor, name: String) : this(null, accessor, name)
}

/** Reads consecutive spans. */
class SpanOperation(val consumers: List<SpanConsumer>) : ParserOperation

/** Expects the literal [string]. */
class StringOperation(val string: String) : ParserOperation
