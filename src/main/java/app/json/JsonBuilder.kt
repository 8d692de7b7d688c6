package app.json

/** kotlinx.serialization's JsonBuilder as the Json setup callbacks get it, with the flags they set. */
class JsonBuilder(private val builder: kotlinx.serialization.json.JsonBuilder) {
    var ignoreUnknownKeys: Boolean
        get() = builder.ignoreUnknownKeys
        set(value) { builder.ignoreUnknownKeys = value }

    var explicitNulls: Boolean
        get() = builder.explicitNulls
        set(value) { builder.explicitNulls = value }

    var coerceInputValues: Boolean
        get() = builder.coerceInputValues
        set(value) { builder.coerceInputValues = value }

    var isLenient: Boolean
        get() = builder.isLenient
        set(value) { builder.isLenient = value }
}
