package app.format

import app.format.fields.FieldMetadata
import app.format.formatter.FormatterStructure
import app.format.parser.ParserStructure

// kotlinx-datetime's format structures, as the copied structures in this package implement them.

/** A piece of a format: the formatter that prints it and the parser that reads it. */
interface FormatStructure {
    fun formatter(): FormatterStructure

    fun parser(): ParserStructure
}

/** A format piece that reads one field, named by its descriptor. */
interface Structure {
    fun formatter(): FormatterStructure

    fun parser(): ParserStructure

    fun getDescriptor(): FieldDescriptor
}

/** A format piece made of other pieces. */
interface CompositeFormatStructure : FormatStructure

/** A test on an entity. */
interface Predicate {
    fun matches(entity: Any?): Boolean
}

/** A field's accessor: the field takes its name from it. */
interface FieldAccessor {
    val name: String
}

/** Describes a field of a format: its name, metadata, accessor and default value. */
abstract class FieldDescriptor {
    abstract val name: String

    abstract val metadata: FieldMetadata?

    abstract fun getType(): FieldAccessor

    abstract fun getValue(): Any?
}
