package app.json

/** kotlinx.serialization's JsonBuilder, with the names its callers use for its flags. */
class JsonBuilder(private val builder: kotlinx.serialization.json.JsonBuilder) {
    var descriptors: Boolean
        get() = builder.ignoreUnknownKeys
        set(value) { builder.ignoreUnknownKeys = value }

    var encodeNulls: Boolean
        get() = builder.explicitNulls
        set(value) { builder.explicitNulls = value }

    var coerceValues: Boolean
        get() = builder.coerceInputValues
        set(value) { builder.coerceInputValues = value }

    var lenient: Boolean
        get() = builder.isLenient
        set(value) { builder.isLenient = value }
}
