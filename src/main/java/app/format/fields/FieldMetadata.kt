package app.format.fields

/** What a format knows about a field beyond its name. */
interface FieldMetadata
